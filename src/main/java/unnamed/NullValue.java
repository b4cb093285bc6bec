/*
 * Singleton null primitive: describe returns "null", and serializer returns NullValueSerializer's
 * single instance.
 */
package unnamed;

public final class NullValue extends PrimitiveValue {
    public static final NullValue INSTANCE = new NullValue();

    @Override
    public final String describe() {
        return "null";
    }

    public final ValueSerializer serializer() {
        return NullValueSerializer.INSTANCE;
    }
}

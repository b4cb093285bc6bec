/*
 * ValueSerializer for kotlin.Nothing, a type with no values: deserialize and serialize always
 * throw SerializerException, and only getDescriptor returns normally.
 */
package unnamed;

public final class NothingSerializer implements ValueSerializer {
    /**
     * Holds no state, so this single instance can be shared.
     */
    public static final NothingSerializer INSTANCE = new NothingSerializer();

    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        throw new SerializerException("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final SerialDescriptor2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        StringChecks.checkNotNullParameter((Void) obj, "value");
        throw new SerializerException("'kotlin.Nothing' cannot be serialized");
    }
}

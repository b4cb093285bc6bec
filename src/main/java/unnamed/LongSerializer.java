/*
 * Serializes Long values under the descriptor name "kotlin.Long": deserialize returns decoder.e(),
 * and serialize casts the value to Number and passes its long value to encoder.o.
 */
package unnamed;

public final class LongSerializer implements xT {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final Wh0 descriptor = new Wh0("kotlin.Long", Th0.h);

    @Override
    public final Object deserialize(ov decoder) {
        return decoder.e();
    }

    @Override
    public final void serialize(jD encoder, Object value) {
        encoder.o(((Number) value).longValue());
    }

    @Override
    public final kr0 getDescriptor() {
        return descriptor;
    }
}

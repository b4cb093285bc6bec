/*
 * Serializes Int values through a shared singleton described as primitive kind INT named
 * "kotlin.Int". Decoding delegates to decodeInt; encoding unboxes any Number through intValue, so
 * 3.7 would encode as 3.
 */
package unnamed;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer instance;
    public static final PrimitiveDescriptor descriptor;

    static {
        instance = new IntSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final SerialDescriptor2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeInt(((Number) value).intValue());
    }
}

/*
 * Serializes character values through one shared instance whose descriptor is a primitive
 * descriptor named "kotlin.Char". serialize casts the value to Character before encodeChar, so any
 * other type throws ClassCastException; deserialize returns whatever decoder.i() yields.
 */
package unnamed;

public final class CharSerializer implements KSerializer {
    public static final CharSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        INSTANCE = new CharSerializer();
        descriptor = new PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.d);
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        return decoder.i();
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return CharSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        encoder.encodeChar((Character) o);
    }
}

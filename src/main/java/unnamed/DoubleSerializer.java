/*
 * Serializes doubles: decoding reads one double from the decoder, and the descriptor names the
 * primitive "kotlin.Double".
 */
package unnamed;

public final class DoubleSerializer implements ValueSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveTypeKind.DOUBLE);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.decodeDouble();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // Any Number is accepted and widened, so an Integer 3 is written as 3.0; a non-Number
        // value throws ClassCastException.
        encoder.encodeDouble(((Number) obj).doubleValue());
    }
}

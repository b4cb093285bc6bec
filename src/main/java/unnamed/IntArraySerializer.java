/*
 * Serializes int arrays element by element through a shared element serializer. For decoding,
 * toBuilder turns an array into a growable IntArrayBuilder, and readElement appends each decoded
 * int to it. For encoding, writeContent writes the first count elements of the array one at a
 * time. INSTANCE is the shared instance.
 */
package unnamed;

public final class IntArraySerializer extends BaseSerializer {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer(IntElementSerializer.instance);

    public IntArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int sizeOf(Object obj) {
        int[] collectionSize = (int[]) obj;
        NullChecks.checkParameter(collectionSize, "<this>");
        return collectionSize.length;
    }

    @Override
    public final void readElement(TypedFieldAccessor decoder, int index, Object obj) {
        IntArrayBuilder builder = (IntArrayBuilder) obj;
        NullChecks.checkParameter(builder, "builder");
        // Reads the int for this index from the decoder, then stores it at the builder's current
        // size and advances the size by one.
        int element = decoder.getInt(this.descriptor, index);
        CounterBase.increment(builder);
        builder.data[builder.size++] = element;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] array = (int[]) obj;
        NullChecks.checkParameter(array, "<this>");
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        // The builder starts with the array's contents and length, so elements read later are
        // appended after them.
        intArrayBuilder.data = array;
        intArrayBuilder.size = array.length;
        intArrayBuilder.ensureCapacity(10);
        return intArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new int[0];
    }

    @Override
    public final void writeContent(ContentEncoder encoder, Object obj, int i) {
        int[] content = (int[]) obj;
        NullChecks.checkParameter(encoder, "encoder");
        NullChecks.checkParameter(content, "content");
        // Only the first i elements are written, so i must not exceed the array length or the
        // index access throws.
        for (int i2 = 0; i2 < i; i2++) {
            ((ContentEncoderImpl) encoder).encodeIntElement(i2, content[i2], this.descriptor);
        }
    }
}

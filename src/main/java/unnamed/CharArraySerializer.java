/*
 * Serializes char arrays one element at a time, using a growable builder while decoding and the
 * plain array while encoding. toBuilder wraps an existing array so that decoded chars are appended
 * after it. readElement appends one decoded char per call, and writeContent emits the first size
 * chars in index order.
 */
package unnamed;

public final class CharArraySerializer extends BaseSerializer {
   public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharSerializer.INSTANCE);

    @Override
   public final int size(Object obj) {
      char[] array = (char[]) obj;
      Intrinsics.checkNotNullParameter(array, "<this>");
      return array.length;
   }

    @Override
   public final void readElement(CompositeDecoder compositeDecoder, int index, Object obj) {
       CharArrayBuilder charArrayBuilder = (CharArrayBuilder) obj;
       Intrinsics.checkNotNullParameter(charArrayBuilder, "builder");
       char value = compositeDecoder.decodeCharElement(this.descriptor, index);
       ArrayBuilders.growIfNeeded(charArrayBuilder);
       charArrayBuilder.buffer[charArrayBuilder.position++] = value;
   }

    @Override
   public final Object toBuilder(Object collection) {
      char[] array = (char[]) collection;
      Intrinsics.checkNotNullParameter(array, "<this>");
      CharArrayBuilder charArrayBuilder = new CharArrayBuilder();

      // The builder takes the passed array itself as its buffer, and position is set to its
      // length, so later readElement calls append after the existing chars; for a 3-char array the
      // next char goes to slot 3.
      charArrayBuilder.buffer = array;
      charArrayBuilder.position = array.length;
      charArrayBuilder.ensureCapacity(10);

      return charArrayBuilder;
   }

    @Override
   public final Object emptyValue() {
      return new char[0];
   }

    @Override
   public final void writeContent(CompositeEncoder encoder, Object obj, int size) {
      char[] content = (char[]) obj;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(content, "content");
      for (int index = 0; index < size; index++) {
         char value = content[index];
          CompositeEncoderImpl compositeEncoder = (CompositeEncoderImpl) encoder;
          SerialDescriptor descriptor = this.descriptor;
          Intrinsics.checkNotNullParameter(descriptor, "descriptor");
          compositeEncoder.encodeElement(descriptor, index);
          compositeEncoder.encodeCharValue(value);
      }
   }

    public CharArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }
}

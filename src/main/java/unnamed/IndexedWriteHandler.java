/*
 * Writes each indexed insets value through WindowInsetsApi30Helper after mapping its index with
 * IndexMapper.
 */
package unnamed;

public final class IndexedWriteHandler
extends WriterConfigBase {
    public IndexedWriteHandler() {
    }

    public IndexedWriteHandler(WriterConfig config) {
        super(config);
    }

    @Override
    public void writeValue(int index, WriteRequest insets) {
        int mappedType;
        mappedType = IndexMapper.a(index);
        WindowInsetsApi30Helper.setBuilderInsets(c, mappedType, insets.d());
    }
}

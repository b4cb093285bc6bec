/*
 * A read-only, random-access view over part of a backing list. Kind 0 is built from a ReadOnlyList
 * and checked indices, and stores the start offset and the element count. Kind 1 wraps any List,
 * and its constructor leaves offset and count at their default of zero. get checks the index
 * against count and adds the offset before reading the backing list.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class ListSlice extends ReadOnlyList implements RandomAccess {
    public final int kind;
    public final List backingList;
    public int offset;
    public int count;

    public ListSlice(ReadOnlyList list, int fromIndex, int toIndex) {
        super(0);
        this.kind = 0;
        this.backingList = list;
        this.offset = fromIndex;
        // The bounds are checked against the backing list's size before count is set, so an
        // invalid range throws before a size is recorded.
        ComposeUtils3.checkBounds(fromIndex, toIndex, list.getSize());
        this.count = toIndex - fromIndex;
    }

    public ListSlice(List list) {
        super(0);
        this.kind = 1;
        this.backingList = list;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.count;
            default:
                return this.count;
        }
    }

    @Override
    public final Object get(int index) {
        int size;
        switch (this.kind) {
            case 0:
                size = this.count;
                // The check uses the slice's own count, not the backing size. With offset 5 and
                // count 3, get(3) throws even when the backing list holds more elements.
                if (index < 0 || index >= size) {
                    throw new IndexOutOfBoundsException(HashUtils.joinNumbers(index, "index: ", ", size: ", size));
                }

                return ((ReadOnlyList) this.backingList).get(this.offset + index);
            default:
                size = this.count;
                if (index < 0 || index >= size) {
                    throw new IndexOutOfBoundsException(HashUtils.joinNumbers(index, "index: ", ", size: ", size));
                }

                return this.backingList.get(this.offset + index);
        }
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        switch (this.kind) {
            case 0:
                ComposeUtils3.checkBounds(fromIndex, toIndex, this.count);

                int start = this.offset;
                // Kind 0 builds a new slice directly over the backing list, so slices never nest.
                // For example, a slice at offset 5 with subList(1, 3) covers backing indices 6 to
                // 8.
                return new ListSlice((ReadOnlyList) this.backingList, fromIndex + start, start + toIndex);
            default:
                return super.subList(fromIndex, toIndex);
        }
    }
}

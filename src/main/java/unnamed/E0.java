/*
 * Read-only iterator over one of several source kinds, chosen by the kind code: a ReadOnlyList, an
 * object array, a ReverseSource, an IndexedList, a String's chars, or byte, int or long arrays,
 * with any code outside 0 to 7 read as a short array. Primitive elements are wrapped in their Box
 * classes, and remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class E0 implements Iterator, IndexedSource {

    public final int kind;
    public final Object source;
    /**
     * Position of the next element for every kind except 2, where it counts down from the list
     * size to 0.
     */
    public int index;

    /**
     * Leaves index at 0, so kind 2 built here reports no elements; the source must match kind, or
     * the casts in hasNext and next throw ClassCastException.
     */
    public E0(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public E0(Object[] array) {
        FR.r(array, "array");
        kind = 1;
        source = array;
    }

    public E0(ReverseSource list) {
        kind = 2;
        source = list;
        // Starting at size is what lets hasNext test index > 0 and next count down.
        index = list.size;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0: return index < ((ReadOnlyList) source).getSize();
            case 1: return index < ((Object[]) source).length;
            case 2: return index > 0;
            case 3: return index < ((IndexedList) source).count();
            case 4: return index < ((String) source).length();
            case 5: return index < ((byte[]) source).length;
            case 6: return index < ((int[]) source).length;
            case 7: return index < ((long[]) source).length;
        }
        return index < ((short[]) source).length;
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                if (!hasNext())
                    throw new NoSuchElementException();
                return ((ReadOnlyList) source).get(index++);
            }
            case 1: {
                try {
                    return ((Object[]) source)[index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the post-increment, so a failed call leaves index at the array length
                    // and hasNext stays false.
                    index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            }
            case 2: {
                ReverseSource list = (ReverseSource) source;
                // i is the index before the decrement, so size - i runs 0, 1, 2: with size 3 the
                // calls return items[0], items[1] and items[2] in forward order, as long as size
                // is unchanged since construction.
                int i = index--;
                return list.items[list.size - i];
            }
            case 3: return ((IndexedList) source).elementAt(index++);
            // There is no bounds check here: past the end, String.charAt throws
            // StringIndexOutOfBoundsException rather than NoSuchElementException, and the char
            // comes back boxed as a Character.
            case 4: return ((String) source).charAt(index++);
            case 5: {
                if (index >= ((byte[]) source).length)
                    throw new NoSuchElementException(String.valueOf(index));
                return new ByteBox(((byte[]) source)[index++]);
            }
            case 6: {
                if (index >= ((int[]) source).length)
                    throw new NoSuchElementException(String.valueOf(index));
                return new IntBox(((int[]) source)[index++]);
            }
            case 7: {
                if (index >= ((long[]) source).length)
                    throw new NoSuchElementException(String.valueOf(index));
                return new LongBox(((long[]) source)[index++]);
            }
        }
        // Fallback for any kind not matched above, read as a short array.
        if (index >= ((short[]) source).length)
            throw new NoSuchElementException(String.valueOf(index));
        return new ShortBox(((short[]) source)[index++]);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

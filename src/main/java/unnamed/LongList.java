/*
 * Growable list of primitive longs: add appends into a backing array that is enlarged by about
 * half when full. equals, hashCode and toString read only the first size slots and ignore spare
 * capacity.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
    public long[] values;
    public int size;

    public LongList(int capacity) {
        // Capacity 0 reuses the shared LongArrays.empty, so nothing is allocated until the first
        // add.
        this.values = capacity == 0 ? LongArrays.empty : new long[capacity];
    }

    public final void add(long value) {
        int newSize = this.size + 1;
        long[] values = this.values;
        if (values.length < newSize) {
            // Growth example: length 4 and size 4 give newSize 5 and max(5, 6) = 6 slots; from
            // length 0 or 1 the 3/2 term is too small, so newSize wins (1, then 2).
            this.values = Arrays.copyOf(values, Math.max(newSize, (values.length * 3) / 2));
        }
        long[] current = this.values;
        int index = this.size;
        current[index] = value;
        this.size = index + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongList) {
            LongList longList = (LongList) obj;
            int size = this.size;
            if (longList.size == size) {
                long[] values = this.values;
                long[] otherValues = longList.values;
                IntSpan range = RangeUtils.until(0, size);
                int first = range.first;
                int last = range.last;
                // Two empty lists skip the loop and are equal; otherwise elements are compared
                // pairwise and the first mismatch returns false.
                if (first <= last) {
                    while (values[first] == otherValues[first]) {
                        if (first == last) {
                            return true;
                        }
                        first++;
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        long[] values = this.values;
        int size = this.size;
        for (int index = 0; index < size; index++) {
            // Every element gets the same factor 31 and the results are summed, so order does not
            // matter: [1, 2] and [2, 1] both hash to 31 + 62 = 93.
            hash += Long.hashCode(values[index]) * 31;
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        long[] values = this.values;
        int size = this.size;
        int index = 0;
        while (true) {
            if (index < size) {
                long value = values[index];
                if (index == -1) {
                    sb.append((CharSequence) "...");
                    break;
                }
                if (index != 0) {
                    sb.append((CharSequence) ", ");
                }
                sb.append(value);
                index++;
            } else {
                sb.append((CharSequence) "]");
                break;
            }
        }
        return sb.toString();
    }
}

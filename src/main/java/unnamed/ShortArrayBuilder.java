/*
 * A growable short buffer: size counts the used slots, and data may be longer.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends CounterBase {
    public short[] data;
    public int size;

    /**
     * Returns a ShortArrayValue over a copy of the first size shorts, so later writes do not
     * change it.
     */
    @Override
    public final Object getValue() {
        short[] current = this.data;
        int length = this.size;
        short[] copyOf = Arrays.copyOf(current, length);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return new ShortArrayValue(copyOf);
    }

    /**
     * Only ensures capacity and leaves size unchanged. It grows to the larger of double the length
     * and capacity: with length 10, capacity 15 gives 20 and capacity 25 gives 25.
     */
    @Override
    public final void setCount(int capacity) {
        short[] current = this.data;
        if (current.length < capacity) {
            int length = current.length * 2;
            if (capacity >= length) {
                length = capacity;
            }
            short[] copyOf = Arrays.copyOf(current, length);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.data = copyOf;
        }
    }

    @Override
    public final int getCount() {
        return this.size;
    }
}

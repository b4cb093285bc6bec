/*
 * Backs a growable double array: data is the storage and size counts the valid leading elements.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayBuilder extends CounterBase {
    public double[] data;
    public int size;

    @Override
    public final Object getValue() {
        // Returns a fresh array trimmed to size, so later writes to data do not change it.
        double[] result = Arrays.copyOf(this.data, this.size);
        FR.q(result, "copyOf(...)");
        return result;
    }

    @Override
    public final void setCount(int i) {
        double[] dArr = this.data;
        // Grows storage to the larger of the requested count and twice the current length. From
        // length 8, a request of 10 gives 16 and a request of 20 gives 20. It never shrinks and
        // never changes size.
        if (dArr.length < i) {
            int length = dArr.length * 2;
            if (i < length) {
                i = length;
            }
            double[] copyOf = Arrays.copyOf(dArr, i);
            FR.q(copyOf, "copyOf(...)");
            this.data = copyOf;
        }
    }

    @Override
    public final int getCount() {
        return this.size;
    }
}

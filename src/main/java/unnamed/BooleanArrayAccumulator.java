/*
 * Keeps a boolean buffer that grows on demand. d reports how many entries are in use, a returns a
 * copy trimmed to count, and b makes room for at least i entries.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayAccumulator extends Qh0 {
    public boolean[] values;
    public int count;

    @Override
    public final int d() {
        return this.count;
    }

    @Override
    public final Object a() {
        boolean[] copy = Arrays.copyOf(this.values, this.count);
        FR.q(copy, "copyOf(...)");
        return copy;
    }

    @Override
    public final void b(int i) {
        boolean[] current = this.values;
        // The buffer grows only when its length is below i, and then to at least double its old
        // length. For example, length 4 with i 5 gives 8, and length 4 with i 10 gives 10.
        if (current.length < i) {
            int length = current.length * 2;
            if (i < length) {
                i = length;
            }
            boolean[] copy = Arrays.copyOf(current, i);
            FR.q(copy, "copyOf(...)");
            this.values = copy;
        }
    }
}

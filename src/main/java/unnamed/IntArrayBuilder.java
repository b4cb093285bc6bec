/*
 * Growable int buffer for Qh0: b ensures capacity, a returns a copy trimmed to size, and d reports
 * size.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends Qh0 {
    public int[] data;
    public int size;

    @Override // unnamed.Qh0
    public final Object a() {
        int[] copy = Arrays.copyOf(this.data, this.size);
        FR.q(copy, "copyOf(...)");
        return copy;
    }

    @Override // unnamed.Qh0
    public final void b(int i) {
        int[] current = this.data;
        if (current.length < i) {
            // Grows to the larger of the request and double the length; e.g. length 4 and request
            // 5 give 8, while request 20 gives 20.
            int doubled = 2 * current.length;
            if (i < doubled) {
                i = doubled;
            }
            int[] copy = Arrays.copyOf(this.data, i);
            FR.q(copy, "copyOf(...)");
            this.data = copy;
        }
    }

    @Override // unnamed.Qh0
    public final int d() {
        return this.size;
    }
}

/*
 * Compares two Comparables in natural order when order is 0 and in reverse for any other value.
 * reversed hands back the shared opposite instance, so reversing twice returns the original
 * singleton. Null operands fail the parameter checks.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public static final OrderComparator NATURAL_ORDER = new OrderComparator(0);
    public static final OrderComparator REVERSE_ORDER = new OrderComparator(1);
    public final int order;

    public OrderComparator(int order) {
        this.order = order;
    }

    @Override
    public final Comparator reversed() {
        switch (this.order) {
            case 0:
                // Reversing an instance whose order is not 0, reverse included, gives
                // NATURAL_ORDER.
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0: {
                Comparable a = (Comparable) obj;
                Comparable b = (Comparable) obj2;
                NullChecks.checkNotNullParameter(a, "a");
                NullChecks.checkNotNullParameter(b, "b");
                return a.compareTo(b);
            }
            default: {
                Comparable a2 = (Comparable) obj;
                Comparable b2 = (Comparable) obj2;
                NullChecks.checkNotNullParameter(a2, "a");
                NullChecks.checkNotNullParameter(b2, "b");
                // Reverse order swaps the operands instead of negating the result, so a compareTo
                // that returns Integer.MIN_VALUE cannot overflow; compare(1, 2) gives 1.
                return b2.compareTo(a2);
            }
        }
    }
}

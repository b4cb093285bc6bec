/*
 * Orders two Map.Entry objects by the Comparable value that selector derives from each key,
 * through ComparisonsKt.compareValues, which puts null before any non-null value. Modes 0 and 1
 * compare ascending; mode 2 and every other value swap the arguments to compare descending.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class KeyedComparator implements Comparator {
    public final int mode;
    public final Function1 selector;

    public KeyedComparator(Function1 selector, int mode) {
        this.mode = mode;
        this.selector = selector;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Function1 selector = this.selector;
        switch (this.mode) {
            case 0:
                return ComparisonsKt.compareValues((Comparable) selector.invoke(((Map.Entry) obj).getKey()), (Comparable) selector.invoke(((Map.Entry) obj2).getKey()));
            case 1:
                return ComparisonsKt.compareValues((Comparable) selector.invoke(((Map.Entry) obj).getKey()), (Comparable) selector.invoke(((Map.Entry) obj2).getKey()));
            case 2:
                return ComparisonsKt.compareValues((Comparable) selector.invoke(((Map.Entry) obj2).getKey()), (Comparable) selector.invoke(((Map.Entry) obj).getKey()));
            default:
                return ComparisonsKt.compareValues((Comparable) selector.invoke(((Map.Entry) obj2).getKey()), (Comparable) selector.invoke(((Map.Entry) obj).getKey()));
        }
    }
}

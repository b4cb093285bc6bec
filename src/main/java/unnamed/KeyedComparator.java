package unnamed;

import java.util.Comparator;

/**
 * Compares Cursor2 elements by selector.f of their keys. Modes 0 and 1 keep the argument order,
 * while mode 2 and any other value swap it, which inverts the result. Any other element type
 * throws ClassCastException.
 */
public final class KeyedComparator implements Comparator {
    public final int mode;
    public final vb selector;

    public KeyedComparator(vb selector, int mode) {
        this.mode = mode;
        this.selector = selector;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        vb selector = this.selector;
        switch (this.mode) {
            case 0:
                return FR.y(selector.f(((Cursor2) obj).getKey()), selector.f(((Cursor2) obj2).getKey()));
            case 1:
                return FR.y(selector.f(((Cursor2) obj).getKey()), selector.f(((Cursor2) obj2).getKey()));
            case 2:
                return FR.y(selector.f(((Cursor2) obj2).getKey()), selector.f(((Cursor2) obj).getKey()));
            default:
                return FR.y(selector.f(((Cursor2) obj2).getKey()), selector.f(((Cursor2) obj).getKey()));
        }
    }
}

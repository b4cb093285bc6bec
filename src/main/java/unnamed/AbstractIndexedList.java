/*
 * Base java.util.List for index-addressed sources: size() is final and returns computeSize(), and
 * remove(i) is final and returns getItem(i).
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractIndexedList extends AbstractList implements List, IndexedCollection {
    public AbstractIndexedList() {
    }

    public abstract int computeSize();

    public abstract Object getItem(int i);

    @Override
    public final Object remove(int i) {
        return getItem(i);
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public AbstractIndexedList(int i) {
    }
}

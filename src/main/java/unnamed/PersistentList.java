/*
 * Base for read-only lists whose edit operations return a PersistentList instead of changing the
 * list. Subclasses supply indexing, positioned iterators, builders and the edit operations. This
 * class builds membership checks, iteration, concatenation and sublist views on top of those.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * 基础持久 List 抽象：不可变视图 + 派生快照接口。
 */
public abstract class PersistentList extends ReadOnlyList implements List, Collection, IndexedSource {

    @Override
    public final boolean contains(Object element) {
        // Membership is a search through indexOf. containsAll runs one search per element and
        // returns true for an empty argument.
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    public abstract PersistentList insertedAt(int index, Object value);

    public abstract PersistentList appended(Object value);

    /**
     * Concatenation uses the subclass's builder: the given elements are added to it, and build()
     * produces the result.
     */
    public PersistentList concat(Collection elements) {
        ListBuilder listBuilder = builder();
        listBuilder.addAll(elements);
        return listBuilder.build();
    }

    public abstract ListBuilder builder();

    public abstract PersistentList sortedBy(SortSpec comparator);

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    public abstract PersistentList removedAt(int index);

    public abstract PersistentList replacedAt(int index, Object value);

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Returns a view over this list between the two indices rather than a new persistent list.
        return new SubListView(this, fromIndex, toIndex);
    }

    public PersistentList() {
        super(0);
    }
}

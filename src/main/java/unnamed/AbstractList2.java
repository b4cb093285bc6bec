/*
 * Read-only List base whose indexed writes (add and addAll at an index, remove, set) are final and
 * throw UnsupportedOperationException. Reads rest on size(), iterator() and the ListIterator
 * supplied by ArrayListIterator: equals, hashCode, indexOf and lastIndexOf all walk iterators
 * rather than indexing. Element comparison in equals, indexOf and lastIndexOf goes through FR.i,
 * and subList wraps this list in a ListSlice over the given bounds.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractList2<E> extends AbstractCollectionBase implements List<E> {
    @Override
    public ListIterator<E> listIterator() {
        return new ArrayListIterator(this, 0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ArrayListIterator(this, index);
    }

    public AbstractList2() {
    }

    /**
     * Final so no subclass can reopen indexed writes; addAll, remove and set below are locked the
     * same way.
     */
    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof List)) return false;
        // Any List qualifies, not only this class, so a plain list holding the same elements in
        // the same order can compare equal.
        Collection otherCollection = (Collection) other;
        FR.r(otherCollection, "other");
        // Sizes are checked first, which lets otherIterator.next() run without its own hasNext().
        // The loop returns true once this list runs out and false at the first pair FR.i rejects.
        if (this.size() == otherCollection.size()) {
            Iterator otherIterator = otherCollection.iterator();
            Iterator thisIterator = this.iterator();
            do {
                if (!thisIterator.hasNext()) return true;
            } while (FR.i(thisIterator.next(), otherIterator.next()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and folds each element as result*31+hash, with null counting as 0; for
        // hashes 2 then 3: 1*31+2=33, then 33*31+3=1026.
        int result = 1;
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int elementHash = element == null ? 0 : element.hashCode();
            result = result * 31 + elementHash;
        }
        return result;
    }

    @Override
    public int indexOf(Object element) {
        Iterator iterator = this.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (FR.i(iterator.next(), element)) return index;
            index += 1;
        }
        return -1;
    }

    @Override
    public Iterator<E> iterator() {
        return new E0(0, this);
    }

    @Override
    public int lastIndexOf(Object element) {
        // Walks backward from the end. After previous() returns a match, nextIndex() is that
        // element's position, so a size-3 list whose only match is the middle element yields 1.
        ListIterator iterator = this.listIterator(this.size());
        while (iterator.hasPrevious()) {
            if (!FR.i(iterator.previous(), element)) continue;
            return iterator.nextIndex();
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return new ListSlice(this, fromIndex, toIndex);
    }

    /**
     * The int argument is ignored and nothing is set.
     */
    public AbstractList2(int marker) {
    }
}

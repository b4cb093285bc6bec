/*
 * Collection over one of two backing objects, chosen by the constructor. Mode 0 creates its own
 * P50 and forwards add, clear, remove, removeAll, retainAll and the queries to it. Mode 1 wraps a
 * W50 parent, answers only contains, containsAll, isEmpty, size, iteration and toArray, and throws
 * UnsupportedOperationException on every mutating call. addAll and removeIf throw in both modes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

public final class ReadOnlyCollection implements Collection, IndexedSource {
    /**
     * Set to 0 by the no-argument constructor and to 1 by the W50 constructor. Every method
     * branches on it.
     */
    public final int mode;
    /**
     * Holds a P50 in mode 0 and a W50 in mode 1. Each branch casts it to the type its mode
     * implies, so the two must never be mixed.
     */
    public final Object source;

    @Override
    public final Object[] toArray() {
        switch (this.mode) {
            case 0:
                // Both branches make the same ComposeUtils3.af call.
                return ComposeUtils3.af(this);
            default:
                return ComposeUtils3.af(this);
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (this.mode) {
            case 0:
                return ComposeUtils3.ag(this, array);
            default:
                // Mode 1 passes the array to FR.r before the copy; mode 0 goes straight to the
                // helper.
                FR.r(array, "array");
                return ComposeUtils3.ag(this, array);
        }
    }

    @Override
    public final boolean add(Object element) {
        switch (this.mode) {
            case 0:
                return ((P50) this.source).a(element);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (this.mode) {
            case 0:
                // Throws even in mode 0, although single-element add is forwarded there.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                ((P50) this.source).b();
                break;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.mode) {
            case 0:
                return ((P50) this.source).c(element);
            default:
                return ((W50) this.source).d(element);
        }
    }

    @Override
    public final boolean containsAll(Collection elements) {
        switch (this.mode) {
            case 0:
                // Stops at the first element for which the source's c returns false. An empty
                // argument returns true at once.
                Iterator it = elements.iterator();
                do {
                    if (!it.hasNext()) {
                        return true;
                    }
                } while (((P50) this.source).c(it.next()));
                return false;
            default:
                FR.r(elements, "elements");
                Iterable iterable = elements;
                // Mode 1 also passes elements to FR.r and handles an empty argument explicitly. It
                // gives the same true the loop would.
                if (!((Collection) iterable).isEmpty()) {
                    Iterator it2 = iterable.iterator();
                    do {
                        if (!it2.hasNext()) {
                            return true;
                        }
                    } while (((W50) this.source).d(it2.next()));
                    return false;
                }
                return true;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.mode) {
            case 0:
                // Reads P50's g field, the same field that size() returns in this mode.
                return ((P50) this.source).g == 0;
            default:
                return ((W50) this.source).i();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                P50 set = (P50) this.source;
                // getClass() acts only as a null check on the set before it is wrapped.
                set.getClass();
                // Mode 0 iterates through a ScatterSetAdapter wrapped in a MultiIterator. Mode 1
                // builds its iterator from an fG0 that receives this collection.
                ScatterSetAdapter scatterSetAdapter = new ScatterSetAdapter(set);
                return new MultiIterator(scatterSetAdapter);
            default:
                return ActivityIntents.T(new fG0(this, null));
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.mode) {
            case 0:
                // remove and removeAll both go to the source's g method, one with a single element
                // and the other with a whole collection.
                return ((P50) this.source).g(element);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (this.mode) {
            case 0:
                return ((P50) this.source).g(elements);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (this.mode) {
            case 0:
                // retainAll is forwarded to the source's i method with the whole argument
                // collection.
                return ((P50) this.source).i(elements);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return ((P50) this.source).g;
            default:
                return ((W50) this.source).e;
        }
    }

    public ReadOnlyCollection() {
        this.mode = 0;
        // Mode 0 creates its own P50 instead of receiving one from the caller.
        P50 set = new P50(6);
        this.source = set;
    }

    public ReadOnlyCollection(W50 parent) {
        this.mode = 1;
        // Mode 1 passes parent to FR.r before storing it.
        FR.r(parent, "parent");
        this.source = parent;
    }
}

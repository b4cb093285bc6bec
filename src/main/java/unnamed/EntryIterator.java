/*
 * Iterates an Nt0's entries in two phases: first by position through owner.a, then through an
 * iterator over owner.b.entrySet(). remove() is allowed once per next(). In the first phase it
 * removes by position and steps index back; in the second it delegates to the entry-set iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public boolean canRemove;
    public Iterator delegateIterator;
    /**
     * Position of the last returned entry. It starts at -1, so the first next() reads position 0.
     */
    public int index;
    public final Nt0 owner;

    public EntryIterator(Nt0 owner) {
        this.owner = owner;
        this.index = -1;
    }

    /**
     * Created on first use and cached, so every later call continues the same pass over the entry
     * set.
     */
    public final Iterator delegateIterator() {
        if (this.delegateIterator == null) {
            this.delegateIterator = this.owner.b.entrySet().iterator();
        }
        Iterator iterator = this.delegateIterator;
        return iterator;
    }

    @Override
    public final boolean hasNext() {
        // Example: with 2 positional entries and index 1, i is 2. The answer then comes from the
        // entry set: false when owner.b is empty, otherwise its iterator's hasNext().
        int i = this.index + 1;
        Nt0 nt0 = this.owner;
        if (i >= nt0.a.size()) {
            if (!nt0.b.isEmpty()) {
                if (!delegateIterator().hasNext()) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object next() {
        // index keeps counting past owner.a's size, and that is how next and remove know they are
        // in the second phase.
        this.canRemove = true;
        int i = this.index + 1;
        this.index = i;
        Object obj;
        Nt0 nt0 = this.owner;
        if (i < nt0.a.size()) {
            obj = nt0.a.get(this.index);
            return (Map.Entry) obj;
        }
        obj = delegateIterator().next();
        return (Map.Entry) obj;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            this.canRemove = false;
            Nt0 nt0 = this.owner;
            nt0.b();
            if (this.index < nt0.a.size()) {
                // The post-decrement hands the current index to owner.i and then lowers index by
                // one, so the following next() reads the same position again.
                nt0.i(this.index--);
                return;
            }
            delegateIterator().remove();
            return;
        }
        // Also reached by a second remove() without a new next(), because canRemove is cleared on
        // each removal.
        throw new IllegalStateException("remove() was called before next()".toString());
    }
}

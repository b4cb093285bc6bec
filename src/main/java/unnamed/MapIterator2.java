/*
 * Iterates over a StateMap and yields entries, keys or values depending on kind, while keeping one
 * entry read ahead. previous holds the entry that was last handed out and is the one remove
 * deletes. The map's change counter is captured at creation, and remove checks it so that changes
 * made outside the iterator raise ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class MapIterator2 implements Iterator, IndexedSource {
    public final int kind;
    public final StateMap map;
    public final Iterator iterator;
    public Map.Entry previous;
    public Map.Entry next;
    public int expectedModCount;

    public MapIterator2(StateMap map, Iterator it, int kind) {
        this.kind = kind;
        this.map = map;
        this.iterator = it;
        // Records the map's change counter before reading, and remove compares against it.
        this.expectedModCount = map.f().d;
        // Reads the first entry ahead of time so that hasNext is a plain null check.
        advance();
    }

    public final void advance() {
        // Shifts the look-ahead into previous before fetching the next entry, so previous is
        // always the entry just returned.
        this.previous = this.next;
        Iterator it = this.iterator;
        this.next = it.hasNext() ? (Map.Entry) it.next() : null;
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // In entry mode the iterator moves first, and the view it returns wraps the
                // iterator itself rather than a copied entry.
                advance();
                // Calling next past the end leaves previous null, which raises
                // IllegalStateException.
                if (this.previous == null) {
                    throw new IllegalStateException();
                }
                return new MapEntryView(this);
            case 1:
                Map.Entry entry = this.next;
                if (entry != null) {
                    advance();
                    return entry.getKey();
                }
                throw new IllegalStateException();
            // Any kind other than 0 or 1 yields values.
            default:
                Map.Entry entry2 = this.next;
                if (entry2 != null) {
                    advance();
                    return entry2.getValue();
                }
                throw new IllegalStateException();
        }
    }

    @Override
    public final void remove() {
        StateMap map = this.map;
        // If the map changed since creation or since the last remove, the call fails.
        if (map.f().d != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Map.Entry entry = this.previous;
        if (entry != null) {
            map.remove(entry.getKey());
            // Clearing previous makes a second remove without a next in between throw
            // IllegalStateException.
            this.previous = null;
            // Takes up the counter after this iterator's own removal, so the next remove still
            // passes the check.
            this.expectedModCount = map.f().d;
        } else {
            throw new IllegalStateException();
        }
    }
}

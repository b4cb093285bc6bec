/*
 * Iterates read-only over a PersistentHashMapImpl, with variant choosing the view: 0 yields
 * key/value entries, 1 yields keys, and any other value yields values. Each variant walks the map
 * through an EntryCursor started at the map's sentinelKey, and hasNext asks that cursor. remove
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class MapIterator implements Iterator, IndexedSource {
    public final int variant;
    public final EntryCursor delegate;

    public MapIterator(PersistentHashMapImpl persistentHashMapImpl, int i) {
        this.variant = i;
        // All three cases build the same cursor and throw on a null map, so variant only changes
        // what next returns.
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(persistentHashMapImpl, "map");
                this.delegate = new EntryCursor(persistentHashMapImpl.sentinelKey, persistentHashMapImpl.hashMap, 0);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(persistentHashMapImpl, "map");
                this.delegate = new EntryCursor(persistentHashMapImpl.sentinelKey, persistentHashMapImpl.hashMap, 0);
                break;
            default:
                Intrinsics.checkNotNullParameter(persistentHashMapImpl, "map");
                this.delegate = new EntryCursor(persistentHashMapImpl.sentinelKey, persistentHashMapImpl.hashMap, 0);
                break;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.variant) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.variant) {
            case 0:
                EntryCursor cursor = this.delegate;
                // The key is read from nextKey before advance is called, then paired with the
                // value of the LinkedValue that advance returns.
                Object result = cursor.nextKey;
                LinkedValue linkedValue = cursor.advance();
                return new ReadOnlyEntry(1, result, linkedValue.value);
            case 1:
                EntryCursor cursor2 = this.delegate;
                Object result2 = cursor2.nextKey;
                cursor2.advance();
                return result2;
            default:
                // Values need only the LinkedValue that advance returns; the key is never read.
                return this.delegate.advance().value;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}

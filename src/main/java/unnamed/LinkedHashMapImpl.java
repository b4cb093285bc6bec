/*
 * Mutable map that keeps insertion order on top of a hash-trie builder. Each key maps to an
 * OrderedEntry holding the value plus the keys of its previous and next neighbours, with
 * END_OF_CHAIN marking both ends. Entries are never edited in place: every link change puts a new
 * OrderedEntry for the neighbour. put appends at tail, remove splices the neighbours together, and
 * head and tail are kept in step with those links.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Entries are chained in insertion order; END_OF_CHAIN marks both ends of the chain.
public final class LinkedHashMapImpl extends AbstractDelegatingMap {
    /**
     * Starts as the persistent map this builder came from; put, remove and clearing a non-empty
     * map set it to null.
     */
    public PersistentHashMapImpl keySnapshot;
    /**
     * First key in insertion order, copied from the source map's sentinelKey; END_OF_CHAIN once
     * cleared.
     */
    public Object head;
    /**
     * Last key in insertion order, copied from the source map's sentinelValue; END_OF_CHAIN once
     * cleared.
     */
    public Object tail;
    /**
     * Maps each key to its OrderedEntry and starts from the source map's trie contents.
     */
    public final TrieMapBuilder table;

    public LinkedHashMapImpl(PersistentHashMapImpl map) {
        super();
        Intrinsics.checkNotNullParameter(map, "map");
        this.keySnapshot = map;
        this.head = map.sentinelKey;
        this.tail = map.sentinelValue;
        TrieMap hashMap = map.hashMap;
        hashMap.getClass();
        this.table = new TrieMapBuilder(hashMap);
    }

    @Override
    public final Set createEntrySet() {
        return new je0(this);
    }

    @Override
    public final Set createKeySet() {
        return new me0(this);
    }

    @Override
    public final void clear() {
        TrieMapBuilder table = this.table;
        // Clearing an already empty map changes nothing, so the snapshot is kept in that case.
        if (!table.isEmpty()) {
            this.keySnapshot = null;
        }
        table.clear();
        this.tail = this.head = RecordingTelemetry.END_OF_CHAIN;
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.table.containsKey(key);
    }

    @Override
    public final int computeSize() {
        return this.table.size();
    }

    @Override
    public final Collection createValues() {
        return new BuilderCollectionView(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Map) {
            TrieMapBuilder table = this.table;
            if (table.size() == ((Map) other).size()) {
                if (other instanceof PersistentHashMapImpl) {
                    // When the other map has a known trie type, the two roots are compared
                    // directly, using a value predicate matched to that type's entry shape.
                    return table.root.equalsWith(((PersistentHashMapImpl) other).hashMap.root, PredicateLambda.orderedMapValuesEqual);
                }
                if (other instanceof LinkedHashMapImpl) {
                    return table.root.equalsWith(((LinkedHashMapImpl) other).table.root, PredicateLambda.orderedBuilderValuesEqual);
                }
                if (other instanceof TrieMap) {
                    return table.root.equalsWith(((TrieMap) other).root, PredicateLambda.hashMapValuesEqual);
                }
                if (other instanceof TrieMapBuilder) {
                    return table.root.equalsWith(((TrieMapBuilder) other).root, PredicateLambda.hashBuilderValuesEqual);
                }
                Map map = (Map) other;
                if (computeSize() != map.size()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                if (map.isEmpty()) {
                    return true;
                }
                // Sizes already match, so checking that each of the other map's entries is present
                // here with an equal value is enough.
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (!CollectionUtils.containsEntry(this, (Map.Entry) iterator.next())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(Object key) {
        // The stored OrderedEntry is unwrapped; an absent key gives null, the same result as a key
        // mapped to null.
        OrderedEntry entry = (OrderedEntry) this.table.get(key);
        if (entry != null) {
            return entry.value;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // Hashing the entry set gives the same hash as any Map holding the same entries.
        return entrySet().hashCode();
    }

    @Override
    public final Object put(Object key, Object value) {
        TrieMapBuilder table = this.table;
        OrderedEntry entry = (OrderedEntry) table.get(key);
        if (entry != null) {
            Object oldValue = entry.value;
            // The identical value object is treated as no change, so the snapshot survives; an
            // equal but distinct object still replaces the entry.
            if (oldValue == value) {
                return value;
            }
            this.keySnapshot = null;
            // The existing previous and next links are reused, so updating a value keeps the key's
            // position.
            table.put(key, new OrderedEntry(value, entry.previous, entry.next));
            return oldValue;
        }
        this.keySnapshot = null;
        boolean isEmpty = isEmpty();
        RecordingTelemetry sentinelKey = RecordingTelemetry.END_OF_CHAIN;
        // The first key becomes both head and tail, with END_OF_CHAIN on both sides.
        if (isEmpty) {
            this.tail = key;
            this.head = key;
            table.put(key, new OrderedEntry(value, sentinelKey, sentinelKey));
            return null;
        }
        // Example: with chain A, B and tail B, putting C rewrites B as (value, A, C), stores C as
        // (value, B, END_OF_CHAIN) and moves tail to C.
        Object lastKey = this.tail;
        Object lastObject = table.get(lastKey);
        Intrinsics.checkNotNull(lastObject);
        OrderedEntry lastEntry = (OrderedEntry) lastObject;
        table.put(lastKey, new OrderedEntry(lastEntry.value, lastEntry.previous, key));
        table.put(key, new OrderedEntry(value, lastKey, sentinelKey));
        this.tail = key;
        return null;
    }

    @Override
    public final Object remove(Object key) {
        TrieMapBuilder table = this.table;
        OrderedEntry entry = (OrderedEntry) table.remove(key);
        if (entry == null) {
            return null;
        }
        this.keySnapshot = null;
        RecordingTelemetry sentinelKey = RecordingTelemetry.END_OF_CHAIN;
        Object nextKey = entry.next;
        Object previousKey = entry.previous;
        // Example: removing B from A, B, C rewrites A with next C and C with previous A; removing
        // head A instead makes B the head.
        if (previousKey != sentinelKey) {
            Object previousObject = table.get(previousKey);
            Intrinsics.checkNotNull(previousObject);
            OrderedEntry previousEntry = (OrderedEntry) previousObject;
            table.put(previousKey, new OrderedEntry(previousEntry.value, previousEntry.previous, nextKey));
        } else {
            this.head = nextKey;
        }
        // When the removed key was last, its previous key becomes the tail, or END_OF_CHAIN if the
        // map is now empty.
        if (nextKey != sentinelKey) {
            Object nextObject = table.get(nextKey);
            Intrinsics.checkNotNull(nextObject);
            OrderedEntry nextEntry = (OrderedEntry) nextObject;
            table.put(nextKey, new OrderedEntry(nextEntry.value, previousKey, nextEntry.next));
        } else {
            this.tail = previousKey;
        }
        return entry.value;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        OrderedEntry entry = (OrderedEntry) this.table.get(key);
        if (entry == null) {
            return false;
        }
        // Unlike put's identity shortcut, this compares values with equals, so it is null-safe.
        if (!Intrinsics.areEqual(entry.value, value)) {
            return false;
        }
        remove(key);
        return true;
    }
}

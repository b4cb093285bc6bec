/*
 * A map entry handed out during iteration; it keeps its own value in value3 and writes changes
 * through to the MapBuilder behind its owner's PersistentHashMapIterator.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class LinkedMapEntry2 extends ReadOnlyEntry implements SizeMarker {
    public final MapOwner owner;
    public Object value3;

    public LinkedMapEntry2(MapOwner mapOwner, Object key, Object value) {
        super(0, key, value);
        this.owner = mapOwner;
        this.value3 = value;
    }

    @Override
    public final Object getValue() {
        return this.value3;
    }

    /**
     * value3 is updated first. If the key is no longer in the builder, only the local copy
     * changes. Otherwise the value is put into the builder, and when canRemove is set the iterator
     * is repositioned with insertIntoNode using its current path key (hash 0 for null). modCount
     * is copied last so the iterator matches the builder.
     */
    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value3;
        this.value3 = newValue;
        PersistentHashMapIterator iterator = (PersistentHashMapIterator) this.owner.iterator;
        MapBuilder map = iterator.map;
        Object key = this.key;
        if (!map.containsKey(key)) {
            return oldValue;
        }
        boolean canRemove = iterator.canRemove;
        if (canRemove) {
            if (!canRemove) {
                throw new NoSuchElementException();
            }
            PathEntry pathEntry = ((PathEntry[]) iterator.path)[iterator.index];
            Object currentKey = pathEntry.keys[pathEntry.index];
            map.put(key, newValue);
            iterator.insertIntoNode(currentKey != null ? currentKey.hashCode() : 0, map.root, currentKey, 0);
        } else {
            map.put(key, newValue);
        }
        iterator.modCount = map.modCount;
        return oldValue;
    }
}

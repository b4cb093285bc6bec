/*
 * Mutable map entry with two modes set by the constructor. Kind 0 wraps a value met while
 * iterating a persistent map builder. Kind 1 wraps a node of a linked map that stores the value
 * together with previous and next links. Reads and writes go through value2, and in both modes
 * setValue writes the change back to the backing map.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

public final class LinkedMapEntry extends ReadOnlyEntry implements SizeMarker {
    public final int kind;
    public final Object source;
    /**
     * Holds the plain value for kind 0 and the whole LinkedValue node for kind 1.
     */
    public Object value2;

    public LinkedMapEntry(BuilderEntriesIterator parentIterator, Object key, Object value) {
        super(1, key, value);
        this.kind = 0;
        this.source = parentIterator;
        this.value2 = value;
    }

    public LinkedMapEntry(Map mutableMap, Object key, LinkedValue links) {
        super(1, key, links.value);
        this.kind = 1;
        this.source = mutableMap;
        this.value2 = links;
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            default: {
                return ((LinkedValue)this.value2).value;
            }
            case 0: 
        }
        return this.value2;
    }

    @Override
    public final Object setValue(Object object) {
        switch (this.kind) {
            default: {
                LinkedValue oldLinks = (LinkedValue)this.value2;
                // Builds a new node with the same neighbour links instead of changing the old one,
                // then puts it under the same key so its place in the chain is kept.
                LinkedValue newLinks = new LinkedValue(object, oldLinks.previous, oldLinks.next);
                this.value2 = newLinks;
                ((Map)this.source).put(this.key, newLinks);
                return oldLinks.value;
            }
            case 0: 
        }
        Object previousValue = this.value2;
        this.value2 = object;
        MutableHashMapIterator mutableHashMapIterator = (MutableHashMapIterator)((BuilderEntriesIterator)this.source).base;
        PersistentMapBuilder builder = mutableHashMapIterator.builder;
        Object key = this.key;
        // The builder is written only while it still holds the key. If the key was removed
        // meanwhile, only this entry's local value changes.
        if (builder.containsKey(key)) {
            boolean hasNext = mutableHashMapIterator.hasNext;
            if (hasNext) {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                // Before the put, captures the key the iterator currently points at, so the path
                // can be found again after the write.
                TrieNodeCursor cursor = ((TrieNodeCursor[])mutableHashMapIterator.path)[mutableHashMapIterator.pathLastIndex];
                Object currentKey = cursor.buffer[cursor.index];
                builder.put(key, object);
                // 写入后树结构可能变化，按当前键重新定位迭代路径
                mutableHashMapIterator.descend(currentKey != null ? currentKey.hashCode() : 0, builder.root, currentKey, 0, 0, false);
            } else {
                builder.put(key, object);
            }
            // Sets the iterator's expected modification count to the builder's count after this
            // write.
            mutableHashMapIterator.expectedModCount = builder.modCount;
        }
        return previousValue;
    }
}

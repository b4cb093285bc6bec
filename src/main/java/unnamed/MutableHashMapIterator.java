/*
 * Iterates a mutable hash-trie map builder and remembers the last key returned, so remove can
 * delete that key from the builder. After a removal, descend rebuilds the path from the root so
 * iteration continues at the key that was next. Iteration fails fast with
 * ConcurrentModificationException when builder.e no longer equals expectedModCount, and the
 * iterator re-reads that count after its own removal. descend picks a bit from the hash at shift
 * depth*5 on each level and fills that level's path entry. It then leaves b at the level holding
 * the key.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public class MutableHashMapIterator extends ee0 {
    public Object lastKey;
    public boolean canRemove;
    public final fe0 builder;
    public int expectedModCount;

    public MutableHashMapIterator(fe0 builder, PD0[] path) {
        super(builder.c, path);
        this.builder = builder;
        this.expectedModCount = builder.e;
    }

    /**
     * Fills path from depth down to the slot of key and sets b to that level. When afterRemoval is
     * true, removedKeyHash tells whether the removed key had shared a bit with key at some level.
     */
    public final void descend(int keyHash, ND0 node, Object key, int depth, int removedKeyHash, boolean afterRemoval) {
        int shift = depth * 5;
        PD0[] path = (PD0[]) this.d;
        // Shifts up to 30 use the bitmap layout, which covers depths 0 to 6. At depth 7 the shift
        // is 35, so the node is scanned as a collision node.
        if (shift <= 30) {
            int bit = 1 << cS.L(keyHash, shift);
            if (node.i(bit)) {
                int keyIndex = node.f(bit);
                // With afterRemoval false, the bit is compared with 0. A shifted 1 is never 0, so
                // this branch always runs in that case. It is bypassed only when the removed key
                // shared this bit at a depth below b.
                if (bit != (afterRemoval ? 1 << cS.L(removedKeyHash, shift) : 0) || depth >= this.b) {
                    PD0 entry = path[depth];
                    Object[] buffer = node.d;
                    entry.getClass();
                    FR.r(buffer, "buffer");
                    entry.b = buffer;
                    // The entry's limit is twice the number of set bits in node.a, because each
                    // key takes two buffer cells.
                    entry.c = Integer.bitCount(node.a) * 2;
                    entry.d = keyIndex;
                    this.b = depth;
                    return;
                }
                // The removed key shared this slot: keep only the remaining pair at the current level.
                PD0 current = path[this.b];
                // The key and its neighbour cell are copied into a fresh two-cell array, which
                // replaces the level at b with limit 2 and position 0.
                Object[] pair = new Object[2];
                Object[] buffer = node.d;
                pair[0] = buffer[keyIndex];
                pair[1] = buffer[keyIndex + 1];
                current.getClass();
                current.b = pair;
                current.c = 2;
                current.d = 0;
                return;
            }
            // The bit holds no key here but leads to a child node, so this level is recorded at
            // nodeIndex and the walk recurses one level deeper.
            int nodeIndex = node.t(bit);
            ND0 child = node.s(nodeIndex);
            PD0 entry = path[depth];
            Object[] buffer = node.d;
            int size = Integer.bitCount(node.a) * 2;
            entry.getClass();
            FR.r(buffer, "buffer");
            entry.b = buffer;
            entry.c = size;
            entry.d = nodeIndex;
            descend(keyHash, child, key, depth + 1, removedKeyHash, afterRemoval);
            return;
        }
        // Collision node: scan its buffer for the key.
        PD0 entry = path[depth];
        Object[] buffer = node.d;
        int length = buffer.length;
        entry.getClass();
        entry.b = buffer;
        entry.c = length;
        entry.d = 0;
        // The scan moves two cells at a time and stops only on a match, so key must be present in
        // this buffer.
        while (true) {
            PD0 current = path[depth];
            if (FR.i(current.b[current.d], key)) {
                this.b = depth;
                return;
            }
            path[depth].d += 2;
        }
    }

    @Override
    public final Object next() {
        // The count check comes before the c flag, so a change made elsewhere throws
        // ConcurrentModificationException even when iteration has ended.
        if (this.builder.e != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!this.c) {
            throw new NoSuchElementException();
        }
        PD0 entry = ((PD0[]) this.d)[this.b];
        // The key at the current slot is captured before super.next advances, and remove will
        // delete this key later.
        this.lastKey = entry.b[entry.d];
        this.canRemove = true;
        return super.next();
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        // When more entries remain, the removal may have reshaped the trie. The path is therefore
        // rebuilt from builder.c toward the key the iterator was about to return. With nothing
        // left, only the removal is needed.
        boolean hasMore = this.c;
        if (hasMore) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            PD0 entry = ((PD0[]) this.d)[this.b];
            Object key = entry.b[entry.d];
            cE0.o(this.builder).remove(this.lastKey);
            Object removedKey = this.lastKey;
            // A null key hashes to 0, both for the upcoming key and for the removed one.
            descend(key != null ? key.hashCode() : 0, this.builder.c, key, 0, removedKey != null ? removedKey.hashCode() : 0, true);
        } else {
            cE0.o(this.builder).remove(this.lastKey);
        }
        this.lastKey = null;
        this.canRemove = false;
        // The iterator adopts the builder's new count so its own removal does not trip the next
        // check.
        this.expectedModCount = this.builder.e;
    }
}

/*
 * Iterator that removes entries as it goes over a persistent hash map builder, walking the trie
 * through a path array with one entry per level. It records the builder's modCount when created
 * and again after each of its own removals, and next throws if the count has changed in any other
 * way. After a removal that leaves more entries ahead, the path is rebuilt from the root down to
 * the key that was next, because removing an entry can reshape the trie.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public class PersistentHashMapIterator extends TrieIteratorBase {

   public final PersistentHashMapBuilder map;
   public Object key;
   public boolean canRemove;
   public int modCount;

   public PersistentHashMapIterator(PersistentHashMapBuilder map, IteratorPathNode[] path) {
      super(map.root, path);
      this.map = map;
      this.modCount = this.map.modCount;
   }

   /**
    * Rebuilds the path from this level downward so the iterator points at targetKey, using five
    * hash bits for each level.
    */
   public final void insertIntoNode(int hash, BitmapIndexedNode node, Object targetKey, int level) {
      // For example, level 2 gives shift 10; when the shift exceeds 30, at level 7, the hash bits
      // are used up and the node's keys are scanned linearly.
      int shift = level * 5;
      IteratorPathNode[] path = (IteratorPathNode[]) this.path;
      if (shift > 30) {
         // At full depth the node's keys are scanned linearly.
         IteratorPathNode pathNode = path[level];
         Object[] buffer = node.buffer;
         pathNode.reset(buffer, buffer.length, 0);

         // Steps two slots at a time because keys and values alternate in the buffer; targetKey
         // must be present in this node.
         while (!FR.i(path[level].keys[path[level].index], targetKey)) {
            path[level].index += 2;
         }

         this.pathIndex = level;
      } else {
         // positionMask is a single bit chosen by the 5-bit hash fragment at this shift.
         int positionMask = 1 << FontScaling.hashFragment(hash, shift);
         // When the key is stored directly in this node, the path stops at this level, at the
         // key's entry index.
         if (node.hasEntryAt(positionMask)) {
            int entryIndex = node.entryIndex(positionMask);
            // The length passed is twice the entry count because each entry takes a key slot and a
            // value slot.
            path[level].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, entryIndex);
            this.pathIndex = level;
         } else {
            // Otherwise the key lies in a child node, so this level records the child's index and
            // the search goes one level deeper.
            int nodeIndex = node.nodeIndex(positionMask);
            BitmapIndexedNode child = node.getNode$runtime_release(nodeIndex);
            path[level].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, nodeIndex);
            this.insertIntoNode(hash, child, targetKey, level + 1);
         }
      }
   }

   @Override
   public Object next() {
      // Any change to the builder not made by this iterator's own remove causes next to throw.
      if (this.map.modCount == this.modCount) {
         if (this.hasMore) {
            IteratorPathNode[] path = (IteratorPathNode[]) this.path;
            IteratorPathNode current = path[this.pathIndex];
            // The key about to be returned is saved before advancing so that remove knows which
            // entry to delete.
            this.key = current.keys[current.index];
            this.canRemove = true;
            return super.next();
         } else {
            throw new NoSuchElementException();
         }
      } else {
         throw new ConcurrentModificationException();
      }
   }

   @Override
   public void remove() {
      // remove is allowed only once for each call to next.
      if (this.canRemove) {
         boolean hasMore = this.hasMore;
         PersistentHashMapBuilder map = this.map;
         if (hasMore) {
            if (hasMore) {
               IteratorPathNode[] path = (IteratorPathNode[]) this.path;
               IteratorPathNode current = path[this.pathIndex];
               // The key at the current position, which is the next one to be returned, is read
               // before the removal so the path can be rebuilt to it afterwards.
               Object currentKey = current.keys[current.index];
               Object removedKey = this.key;
               RecorderUiUtils.asMutableMap(map).remove(removedKey);
               int hash;
               if (currentKey != null) {
                  hash = currentKey.hashCode();
               } else {
                  hash = 0;
               }

               // Navigation restarts from the root using the same hash rule as the map, where a
               // null key hashes to 0.
               this.insertIntoNode(hash, map.root, currentKey, 0);
            } else {
               throw new NoSuchElementException();
            }
         } else {
            // At the end of iteration there is no position left to restore, so only the removal is
            // needed.
            Object removedKey = this.key;
            RecorderUiUtils.asMutableMap(map).remove(removedKey);
         }

         this.key = null;
         this.canRemove = false;
         // Resynchronizing modCount stops this iterator's own removal from tripping the check in
         // next.
         this.modCount = map.modCount;
      } else {
         throw new IllegalStateException();
      }
   }
}

/*
 * Final PersistentHashMapIterator subclass that passes its builder and node iterator array
 * straight to the superclass.
 */
package unnamed;

public final class PdArrayContainer extends PersistentHashMapIterator {
   public PdArrayContainer(HashMapBuilder persistentHashMap, TrieNodeIterator[] pdArray) {
      super(persistentHashMap, pdArray);
   }
}

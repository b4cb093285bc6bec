/*
 * Reads the store's current value and hash, runs the transform on the given dispatcher, and writes
 * the result only when it differs from the value read.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DataStoreUpdateCoroutine(
   private val store: DataStoreImpl,
   private val dispatcher: CoroutineContext,
   private val transform: BinaryAction
) {
   suspend fun run(): Any? {
      val current: DataAndHash = store.read(true);
      val newData: Any? = Coroutines2.withContext(dispatcher, DataStoreUpdateBlock(transform, current, null));
      val value: Any? = current.getValue();
      // The hash is recomputed after the transform, so any in-place change to the value read fails
      // the stored-hash comparison; a null value counts as 0.
      val hash: Int;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      if (hash != current.getHash()) {
         throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.".toString());
      } else {
         if (current.getValue() != newData) {
            store.write(newData, true);
         }

         return newData;
      }
   }
}

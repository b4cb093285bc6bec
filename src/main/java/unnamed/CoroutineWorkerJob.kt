/*
 * Keeps a CoroutineWorker reference, and run throws IllegalStateException on every call.
 */
package unnamed

import androidx.work.CoroutineWorker

class CoroutineWorkerJob(val worker: CoroutineWorker) {
   suspend fun run() {
      throw IllegalStateException("Not implemented")
   }
}

/*
 * Under the cache lock, and only while the cache is initialized and open, trims it to size. The
 * journal is rebuilt once redundantOpCount reaches 2000. Failures set flags instead of throwing.
 */
package unnamed

import java.io.IOException

class DiskCacheTrimJob(private val cache: JournalDiskCache) {
    suspend operator fun invoke(scope: TaskScope) = synchronized(cache.lock) {
        if (cache.initialized && !cache.closed) {
            try {
                cache.trimToSize();
            } catch (iOException: IOException) {
                // A failed trim is only flagged; the journal check below still runs.
                cache.trimFailed = true;
            }
            try {
                if (cache.redundantOpCount >= 2000) {
                    cache.rebuildJournal();
                }
            } catch (iOException2: IOException) {
                cache.rebuildFailed = true;
                // After a failed rebuild, later journal writes go to a buffer over DiscardingSink.
                cache.journalWriter = Resources2.buffer(DiscardingSink());
            }
        }
    }
}

/*
 * Prefetches the buffer entry just after the cursor's current position, if the cursor is not
 * already at the end.
 */
package unnamed

class BufferPrefetchTask(val cursor: BufferCursor) {
    suspend operator fun invoke() {
        val prefetchThreshold = PrefetchConfig.PREFETCH_THRESHOLD
        val currentPosition = cursor.position() + 1
        val totalLength = cursor.size()
        // When the cursor is on the last entry, there is nothing to prefetch.
        if (currentPosition < totalLength) {
            PrefetchActions.prefetch(cursor, currentPosition)
        }
    }
}

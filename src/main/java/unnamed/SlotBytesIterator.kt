/*
 * Walks the backing set's metadata longs as groups of eight one-byte slots. It yields each element
 * whose slot byte is below 128, storing its index in visitor.index first.
 */
package unnamed

class SlotBytesIterator(
    private val table: FlowIteratorSource,
    private val visitor: MultiIterator
) {
    suspend operator fun invoke(receiver: NativeIterator) {
        val flowCollector = table.backingSet;
        val metadata = flowCollector.metadata;
        // The last metadata long is never scanned. With fewer than two longs there is nothing to
        // visit.
        val lastIndex = flowCollector.metadata.size - 2;
        if (lastIndex < 0) return;
        var i = 0
        while (true) {
            var j = metadata[i]
            // a group whose control bytes hold no occupied slot is skipped
            if ((j.inv() shl 7) and j and -9187201950435737472L == -9187201950435737472L) {
                if (i == lastIndex) return;
                i += 1
            } else {
                // For i below lastIndex the difference is negative, its inverse is non-negative,
                // and ushr 31 gives 0, so 8 slots are read. At i == lastIndex, inv(0) is -1 and
                // ushr 31 gives 1, so 7 slots are read.
                val slotCount = 8 - (i - lastIndex).inv().ushr(31)
                for (slot in 0..<slotCount) {
                    if ((0xFFL and j).toLong() < 128) {
                        // The element index is group times eight plus slot; for example, group 2,
                        // slot 3 is element 19.
                        visitor.index = (i shl 3) + slot
                        receiver.yieldElement(flowCollector.elements[visitor.index])
                    }
                    j = j shr 8
                }
                if (slotCount != 8) return
                if (i == lastIndex) return
                i += 1
            }
        }
    }
}

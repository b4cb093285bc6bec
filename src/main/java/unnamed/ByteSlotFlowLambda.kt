package unnamed

/**
 * Yields the value of every full slot; each long in controls packs the control bytes of 8 slots.
 */
class ByteSlotFlowLambda(private val source: ByteSlotSource) {
    suspend operator fun invoke(scope: ItemScope) {
        val slots = source.slots
        val values = slots.values
        val controls = slots.controls

        // Loop covers indices 0..size-2, so the last long is never read; fewer than two longs
        // yields nothing.
        val maxGroups = controls.size - 2

        if (maxGroups < 0) return

        val highBitsMask = -9187201950435737472L

        for (groupIndex in 0..maxGroups) {
            // Read the 8 control bytes of this group at once
            var ctrls = controls[groupIndex]

            // The high bit pre-filter
            if (((ctrls.inv() shl 7) and ctrls and highBitsMask) != highBitsMask) {
                // Is there at least one full slot?

                // Bound the loop to 7 if we are in the tail chunk
                val limit = if (groupIndex == maxGroups) 7 else 8

                // Slot index is groupIndex*8+i, e.g. group 2, byte 3 reads values[19].
                for (i in 0 until limit) {
                    // A control byte below 0x80 marks a full slot
                    if ((ctrls and 0xFFL) < 0x80L) {
                        scope.yieldItem(values[(groupIndex shl 3) + i])
                    }
                    ctrls = ctrls shr 8 // Shift to the next byte
                }

                // If we limited the loop, we are done
                if (limit != 8) return
            }

            if (groupIndex == maxGroups) {
                return
            }
        }
    }
}

/*
 * Suspendable generator that yields a ReadOnlyEntry for each occupied slot of source's table to
 * the YieldScope passed in through create. Each Long in the table's metadata covers 8 slots, one
 * byte per slot, and words are scanned from index 0 upward. Before every yield the scan's locals
 * are copied into fields and label becomes 1. A later invokeSuspend call then continues from the
 * slot after the one just yielded. invoke has to run first, because only the label 0 branch reads
 * the table from source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

/** Yields every occupied slot of [source]'s table as a [ReadOnlyEntry]. */
class BitSetFlowCollector(
    @JvmField val source: EntryMap,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambda(2, completion), BiCallback {
    /**
     * Saved copies of the scan's locals, written just before each yield and read back only by the
     * label 1 branch.
     */
    @JvmField var spilledSource: EntryMap? = null
    @JvmField var metadata: LongArray? = null
    @JvmField var lastGroup: Int = 0
    @JvmField var groupIndex: Int = 0
    @JvmField var groupSize: Int = 0
    @JvmField var slotIndex: Int = 0
    @JvmField var groupBits: Long = 0L
    /**
     * 0 before the first run and 1 after any yield; any other value makes invokeSuspend throw.
     */
    @JvmField var label: Int = 0
    @JvmField var collector: Any? = null

    public final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = BitSetFlowCollector(source, completion as Continuation<Any?>)
        cont.collector = value
        return cont
    }

    public final override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as YieldScope<Any?>, completion as Continuation<*>) as BitSetFlowCollector)
            .invokeSuspend(Result.success(Unit))
    }

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var group: Int
        val map: EntryMap
        val scope: YieldScope<Any?>
        val groups: LongArray
        val last: Int
        when (label) {
            0 -> {
                result.getOrThrow()
                scope = collector as YieldScope<Any?>
                map = source
                groups = map.table.metadata
                // Words are scanned from 0 to last inclusive, so the final metadata word is never
                // read; with fewer than two words last is negative and nothing is yielded.
                last = groups.size - 2
                if (last < 0) {
                    return Unit
                }
                group = 0
            }
            1 -> {
                var slot = slotIndex
                val size = groupSize
                var bits = groupBits
                group = groupIndex
                last = lastGroup
                groups = metadata!!
                map = spilledSource!!
                scope = collector as YieldScope<Any?>
                result.getOrThrow()
                // Resume scanning the group that was interrupted by the last yield
                while (true) {
                    // bits still holds the yielded slot's byte in its low 8 bits, so it is shifted
                    // before slot advances to reach the next slot's byte.
                    bits = bits shr 8
                    if (++slot >= size) {
                        // Finishing a full 8-slot word that isn't the last hands over to the outer
                        // loop at the next word; finishing the 7-slot last word ends the scan.
                        if (size == 8 && group != last) {
                            group++
                            break
                        }
                        return Unit
                    }
                    if ((0xffL and bits) < 128L) {
                        val index = (group shl 3) + slot
                        val table = map.table
                        val entry = ReadOnlyEntry(2, table.keys[index], table.values[index])
                        collector = scope
                        spilledSource = map
                        metadata = groups
                        lastGroup = last
                        groupIndex = group
                        groupBits = bits
                        groupSize = size
                        slotIndex = slot
                        label = 1
                        // If the scope suspends, the saved fields carry the position; if not,
                        // scanning goes on in this same call.
                        if (scope.yieldValue(entry, this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Each metadata word describes a group of 8 slots; a byte below 0x80 marks an occupied slot
        while (true) {
            var bits = groups[group]
            // This whole-word bit test lets a word be skipped without looking at each byte; when
            // it passes, bytes are checked one at a time, lowest first.
            if ((bits.inv() shl 7) and bits and -9187201950435737472L != -9187201950435737472L) {
                // 7 on the last word, 8 elsewhere: group 3 with last 3 gives (0).inv() = -1, ushr
                // 31 = 1, size 7; group 2 gives (-1).inv() = 0, size 8.
                val size = 8 - ((group - last).inv() ushr 31)
                for (slot in 0 until size) {
                    if ((0xffL and bits) < 128L) {
                        // Slot address is word × 8 + position, e.g. word 2, slot 5 gives index 21
                        // into keys and values.
                        val index = (group shl 3) + slot
                        val table = map.table
                        val entry = ReadOnlyEntry(2, table.keys[index], table.values[index])
                        collector = scope
                        spilledSource = map
                        metadata = groups
                        lastGroup = last
                        groupIndex = group
                        groupBits = bits
                        groupSize = size
                        slotIndex = slot
                        label = 1
                        if (scope.yieldValue(entry, this) === suspended) {
                            return suspended
                        }
                    }
                    bits = bits shr 8
                }
                if (size != 8) {
                    return Unit
                }
            }
            if (group == last) {
                return Unit
            }
            group++
        }
    }
}

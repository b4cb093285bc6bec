/*
 * Holds an Int as a snapshot-aware state object. head is the record chain that reads and writes go
 * through. value wraps intValue for callers that use Any?. Concurrent writes merge only when both
 * sides hold the same number.
 */
package unnamed

abstract class MutableIntStateImpl : StateObject(), MutableStateValue, BooleanState, DerivedState {

    final override fun policy(): SnapshotPolicy = StatePolicy.structuralEquality

    var head: IntStateRecord? = null

    final override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        // Returning current accepts the merge, and null reports a conflict. For example, 3 and 3
        // merge, but 3 and 4 do not.
        if ((current as IntStateRecord).value == (applied as IntStateRecord).value) return current
        return null
    }

    final override fun setHead(record: StateRecord) {
        head = record as IntStateRecord
    }

    final override val currentRecord: StateRecord?
        get() = head

    override var value: Any?
        get() = intValue
        set(value) {
            // Any Number is accepted and truncated, so 2.7 stores 2.
            intValue = (value as Number).toInt()
        }

    var intValue: Int
        get() = (SnapshotOps.readable(head, this) as IntStateRecord).value
        set(value) {
            val record = SnapshotOps.current(head) as IntStateRecord
            // Writing the same value returns early, so no record is created and no write is
            // notified.
            if (record.value != value) {
                val current = head
                val snapshot = synchronized(SnapshotOps.lock) {
                    val snapshot = SnapshotOps.currentSnapshot()
                    (SnapshotOps.overwritableRecord(current, this, snapshot, record) as IntStateRecord).value = value
                    snapshot
                }
                // The write notification is sent after the lock is released, with the snapshot
                // that took the write.
                SnapshotOps.notifyWrite(snapshot, this)
            }
        }

    final override fun toString(): String =
        "MutableIntState(value=" + (SnapshotOps.current(head) as IntStateRecord).value + ")@" + hashCode()
}

/*
 * A float snapshot record: a copies the value from another record, and b creates a copy under a
 * new snapshot id.
 */
package unnamed

class FloatStateRecord(initial: Float, snapshotId: Long) : Xv0(snapshotId) {
    var value: Float = initial

    override fun a(value: Xv0) {
        this.value = (value as FloatStateRecord).value
    }

    override fun b(snapshotId: Long): Xv0 = FloatStateRecord(value, snapshotId)
}

/*
 * Snapshot record holding one untyped value. assign copies the value from another record of this
 * class, and create stamps the new record with the current snapshot's id instead of the given id.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateRecord

// 可写 State 的快照记录
internal class MutableStateRecord2(snapshotId: Long, var value: Any?) : StateRecord(snapshotId) {
    override fun assign(other: StateRecord) {
        value = (other as MutableStateRecord2).value
    }

    override fun create(id: Long): StateRecord {
        return MutableStateRecord2(Snapshot.current.snapshotId, value)
    }
}

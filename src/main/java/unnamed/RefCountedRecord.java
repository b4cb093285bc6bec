/*
 * A read-only snapshot whose lifetime is reference counted. It starts with one reference, retain
 * and release adjust the count, and reaching zero deactivates it. Any write attempt throws
 * IllegalStateException, and nested snapshots are created as ReadOnlySnapshot instances.
 */
package unnamed;

public final class RefCountedRecord extends Snapshot {
    public final Function1 observer;
    public int refCount;

    @Override
    public final Function1 getNextRecord() {
        return null;
    }

    @Override
    public final Function1 getObserver() {
        return this.observer;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    public RefCountedRecord(long j, SnapshotIdSet snapshotIdSet, Function1 function1) {
        super(j, snapshotIdSet);
        this.observer = function1;
        // The creator holds the first reference, so a single release with no retain deactivates
        // the snapshot.
        this.refCount = 1;
    }

    @Override
    public final void dispose() {
        // This guard makes dispose idempotent, so a second call cannot release again and push the
        // count below zero.
        if (this.disposed) {
            return;
        }
        release();
        this.disposed = true;
        // Unlinking changes shared snapshot state, so it runs under the global snapshot lock.
        synchronized (SnapshotKt.lock) {
            unlinkRecord();
        }
    }

    @Override
    public final Snapshot createSnapshotRecord(Function1 function1) {
        SnapshotKt.unregister(this);
        // The nested snapshot shares this snapshot's id and invalid set, and it takes this record
        // as its last argument.
        return new ReadOnlySnapshot(this.snapshotId, this.invalidSet, SnapshotKt.computeInvalid(function1, this.observer, true), this);
    }

    @Override
    public final void reuse() {
    }

    @Override
    public final void rejectWrite(StateRecordHolder stateRecordHolder) {
        SnapshotMarker marker = SnapshotKt.marker;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final void retain() {
        this.refCount++;
    }

    @Override
    public final void release() {
        int i = this.refCount - 1;
        this.refCount = i;
        // For example, with refCount 2, one release leaves 1 and nothing else happens. A second
        // release reaches 0 and runs deactivate.
        if (i == 0) {
            deactivate();
        }
    }
}

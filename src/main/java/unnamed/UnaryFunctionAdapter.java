/*
 * A one-argument function that wraps another callback. kind picks how the argument is converted
 * before the call and what happens with the result.
 */
package unnamed;

public final class UnaryFunctionAdapter extends ArityLambda implements ActionCallback {
    public final int kind;
    public final ArityLambda realLambda;

    /**
     * The callback must be an ArityLambda, since it is cast to one here.
     */
    public UnaryFunctionAdapter(int i, ActionCallback actionCallback) {
        super(1);
        this.kind = i;
        this.realLambda = (ArityLambda) actionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ArityLambda arityLambda = this.realLambda;
        switch (i) {
            case 0:
                // nanoseconds to milliseconds
                long millis = ((Number) obj).longValue() / 1000000L;
                return ((ActionCallback) arityLambda).invoke(Long.valueOf(millis));
            case 1:
                SnapshotRequest snapshotRequest = (SnapshotRequest) obj;
                Snapshot snapshot = (Snapshot) ((ActionCallback) arityLambda).invoke(snapshotRequest);
                synchronized (SnapshotKt.lock) {
                    // The new snapshot's id is added to the shared openSnapshots value under
                    // SnapshotKt.lock, so concurrent updates do not overwrite one another.
                    SnapshotKt.openSnapshots = SnapshotKt.openSnapshots.set(snapshot.getId());
                }
                return snapshot;
            default:
                // Any other kind passes the value on unchanged as a Long.
                long startTime = ((Number) obj).longValue();
                return ((ActionCallback) arityLambda).invoke(Long.valueOf(startTime));
        }
    }
}

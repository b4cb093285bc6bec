/*
 * Runnable that stops the work tied to a token on the processor. A forced stop always removes the
 * worker for the token's id, while a normal stop removes it only when the id is not enqueued and
 * the token is registered for it. Removal happens under the processor's lock, and interruption
 * with startId happens after the lock is released.
 */
package unnamed;

import java.util.Set;

public final class StopWorkRunnable implements Runnable {
    public final WorkProcessor processor;
    public final IdHolder token;
    public final boolean forceStop;
    public final int startId;

    public StopWorkRunnable(WorkProcessor workProcessor, IdHolder workId, boolean forceStop, int startId) {
        ValueChecks.checkParameterNotNull(workProcessor, "processor");
        ValueChecks.checkParameterNotNull(workId, "token");
        this.processor = workProcessor;
        this.token = workId;
        this.forceStop = forceStop;
        this.startId = startId;
    }

    @Override
    public final void run() {
        // The forced path skips both checks, so it removes the worker even for an enqueued id or a
        // different token.
        if (this.forceStop) {
            WorkProcessor workProcessor = this.processor;
            IdHolder workId = this.token;
            int id = this.startId;
            workProcessor.getClass();
            String workSpecId = workId.id.value;
            Repository worker = null;
            synchronized (workProcessor.lock) {
                // Removal runs under processor.lock so it cannot interleave with other code that
                // updates the worker maps under the same lock.
                worker = workProcessor.removeWorker(workSpecId);
            }
            WorkProcessor.interruptWorker(worker, id);
        } else {
            WorkProcessor workProcessor2 = this.processor;
            IdHolder workId2 = this.token;
            int id2 = this.startId;
            workProcessor2.getClass();
            String workId3 = workId2.id.value;
            Repository worker2 = null;
            boolean found = false;
            synchronized (workProcessor2.lock) {
                // An id found in enqueued is left running, and found stays false, so nothing is
                // interrupted.
                if (workProcessor2.enqueued.get(workId3) != null) {
                    RecordingTelemetry.getInstance().getClass();
                } else {
                    Set set = (Set) workProcessor2.tokens.get(workId3);
                    // The token must be in the id's token set; a missing set or a different token
                    // leaves the worker untouched.
                    if (set != null && set.contains(workId2)) {
                        worker2 = workProcessor2.removeWorker(workId3);
                        found = true;
                    }
                }
            }
            // Interruption runs outside the synchronized block and only when a worker was removed
            // above.
            if (found) {
                WorkProcessor.interruptWorker(worker2, id2);
            }
        }
        RecordingTelemetry telemetry = RecordingTelemetry.getInstance();
        RecordingTelemetry.toWorkerTag("StopWorkRunnable");
        String workId4 = this.token.id.value;
        telemetry.getClass();
    }
}

/*
 * A continuation awaiter tied to a ChildJob; its cancellation cause prefers that job's own failure
 * over the parent's generic cancellation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends ContinuationAwaiter {
    public final ChildJob job;

    public AwaitContinuation(Continuation continuation, ChildJob job) {
        super(1, continuation);
        this.job = job;
    }

    @Override
    public final Throwable cancellationCause(ChildJob parent) {
        Object state = ChildJob.stateUpdater.get(this.job);
        if (state instanceof FinishingState) {
            Throwable c = ((FinishingState) state).rootCause();
            if (c != null) {
                return c;
            }
        }
        return state instanceof ExceptionalCompletion ? ((ExceptionalCompletion) state).cause : parent.cancellationException();
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }
}

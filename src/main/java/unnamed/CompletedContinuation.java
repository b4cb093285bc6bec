/*
 * Holds the final state of a resumed continuation: the result value plus an optional cancel
 * handler, an on-cancellation callback, an idempotent-resume token and the cause of cancellation.
 * It is immutable, so a change, such as recording a cancel cause, makes a new instance through
 * copy$default. Equality, hashing and the printed form all cover the same five fields.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final SuspendFunction3 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, SuspendFunction3 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    public CompletedContinuation(Object obj, CancelHandler cancelHandler, SuspendFunction3 suspendFunction3, CancellationException cancellationException, int i) {
        // Bit 2 of the mask drops the handler, bit 4 drops the callback and bit 16 drops the
        // cause, while idempotentResume is always null; for example, a mask of 6 keeps only the
        // result and the cause.
        this(obj, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : suspendFunction3, (Object) null, (i & 16) != 0 ? null : cancellationException);
    }

    /**
     * Only the handler and the cause can be replaced; the result, callback and token are always
     * taken from the source instance.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, CancelHandler cancelHandler, CancellationException cancellationException, int i) {
        Object result = completedContinuation.result;
        // A set bit 2 keeps the existing handler and ignores the argument; for example, a mask of
        // 2 keeps the old handler and takes the new cause.
        if ((i & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        CancelHandler handler = cancelHandler;
        SuspendFunction3 onCancellation = completedContinuation.onCancellation;
        Object idempotentResume = completedContinuation.idempotentResume;
        Throwable cause = cancellationException;
        // A set bit 16 keeps the old cause; when the bit is clear, the passed exception, which may
        // be null, replaces it.
        if ((i & 16) != 0) {
            cause = completedContinuation.cancelCause;
        }
        completedContinuation.getClass();
        return new CompletedContinuation(result, handler, onCancellation, idempotentResume, cause);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        Object otherResult = completedContinuation.result;
        // Every field is compared with null-aware equality, so two instances whose fields are all
        // null are equal.
        if (!RuntimeHelpers.areEqual(this.result, otherResult)) {
            return false;
        }
        if (!RuntimeHelpers.areEqual(this.cancelHandler, completedContinuation.cancelHandler)) {
            return false;
        }
        if (!RuntimeHelpers.areEqual(this.onCancellation, completedContinuation.onCancellation)) {
            return false;
        }
        if (!RuntimeHelpers.areEqual(this.idempotentResume, completedContinuation.idempotentResume)) {
            return false;
        }
        if (!RuntimeHelpers.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // Uses the usual 31-multiplier fold, with a null field adding 0; for example, if every
        // field is null the hash is 0.
        int h1 = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int h2 = (h1 + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        SuspendFunction3 onCancellation = this.onCancellation;
        int h3 = (h2 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        int h4 = (h3 + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cause = this.cancelCause;
        return h4 + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}

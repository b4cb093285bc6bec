/*
 * Cancellation exception that records the job being cancelled. It compares and hashes by message,
 * job and cause, and treats a missing job as the NoTask placeholder. toString appends the job so
 * printed output shows which task was cancelled.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final transient TaskHandle job;

    // No stack trace is recorded for this exception.
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public JobCancellationException(String message, Throwable cause, TaskHandle job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException that = (JobCancellationException) other;
        Object otherJob = that.job;
        Object thisJob = this.job;
        // A null job on either side is replaced by NoTask.INSTANCE before comparing, so an
        // exception with no job matches one whose job is NoTask.INSTANCE.
        return NullChecks.areEqual(that.getMessage(), getMessage()) && NullChecks.areEqual(otherJob == null ? NoTask.INSTANCE : otherJob, thisJob == null ? NoTask.INSTANCE : thisJob) && NullChecks.areEqual(that.getCause(), getCause());
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // The message must be non-null here, or checkNotNull fails.
        NullChecks.checkNotNull(message);
        Object job = this.job;
        if (job == null) {
            job = NoTask.INSTANCE;
        }
        // Message, job and cause are combined with the 31 multiplier; a null cause adds 0.
        int result = (31 * ((31 * message.hashCode()) + (job != null ? job.hashCode() : 0))) + (getCause() != null ? getCause().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        Object job = this.job;
        // When no job is set, NoTask is printed instead of null.
        return super.toString() + "; job=" + (job == null ? NoTask.INSTANCE : job);
    }
}

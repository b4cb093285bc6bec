/*
 * Cancellation signal that ends a flow collection early and records which collector raised it; it
 * never captures a stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient FlowCollector4 owner;

    public AbortFlowException(FlowCollector4 owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}

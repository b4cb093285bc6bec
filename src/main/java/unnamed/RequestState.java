/*
 * Mutable holder for one request's action, source, result, error and its started and finished
 * flags.
 */
package unnamed;

public final class RequestState {
    public Object result;
    public SuspendFunction2 action;
    public SourceHandle source;
    public boolean started;
    public boolean finished;
    public ErrorState error;
}

/*
 * Abstract source of continuations: canHandle tests a request, and getContinuations supplies an
 * array for it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ContinuationProvider {
    public abstract boolean canHandle(ContinuationRequest request);

    public abstract Continuation[] getContinuations(ContinuationRequest request);
}

/*
 * Base for coroutine context elements that all share one static ContextKey.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ContextElementBase implements CoroutineContext.Element {
    public static final ContextKey Key = new ContextKey();
}

/*
 * A singleton coroutine context key, shared through its single static instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey2 implements CoroutineContext.Key {
    public static final ContextKey2 instance = new ContextKey2();
}

/*
 * Singleton key that identifies one element in a coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * 上下文键对象
 */
public final class ContextKey implements CoroutineContext.Key {
    public static final ContextKey INSTANCE = new ContextKey();
}

/*
 * Binds a coroutine context key to a cast function by passing both straight to
 * AbstractCoroutineContextKey.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.CoroutineContext;

public final class ContextKeyElement extends AbstractCoroutineContextKey {
   public ContextKeyElement(CoroutineContext.Key key, Function1 cast) {
      super(key, cast);
   }
}

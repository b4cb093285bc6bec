/*
 * Coroutine context element that carries a mutable enabled flag and is registered under the key
 * passed in; KEY offers a shared key instance.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class FlagContextElement extends AbstractCoroutineContextElement {
    public static final FlagKey KEY = new FlagKey();
    public boolean enabled;

    public FlagContextElement(CoroutineContext.Key<?> key) {
        super(key);
    }
}

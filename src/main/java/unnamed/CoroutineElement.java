/*
 * Coroutine context element stored under the caller's key and also typed as Js, adding no members.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineElement extends AbstractCoroutineContextElement implements Js {
    public CoroutineElement(CoroutineContext.Key key) {
        super(key);
    }
}

/*
 * Single shared coroutine context key, reached through the static instance field.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKey implements CoroutineContext.Key {
    public static final CoroutineKey instance = new CoroutineKey();
}

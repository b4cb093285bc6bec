/*
 * Wraps a copy callback and the user id it was built with as a no-argument function; every
 * invocation passes that same id to the callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** UserIdRow's click (kind 1): hands the shown user id to onCopy. */
public final class ClipboardCopyLambda implements Function0<Unit> {
    private final Function1 onCopy;
    private final String userId;

    public ClipboardCopyLambda(Function1 onCopy, String userId, int kind) {
        this.onCopy = onCopy;
        this.userId = userId;
    }

    @Override
    public Unit invoke() {
        onCopy.invoke(userId);
        return Unit.INSTANCE;
    }
}

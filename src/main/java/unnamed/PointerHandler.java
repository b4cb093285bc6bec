/*
 * Pointer input handler with two shared instances. NO_OP returns Unit at once without handling
 * anything. GESTURE hands the scope to PointerDispatcher.dispatch along with a
 * PokerFunctionAdapter callback.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PointerHandler implements PointerInputEventHandler {
    public static final PointerHandler NO_OP = new PointerHandler(0);
    public static final PointerHandler GESTURE = new PointerHandler(1);
    public final int kind;

    public PointerHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScopeHolder coroutineScopeHolder, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                Object dispatch = PointerDispatcher.dispatch(coroutineScopeHolder, null, null, new PokerFunctionAdapter(18), continuation, 7);
                // The coroutine-suspended marker is passed back unchanged so the caller's
                // coroutine suspends. Any other result from dispatch is replaced by Unit.
                return dispatch == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? dispatch : Unit.INSTANCE;
        }
    }
}

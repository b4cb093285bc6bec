/*
 * A Function0 that runs one of two fixed actions on a captured target, chosen by kind. The
 * target's type must match its kind, because invoke casts it on every call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Screen actions without arguments. Kind 3 reloads the subscription products; kind 19 clears the
 * card-label selection (dismissing its selector).
 */
public final class IndexedAction implements Function0<Unit> {
    /**
     * Read on every invoke; only 3 and 19 are handled.
     */
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        // A target of the wrong type for its kind fails here with ClassCastException.
        switch (this.kind) {
            case 3:
                ((SubscriptionViewModel) this.target).refreshProducts();
                break;
            case 19:
                ((MutableState<Object>) this.target).setValue(null);
                break;
            default:
                // An unknown kind fails only when invoked, not when constructed.
                throw new IllegalStateException("Unknown action kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}

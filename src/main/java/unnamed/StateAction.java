package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * State-resetting actions of SubscriptionScreens.SubscriptionScreen, chosen by kind: 10 closes the purchase dialog
 * (clears the step it shows), 11 hides the toast.
 */
public final class StateAction implements Function0 {
    private final int kind;
    private final MutableState state;

    public StateAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 11 ? Boolean.FALSE : null);
        return Unit.INSTANCE;
    }
}

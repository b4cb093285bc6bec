/*
 * Counts logo taps in a Compose state and opens the debug dialog once the count reaches the
 * threshold.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Logo click: every [taps]-th tap resets the counter and opens the debug dialog. */
public final class LogoTapAction implements Function0<Unit> {
    private final int taps;
    private final MutableState<Integer> tapCount;
    private final MutableState<Boolean> showDebugDialog;

    /**
     * The states arrive typed as State and are cast to MutableState, so a read-only State fails
     * with ClassCastException here at construction.
     */
    public LogoTapAction(int taps, State tapCount, State showDebugDialog) {
        this.taps = taps;
        this.tapCount = (MutableState<Integer>) tapCount;
        this.showDebugDialog = (MutableState<Boolean>) showDebugDialog;
    }

    @Override
    public Unit invoke() {
        // With taps = 5 and a stored count of 4, count becomes 5, so the counter returns to 0 and
        // the dialog opens. A taps of 1 or less opens it on every tap.
        int count = tapCount.getValue() + 1;
        if (count >= taps) {
            tapCount.setValue(0);
            showDebugDialog.setValue(Boolean.TRUE);
        } else {
            tapCount.setValue(count);
        }
        return Unit.INSTANCE;
    }
}

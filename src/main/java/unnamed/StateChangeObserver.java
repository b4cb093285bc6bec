/*
 * Lifecycle observer whose reaction to each event is chosen by a kind code. The kind is given at
 * construction together with one target object.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import android.content.Context;



/**
 * kind decides what target is and which events matter. Kind 0 forwards every event to a callback,
 * 1 and 3 act only on ON_RESUME; other kinds ignore events.
 */
public final class StateChangeObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public StateChangeObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int i = 0;
        int kind = this.kind;
        Object obj = this.target;
        // The target's type must match the kind: a Function1 for 0, a MutableState holding a
        // Number for 1, and a Context for 3. Otherwise the cast throws ClassCastException on the
        // first event that reaches it.
        switch (kind) {
            case 0:
                ((Function1) obj).invoke(event);
                return;
            case 1:
                if (event == Lifecycle.Event.ON_RESUME) {
                    MutableState rebuildKey = (MutableState) obj;
                    // Reads the boxed Number, adds one and stores an Integer back, so a value of 4
                    // becomes 5. The new value makes readers of that state recompose.
                    rebuildKey.setValue(Integer.valueOf(((Number) rebuildKey.getValue()).intValue() + 1));
                    return;
                }
                return;
            case 3:
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Refreshes the overlay accessibility state on each resume, using the target
                    // Context.
                    OverlayAccessibilityState.refreshState((Context) obj);
                    return;
                }
                return;
            default:
                return;
        }
    }
}

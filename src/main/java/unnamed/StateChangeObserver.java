package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.velvitix.pokerrecorder.service.TaskManager;

import java.util.ArrayList;

/**
 * kind decides what target is and which events matter. Kind 0 forwards every event to a callback,
 * 1 and 3 act only on ON_RESUME, 4 on ON_START and ON_STOP, and 2 and others on all events.
 */
public final class StateChangeObserver implements LifecycleStateListener {
    public final int kind;
    public final Object target;

    public StateChangeObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(HasLifecycle owner, LifecycleState event) {
        int i = 0;
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((ActionCallback) obj).invoke(event);
                return;
            case 1:
                // Adds one on each resume, for example 3 to 4, so readers of rebuildKey see a new
                // value.
                if (event == LifecycleState.ON_RESUME) {
                    MutableState rebuildKey = (MutableState) obj;
                    rebuildKey.setValue(Integer.valueOf(((Number) rebuildKey.getValue()).intValue() + 1));
                    return;
                }
                return;
            case 2:
                dX targetState = event.a();
                L60 controller = (L60) obj;
                // The target state is recorded even when controller.c is null; entries are updated
                // only when it is set.
                controller.q = targetState;
                if (controller.c != null) {
                    // Loops over the ArrayList returned by CollectionUtils2.F0 rather than over
                    // controller.f directly.
                    ArrayList entries = CollectionUtils2.F0(controller.f);
                    int size = entries.size();
                    while (i < size) {
                        Object item = entries.get(i);
                        i++;
                        ComposableInfo composableInfo = (ComposableInfo) item;
                        composableInfo.getClass();
                        D60 holder = composableInfo.h;
                        holder.getClass();
                        dX entryState = event.a();
                        ComposableInfo composableInfo2 = holder.a;
                        composableInfo2.getClass();
                        // Both the entry's info and the holder receive the new state before
                        // holder.b() runs.
                        composableInfo2.d = entryState;
                        holder.d = event.a();
                        holder.b();
                    }
                    return;
                }
                return;
            case 3:
                if (event == LifecycleState.ON_RESUME) {
                    OverlayAccessibilityState.refreshState((Context) obj);
                    return;
                }
                return;
            case 4:
                fo0 tracker = (fo0) obj;
                // tracker.h is true between ON_START and ON_STOP; every other event leaves it
                // unchanged.
                if (event == LifecycleState.ON_START) {
                    tracker.h = true;
                    return;
                } else {
                    if (event == LifecycleState.ON_STOP) {
                        tracker.h = false;
                        return;
                    }
                    return;
                }
            default:
                TaskManager.i((TaskManager) obj, owner, event);
                return;
        }
    }
}

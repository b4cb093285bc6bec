/*
 * Handles lifecycle events in one of two ways, chosen by kind. For kind 0 on ON_CREATE, it fetches
 * a back-invoked dispatcher from extra, stores it in the O90 target and calls the target's d with
 * its g. For any other kind on ON_DESTROY, it removes the extra listener key from the
 * CallbackRegistry target. It ignores all other events.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int kind;
    public final Object target;
    public final Object extra;

    public LifecycleObserverAdapter(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, cX event) {
        switch (this.kind) {
            case 0:
                if (event == cX.ON_CREATE) {
                    OnBackInvokedDispatcher dispatcher = CompatHelper.getBackInvokedDispatcher((nn) this.extra);
                    O90 backDispatcher = (O90) this.target;
                    backDispatcher.e = dispatcher;
                    backDispatcher.d(backDispatcher.g);
                    return;
                }
                return;
            default:
                CallbackRegistry callbackRegistry = (CallbackRegistry) this.target;
                // This dereferences the registry, so a null target throws NullPointerException for
                // every event, not only ON_DESTROY.
                callbackRegistry.getClass();
                if (event == cX.ON_DESTROY) {
                    callbackRegistry.removeListener((ListenerKey) this.extra);
                    return;
                }
                return;
        }
    }
}

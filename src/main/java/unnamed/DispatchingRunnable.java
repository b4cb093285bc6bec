package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

/**
 * One dispose handle for many resource kinds; kind decides how target is cast, so a mismatched
 * pair fails at dispose.
 */
public final class DispatchingRunnable implements DisposeHandle {
    public final int kind;
    public final Object target;

    public DispatchingRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        boolean notificationsEnabledDefault = false;
        UnitValue unit = null;
        Object object = this.target;
        switch (this.kind) {
            default: {
                // The default kind cancels the parent's running job.
                JobCancellation.cancel(((ScopedTaskHolder)object).parent.runningJob, null);
                return;
            }
            case 13: {
                ((SessionController)object).close();
                return;
            }
            case 12: {
                // Any exception while reporting is swallowed, so this kind never throws from
                // dispose.
                try {
                    // If the service is null, the default false applies and status is reported as
                    // denied.
                    NotificationManager notificationManager = ((Context)object).getSystemService(NotificationManager.class);
                    String status;
                    if (notificationManager != null ? notificationManager.areNotificationsEnabled() : notificationsEnabledDefault) {
                        status = "granted";
                    } else {
                        status = "denied";
                    }
                    AnalyticsParam[] params = new AnalyticsParam[]{new AnalyticsParam("status", status), new AnalyticsParam("scene", "settings_page"), new AnalyticsParam("trigger_type", "status_snapshot")};
                    Analytics.trackEvent("Push_Permission_Request", MapUtils.toMap(params));
                }
                catch (Exception e) {
                }
                return;
            }
            case 11: {
                ((DisposableTask)object).disposed = true;
                return;
            }
            case 10: {
                ((ListenerHolder)object).listener = null;
                return;
            }
            case 9: {
                ((PendingCallbackHolder)object).pendingCallback = null;
                return;
            }
            case 8: {
                JobCancellation.cancel(((ScopedJobHolder)object).host.activeJob, null);
                return;
            }
            case 7: {
                FlowStateHolder holder = (FlowStateHolder)object;
                EmptyItems empty = EmptyItems.INSTANCE;
                StateCell state = holder.state;
                // Sets empty items only while state is still null; an existing value is kept.
                state.compareAndSet(null, empty);
                return;
            }
            case 6: {
                GlobalLayoutWatcher watcher = (GlobalLayoutWatcher)object;
                boolean listening = watcher.listening;
                View view = watcher.view;
                // Removes the layout listener only if registered and clears the flag, so a repeat
                // dispose skips it; the attach listener is always removed.
                if (listening) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
                    watcher.listening = false;
                }
                view.removeOnAttachStateChangeListener(watcher);
                return;
            }
            case 5: {
                ((ServiceOwner)object).release();
                return;
            }
            case 4: {
                ((EffectObserver)object).stop();
                return;
            }
            case 3: {
                OverlayView overlayView = (OverlayView)object;
                // The composition is disposed before the view is removed; removeViewImmediate
                // detaches it synchronously.
                overlayView.disposeComposition();
                ResultUtils.cancel(overlayView, null);
                overlayView.windowManager.removeViewImmediate(overlayView);
                return;
            }
            case 2: {
                ManagedDialog dialog = (ManagedDialog)object;
                // Dismiss first, then tell the owner.
                dialog.dismiss();
                dialog.owner.onDialogDismissed();
                return;
            }
            case 1: {
                ((DisposeCallbackHolder)object).onDispose.invoke();
                return;
            }
            case 0: 
        }
        // Kind 0 unregisters the launcher; a null launcher throws IllegalStateException instead of
        // being ignored.
        ResultLauncher launcher = ((LauncherHolder)object).launcher;
        if (launcher != null) {
            launcher.unregister();
            unit = UnitValue.INSTANCE;
        }
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}

// App code moved verbatim out of DispatchingRunnable.java (not compiled, not library code): the default kind and
// kinds 1-4, 6, 8-11 and 13, which nothing in the tree constructs (kind 8 only BranchingLambda.orphans.lib.java);
// uncalled, and their holders (ScopedTaskHolder, SessionController, OverlayView, ManagedDialog ...) exist nowhere.
package unnamed;

final class DispatchingRunnableOrphans {
    public final void dispose() {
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
        }
    }
}

// Library code moved verbatim out of DispatchingRunnable.java (not compiled): kind 0 is the dispose handle of
// androidx.activity.compose's launcher holder ("Launcher has not been initialized"); kind 5 is built only by the
// library copy StateCallback2. The real libraries are built instead.
package unnamed;

final class DispatchingRunnableLib {
    public final void dispose() {
        switch (this.kind) {
            case 5: {
                ((ServiceOwner)object).release();
                return;
            }
            case 0: 
        }
        UnitValue unit = null;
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

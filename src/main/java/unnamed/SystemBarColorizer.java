/*
 * A DisposableEffectResult whose dispose, which Compose runs when the effect leaves composition or
 * its keys change, paints the window's status and navigation bars the same dark colour. A null
 * window leaves both bars unchanged.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import android.view.Window;

public final class SystemBarColorizer implements DisposableEffectResult {
    public final Window window;
    public final int mode;

    /**
     * The int only selects a switch branch, and both branches do the same thing, so any value
     * yields the same colours.
     */
    public SystemBarColorizer(Window window, int i) {
        this.mode = i;
        this.window = window;
    }

    @Override
    public final void dispose() {
        // Both modes paint the status and navigation bars dark (0xFF141414)
        switch (mode) {
            case 0:
                Window window = this.window;
                // The null check makes dispose a no-op when no window was supplied.
                if (window != null) {
                    window.setStatusBarColor(-15461356);
                    window.setNavigationBarColor(-15461356);
                    break;
                }
                break;
            default:
                Window barWindow = this.window;
                if (barWindow != null) {
                    barWindow.setStatusBarColor(-15461356);
                    barWindow.setNavigationBarColor(-15461356);
                    break;
                }
                break;
        }
    }
}

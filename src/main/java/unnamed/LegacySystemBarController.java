/*
 * Switches the light status-bar and navigation-bar appearance of a Window by editing its window
 * flags and the decor view's system UI visibility bits. Enabling clears one window flag, adds
 * another and sets a visibility bit. Disabling only clears that visibility bit and leaves the
 * window flags as they are.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class LegacySystemBarController extends ArgUtils {
    public final Window window;
    public final TaskContext flagsHost;

    public LegacySystemBarController(Window window, TaskContext taskContext) {
        this.window = window;
        this.flagsHost = taskContext;
    }

    @Override
    public final void setLightNavigationBar(boolean enabled) {
        Window window = this.window;
        if (enabled) {
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(16 | decorView.getSystemUiVisibility());
            return;
        }
        clearSystemUiFlags(16);
    }

    @Override
    public final void setLightStatusBar(boolean enabled) {
        Window window = this.window;
        if (enabled) {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(8192 | decorView.getSystemUiVisibility());
            return;
        }
        clearSystemUiFlags(8192);
    }

    @Override
    public final void syncAllFlags() {
        // Walks the powers of two from 1 to 512 against the fixed mask 8. Only i == 8 shares a bit
        // with it, so each call ends up in the branch that refreshes flagsHost's target.
        for (int i = 1; i <= 512; i <<= 1) {
            if ((8 & i) != 0) {
                if (i == 1) {
                    clearSystemUiFlags(4);
                    this.window.clearFlags(1024);
                } else if (i == 2) {
                    clearSystemUiFlags(2);
                } else if (i == 8) {
                    ((TaskContext) this.flagsHost.target).refresh();
                }
            }
        }
    }

    public final void clearSystemUiFlags(int mask) {
        View decorView = this.window.getDecorView();
        // Read-modify-write that clears only the mask's bits: a visibility of 8208 with mask 16
        // becomes 8192, and all other bits are kept.
        decorView.setSystemUiVisibility((~mask) & decorView.getSystemUiVisibility());
    }
}

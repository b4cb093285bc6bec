package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads an edge-to-edge login screen's content by the system bars, so nothing sits under them.
 * kind 0 (the web page) also keeps its content above the keyboard.
 */
public final class SystemInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public SystemInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int types = WindowInsetsCompat.Type.systemBars();
        if (this.kind == 0) {
            types |= WindowInsetsCompat.Type.ime();
        }
        Insets bars = insets.getInsets(types);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}

/*
 * View that always reports 0 for its window system UI visibility, whatever the window holds.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class WindowInsetView extends View {
    @Override
    public final int getWindowSystemUiVisibility() {
        return 0;
    }

    public WindowInsetView(Context context) {
        super(context);
    }
}

/*
 * Excludes from system gestures the whole area of the view from its origin to width by height.
 */
package unnamed;

import android.graphics.Rect;

public final class GestureExclusionRectsSetter extends ExecutorHolder {
    @Override
    public final void apply(HostView view, int width, int height) {
        view.setSystemGestureExclusionRects(gL0.av(new Rect[]{new Rect(0, 0, width, height)}));
    }

    public GestureExclusionRectsSetter(int kind) {
        super(kind);
    }
}

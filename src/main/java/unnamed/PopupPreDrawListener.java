/*
 * Waits on each pre-draw pass until the container and the content both have a height. It then
 * detaches itself and sets the content's top margin once, so the content is centred but never sits
 * above popup.contentTopMargin.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Once the popup is laid out, centres its content vertically in the full-screen container (never
 * above the fixed top margin), then stops listening.
 */
public final class PopupPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View container;
    public final PopupDialog popup;
    public final View content;

    public PopupPreDrawListener(View container, PopupDialog popup, View content) {
        this.container = container;
        this.popup = popup;
        this.content = content;
    }

    @Override
    public boolean onPreDraw() {
        int containerHeight = this.container.getHeight();
        int contentHeight = this.content.getHeight();
        // Before layout a height is still zero. Returning true lets this frame draw and keeps the
        // listener for a later pass.
        if (containerHeight == 0 || contentHeight == 0) {
            return true;
        }
        this.container.getViewTreeObserver().removeOnPreDrawListener(this);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.content.getLayoutParams();
        // Example: a 2000 px container, 800 px content and a 120 px minimum give max(120, 600) =
        // 600. Content taller than the container gives a negative half, so the minimum applies.
        int top = Math.max(this.popup.contentTopMargin, (containerHeight - contentHeight) / 2);
        if (params.topMargin != top) {
            params.topMargin = top;
            this.content.setLayoutParams(params);
            // Returning false cancels this frame, so the content is not drawn at its old position
            // before the new margin applies.
            return false;
        }
        return true;
    }
}

/*
 * Completes an action-bar container animation on the host it shares with other code: mode 0
 * finishes a hide and clears the host's animation state, while any other mode only drops the
 * current animator and asks the container for a new layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionBarHideTask extends ComposeUtils2 {

    public final int mode;

    public final ActionBarHost host;

    public ActionBarHideTask(ActionBarHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onAnimationEnd() {
        ActionBarHost host = this.host;
        switch (this.mode) {
            case 0:
                // Offsets are reset only when overlay animation is on and a top view is present.
                if (host.overlayAnimate) {
                    View view = host.topView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        host.actionBarContainer.setTranslationY(0.0f);
                    }
                }
                // 8 is View.GONE, so the container gives up its layout space.
                host.actionBarContainer.setVisibility(8);
                host.actionBarContainer.setTransitioning(false);
                host.currentAnimator = null;
                AnimatorCompat animator = host.animator;
                if (animator != null) {
                    // The listener is detached before both references are dropped; when there is
                    // no animator, the listener field is left as it is.
                    animator.removeListener(host.listener);
                    host.listener = null;
                    host.animator = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = host.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = WindowTagCache.tags;
                    InsetsDispatcher.requestApplyInsets(actionBarOverlayLayout);
                }
                break;
            default:
                host.currentAnimator = null;
                host.actionBarContainer.requestLayout();
                break;
        }
    }
}

/*
 * Moves a floating window along a straight line while a ValueAnimator runs. On each frame it
 * interpolates the window's layout x and y between the start and end points by the animated
 * fraction. It then pushes the changed params to the container's window manager. A failed layout
 * update is logged rather than thrown out of the animator callback.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class FloatingWindowAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingWindowContainer2 composeView;
    public final WindowManager.LayoutParams layoutParams;
    public final FloatingWindowContainer container;
    public final int startX;
    public final int endX;
    public final int startY;
    public final int endY;

    public FloatingWindowAnimator(WindowManager.LayoutParams layoutParams, int startX, int endX, int startY, int endY, FloatingWindowContainer floatingWindowContainer, FloatingWindowContainer2 composeView) {
        this.layoutParams = layoutParams;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        this.container = floatingWindowContainer;
        this.composeView = composeView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "animator");
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // This is linear interpolation truncated toward zero: start 100, end 300 and fraction 0.25
        // give 100 + 200 * 0.25 = 150.
        this.layoutParams.x = (int) (((float) this.startX) + (((float) (this.endX - this.startX)) * animatedFraction));
        this.layoutParams.y = (int) (((float) this.startY) + (((float) (this.endY - this.startY)) * animatedFraction));
        try {
            // updateViewLayout can throw, for example when the view is no longer attached to the
            // window manager; the catch keeps that exception inside this frame.
            this.container.windowManager.updateViewLayout(this.composeView, this.layoutParams);
        } catch (Exception e) {
            Logger2 logger = AppLogger.logger;
            logger.setTag("FloatingWindowContainer");
            logger.error(e, "\u52a8\u753b\u66f4\u65b0\u4f4d\u7f6e\u5931\u8d25");
        }
    }
}

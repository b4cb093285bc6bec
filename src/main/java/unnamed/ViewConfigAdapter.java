/*
 * Adapts a ViewConfiguration to ViewConfigProvider. Density-scaled sizes come from the wrapped
 * instance, and the double-tap and long-press timeouts come from ViewConfiguration's static
 * methods. The two handwriting values fall back to fixed numbers below API 34.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

public final class ViewConfigAdapter implements ViewConfigProvider {
    public final ViewConfiguration viewConfiguration;

    public ViewConfigAdapter(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    @Override
    public final float getMaximumFlingVelocity() {
        return this.viewConfiguration.getScaledMaximumFlingVelocity();
    }

    @Override
    public final long getDoubleTapTimeout() {
        return ViewConfiguration.getDoubleTapTimeout();
    }

    @Override
    public final long getLongPressTimeout() {
        return ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public final float getTouchSlop() {
        return this.viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public final float getHandwritingSlop() {
        // getScaledHandwritingSlop and getScaledHandwritingGestureLineMargin exist only from API
        // 34; older devices get 2.0f and 16.0f, the same on every screen density.
        if (Build.VERSION.SDK_INT >= 34) {
            return this.viewConfiguration.getScaledHandwritingSlop();
        }
        return 2.0f;
    }

    @Override
    public final float getHandwritingGestureLineMargin() {
        if (Build.VERSION.SDK_INT >= 34) {
            return this.viewConfiguration.getScaledHandwritingGestureLineMargin();
        }
        return 16.0f;
    }
}

/*
 * Layout parameters that add per-child flags (pressed, selected, enabled, visible) and horizontal
 * and vertical gravity to BaseLayoutParams. Each of the three constructors only forwards to the
 * matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends BaseLayoutParams {
    public boolean pressed;
    public int horizontalGravity;
    public int verticalGravity;
    public boolean selected;
    public boolean enabled;
    public boolean visible;

    public ExtendedLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}

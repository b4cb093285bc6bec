package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Margin layout params with two added int fields, gravity and extra, which stay 0 unless set. Only
 * the copy constructor from this same type carries gravity over, and no constructor copies extra.
 */
public final class MarginLayoutParams2 extends ViewGroup.MarginLayoutParams {
    public int gravity;
    public int extra;

    public MarginLayoutParams2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MarginLayoutParams2(MarginLayoutParams2 source) {
        super(source);
        this.gravity = 0;
        this.gravity = source.gravity;
    }

    /**
     * Base params of any kind carry no gravity, so it starts at 0.
     */
    public MarginLayoutParams2(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
    }

    public MarginLayoutParams2(int width, int height) {
        super(width, height);
    }
}

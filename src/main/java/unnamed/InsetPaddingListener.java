package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetPaddingListener implements OnApplyWindowInsetsListener {
    public final View view;
    public int heightOffset;
    public int paddingTop;

    /**
     * This form leaves heightOffset at 0, so the height is set to exactly the status bar inset.
     */
    public InsetPaddingListener(View view) {
        this.view = view;
    }

    public InsetPaddingListener(View view, int i, int i2) {
        this.heightOffset = i;
        this.view = view;
        this.paddingTop = i2;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The height is recomputed from heightOffset on every call rather than accumulated. A
        // negative offset leaves the height alone.
        // 519 is systemBars() plus the system overlays type bit (1 << 9).
        int statusBarHeight = insets.getInsets(519).top;
        View v = this.view;
        int heightOffset = this.heightOffset;
        if (heightOffset >= 0) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.height = heightOffset + statusBarHeight;
            v.setLayoutParams(v.getLayoutParams());
        }
        // The top padding is rebuilt from paddingTop each time; for example, 8 plus a 24 inset
        // gives 32.
        v.setPadding(v.getPaddingLeft(), this.paddingTop + statusBarHeight, v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }
}

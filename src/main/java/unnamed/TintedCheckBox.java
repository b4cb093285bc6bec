package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.velvitix.pokerrecorder.R;

public final class TintedCheckBox extends CompoundButtonBase {

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once on first use and then cached, so theme colors are resolved only once. The
        // order must match STATE_LIST: enabled and checked uses the full activated color, enabled
        // and unchecked uses onSurface at 54% over surface, and both disabled states use 38%.
        if (this.tintList == null) {
            int[] colors = new int[4];
            int activated = IdGenerator.resolveColor(this, R.attr.colorControlActivated);
            int onSurface = IdGenerator.resolveColor(this, R.attr.colorOnSurface);
            int surface = IdGenerator.resolveColor(this, R.attr.colorSurface);
            colors[0] = IdGenerator.layerColor(surface, activated, 1.0f);
            colors[1] = IdGenerator.layerColor(surface, onSurface, 0.54f);
            colors[2] = IdGenerator.layerColor(surface, onSurface, 0.38f);
            colors[3] = IdGenerator.layerColor(surface, onSurface, 0.38f);
            this.tintList = new ColorStateList(STATE_LIST, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are reapplied on attach only when no button tint has been set, so an
        // explicit tint is kept.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        this.useMaterialThemeColors = enabled;
        if (enabled) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning theme colors off clears the button tint instead of restoring any earlier
            // tint.
            setButtonTintList(null);
        }
    }

    public TintedCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public ColorStateList tintList;
    /**
     * A negated attribute matches when that state is off. Entries are matched in order and map
     * index for index to the colors.
     */
    public static final int[][] STATE_LIST = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public boolean useMaterialThemeColors;
}

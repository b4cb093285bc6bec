/*
 * Applies the ColorStateList held in the checkbox's o to a drawable, either as the whole list or
 * as the one color chosen for the checkbox's s. Both methods leave the drawable untouched when o
 * is null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class CheckboxTintApplier {
    public DrawableAnimationForwarder tintSpec;
    public final com.google.android.material.checkbox.b button;

    public CheckboxTintApplier(com.google.android.material.checkbox.b checkbox) {
        this.button = checkbox;
    }

    public final void applyTintList(Drawable drawable) {
        ColorStateList colorStateList = button.o;
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    public final void setTintWithState(Drawable drawable) {
        com.google.android.material.checkbox.b checkbox = button;
        ColorStateList colorStateList = checkbox.o;
        if (colorStateList != null) {
            // If no entry matches s, getColorForState falls back to the list's default color.
            drawable.setTint(colorStateList.getColorForState(checkbox.s, colorStateList.getDefaultColor()));
        }
    }
}

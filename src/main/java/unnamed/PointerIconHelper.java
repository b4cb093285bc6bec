/*
 * Sets a View's pointer icon from a PointerIcon2: a PointerIconType supplies its own system icon
 * type, and any other value, null included, gets system type 1000.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconHelper {
    public static final PointerIconHelper INSTANCE = new PointerIconHelper();

    public final void applyPointerIcon(View view, PointerIcon2 pointerIcon) {
        PointerIcon systemIcon;
        Context context = view.getContext();
        if (pointerIcon instanceof PointerIconType) {
            systemIcon = PointerIcon.getSystemIcon(context, ((PointerIconType) pointerIcon).type);
        } else {
            systemIcon = PointerIcon.getSystemIcon(context, 1000);
        }
        // setPointerIcon is skipped when Checks.areEqual reports the view's current icon equal to
        // the new one.
        if (Checks.areEqual(view.getPointerIcon(), systemIcon)) {
            return;
        }
        view.setPointerIcon(systemIcon);
    }
}

/*
 * Value object for a menu row, holding an optional icon and title and a required action callback;
 * equals, hashCode and toString all cover the same three fields.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

public final class AboutMenuItem {
    public final ImageVector icon;
    public final String title;
    public final Function0 action;

    public AboutMenuItem(ImageVector icon, String title, Function0 action) {
        // Only action is null-checked; icon and title may be null, and equals and hashCode
        // tolerate that.
        Checks.checkParameter(action, "action");
        this.icon = icon;
        this.title = title;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutMenuItem)) {
            return false;
        }
        ImageVector otherIcon = ((AboutMenuItem) obj).icon;
        return Checks.areEqual(this.icon, otherIcon) && Checks.areEqual(this.title, ((AboutMenuItem) obj).title) && Checks.areEqual(this.action, ((AboutMenuItem) obj).action);
    }

    @Override
    public final int hashCode() {
        // The hash starts from icon's hash (0 when null) times 31, combines it with title through
        // mixHash, then adds action's hash, so action must be non-null here.
        return this.action.hashCode() + HttpStatusFormatter.mixHash(((this.icon == null ? 0 : this.icon.hashCode()) + 0) * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        ImageVector iconValue = this.icon;
        String str = this.title;
        Function0 function0 = this.action;
        StringBuilder sb = new StringBuilder("AboutMenuItem(icon=");
        sb.append(iconValue);
        sb.append(", title=");
        sb.append(str);
        sb.append(", action=");
        sb.append(function0);
        sb.append(")");
        return sb.toString();
    }
}

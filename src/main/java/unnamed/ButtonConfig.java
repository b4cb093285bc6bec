/*
 * Immutable value holder for a button's title, visibility, forced-read duration and the title
 * shown once that duration completes, with value equality over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonConfig {
    public final String title;
    public final boolean visible;
    public final int forceReadDuration;
    public final String forceReadCompleteTitle;

    public ButtonConfig(int forceReadDuration, boolean visible, String title, String forceReadCompleteTitle) {
        this.title = title;
        this.visible = visible;
        this.forceReadDuration = forceReadDuration;
        this.forceReadCompleteTitle = forceReadCompleteTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonConfig)) {
            return false;
        }
        ButtonConfig buttonConfig = (ButtonConfig) obj;
        // title is dereferenced directly, so it must be non-null, while the completion title is
        // compared null-safely and may be null.
        return this.title.equals(buttonConfig.title) && this.visible == buttonConfig.visible && this.forceReadDuration == buttonConfig.forceReadDuration && Intrinsics.areEqual(this.forceReadCompleteTitle, buttonConfig.forceReadCompleteTitle);
    }

    @Override
    public final int hashCode() {
        // Chains the fields with 31-based multipliers: title*961, plus the visible hash, times 31,
        // plus the duration hash, times 31, plus the completion title's hash, or 0 when that title
        // is null.
        int visibleHash = (this.title.hashCode() * 961 + Boolean.hashCode(this.visible)) * 31;
        int durationHash = (visibleHash + Integer.hashCode(this.forceReadDuration)) * 31;
        String str = this.forceReadCompleteTitle;
        return durationHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ButtonConfig(title=");
        sb.append(this.title);
        // No action field is stored, so the text always reads action=null.
        sb.append(", action=null, isVisible=");
        sb.append(this.visible);
        sb.append(", forceReadDuration=");
        sb.append(this.forceReadDuration);
        sb.append(", forceReadCompleteTitle=");
        return StringHelper.appendTwo(sb, this.forceReadCompleteTitle, ")");
    }
}

/*
 * Immutable pair of a label and an ItemCallback whose equality, hash and text form are all derived
 * from those two fields.
 */
package unnamed;

public final class AccessibilityActionInfo {

    public final String label;
    public final ItemCallback action;

    public AccessibilityActionInfo(String str, final ItemCallback action) {
        this.label = str;
        this.action = action;
    }

    @Override
    public final boolean equals(final Object objX) {
        if (this == objX) {
            return true;
        }
        if (!(objX instanceof AccessibilityActionInfo)) {
            return false;
        }
        final AccessibilityActionInfo accessibilityActionInfo = (AccessibilityActionInfo) objX;
        // Labels are compared first, so a label mismatch returns false without comparing the
        // actions.
        if (!FR.i(this.label, accessibilityActionInfo.label)) {
            return false;
        }

        if (!FR.i(this.action, accessibilityActionInfo.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.label;
        // A null field counts as 0, so label hash 5 with a null action gives 5 * 31 + 0 = 155.
        int result = (str != null ? str.hashCode() : 0) * 31;
        ItemCallback itemCallback = this.action;
        return result + (itemCallback != null ? itemCallback.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}

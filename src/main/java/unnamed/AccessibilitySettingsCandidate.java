/*
 * Holds a route paired with an optional blocked reason, and gives value equality, hashing and a
 * readable form built from those two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AccessibilitySettingsCandidate {

    public final CandidateType route;

    public final String blockedReason;

    /**
     * The route is checked and a null route throws at once, while the blocked reason may be null.
     */
    public AccessibilitySettingsCandidate(CandidateType route, String str) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.route = route;
        this.blockedReason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AccessibilitySettingsCandidate) {
                AccessibilitySettingsCandidate accessibilitySettingsCandidate = (AccessibilitySettingsCandidate) obj;
                // Routes are compared by reference, and the reasons by null-aware equality, so two
                // null reasons count as equal.
                return this.route == accessibilitySettingsCandidate.route && Intrinsics.areEqual(this.blockedReason, accessibilitySettingsCandidate.blockedReason);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null reason adds 0, so for a route hashing to 5 with no reason the result is 155.
        int hashCode = this.route.hashCode() * 31;
        String str = this.blockedReason;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "AccessibilitySettingsCandidate(route=" + this.route + ", blockedReason=" + this.blockedReason + ")";
    }
}

/*
 * Immutable value object holding the app, recording and diagnostic session IDs, the user ID and
 * the recordingUsesAccessibilityOverlay flag. Only appSessionId must be non-null; the other four
 * may be null. equals, hashCode and toString all cover the same five fields, so two snapshots with
 * identical values compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObservabilityContextSnapshot {
    public final String appSessionId;
    public final String diagnosticSessionId;
    public final String recordingSessionId;
    public final Boolean recordingUsesAccessibilityOverlay;
    public final String userId;

    /**
     * Parameter order differs from field declaration order: recordingSessionId comes second,
     * diagnosticSessionId third and the Boolean last.
     */
    public ObservabilityContextSnapshot(
            String appSessionId,
            String recordingSessionId,
            String diagnosticSessionId,
            String userId,
            Boolean bool) {
        // A null appSessionId fails immediately, which lets hashCode call appSessionId.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(appSessionId, "appSessionId");
        this.appSessionId = appSessionId;
        this.recordingSessionId = recordingSessionId;
        this.diagnosticSessionId = diagnosticSessionId;
        this.userId = userId;
        this.recordingUsesAccessibilityOverlay = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObservabilityContextSnapshot)) {
            return false;
        }
        ObservabilityContextSnapshot observabilityContextSnapshot =
                (ObservabilityContextSnapshot) obj;
        // areEqual treats two nulls as equal, so unset optional fields match each other.
        return Intrinsics.areEqual(this.appSessionId, observabilityContextSnapshot.appSessionId)
                && Intrinsics.areEqual(
                        this.recordingSessionId,
                        observabilityContextSnapshot.recordingSessionId)
                && Intrinsics.areEqual(
                        this.diagnosticSessionId,
                        observabilityContextSnapshot.diagnosticSessionId)
                && Intrinsics.areEqual(this.userId, observabilityContextSnapshot.userId)
                && Intrinsics.areEqual(
                        this.recordingUsesAccessibilityOverlay,
                        observabilityContextSnapshot.recordingUsesAccessibilityOverlay);
    }

    @Override
    public final int hashCode() {
        // Uses multiplier 31 and counts each null as 0. For appSessionId "a" (hash 97) with all
        // else null: 97*31 = 3007, then 93217, 2889727 and 89581537, plus 0 for the Boolean.
        int iHashCode = this.appSessionId.hashCode() * 31;
        String str = this.recordingSessionId;
        int withRecording = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String diagnostic = this.diagnosticSessionId;
        int withDiagnostic = (withRecording + (diagnostic == null ? 0 : diagnostic.hashCode())) * 31;
        String user = this.userId;
        int withUser = (withDiagnostic + (user == null ? 0 : user.hashCode())) * 31;
        Boolean bool = this.recordingUsesAccessibilityOverlay;
        return withUser + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ObservabilityContextSnapshot(appSessionId="
                + this.appSessionId
                + ", recordingSessionId="
                + this.recordingSessionId
                + ", diagnosticSessionId="
                + this.diagnosticSessionId
                + ", userId="
                + this.userId
                + ", recordingUsesAccessibilityOverlay="
                + this.recordingUsesAccessibilityOverlay
                + ')';
    }
}

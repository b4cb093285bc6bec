/*
 * Value object describing process state, optional recording and diagnostic session ids and an
 * optional flag for the accessibility overlay, with field-by-field equality, hashing and a
 * readable string form. Only state is hashed without a null check; the other three fields may be
 * null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessStateSummary {
   public final String state;
   public final String recordingSessionId;
   public final String diagnosticSessionId;
   public final Boolean recordingUsesAccessibilityOverlay;

   public ProcessStateSummary(String state, String recordingSessionId, String diagnosticSessionId, Boolean recordingUsesAccessibilityOverlay) {
      this.state = state;
      this.recordingSessionId = recordingSessionId;
      this.diagnosticSessionId = diagnosticSessionId;
      this.recordingUsesAccessibilityOverlay = recordingUsesAccessibilityOverlay;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProcessStateSummary)) {
         return false;
      } else {
         ProcessStateSummary summary = (ProcessStateSummary) other;
         // Intrinsics.areEqual is null-safe, so two null session ids compare as equal.
         if (!Intrinsics.areEqual(this.state, summary.state)) {
            return false;
         } else if (!Intrinsics.areEqual(this.recordingSessionId, summary.recordingSessionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.diagnosticSessionId, summary.diagnosticSessionId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.recordingUsesAccessibilityOverlay, summary.recordingUsesAccessibilityOverlay);
         }
      }
   }

   @Override
   public int hashCode() {
      // A nullable field adds 0 to the hash when it is null.
      int stateHash = this.state.hashCode();
      // The sessionId local is reused below for the diagnostic session id.
      String sessionId = this.recordingSessionId;
      int overlayHash = 0;
      int partHash;
      if (sessionId == null) {
         partHash = 0;
      } else {
         partHash = sessionId.hashCode();
      }

      // The fields are combined as ((s * 31 + r) * 31 + d) * 31 + o; for example, hashes 1, 2, 3
      // and 4 give ((33 * 31 + 3) * 31) + 4 = 31810.
      int result = (stateHash * 31 + partHash) * 31;
      sessionId = this.diagnosticSessionId;
      if (sessionId == null) {
         partHash = 0;
      } else {
         partHash = sessionId.hashCode();
      }

      result = (result + partHash) * 31;
      Boolean usesOverlay = this.recordingUsesAccessibilityOverlay;
      if (usesOverlay != null) {
         overlayHash = usesOverlay.hashCode();
      }

      return result + overlayHash;
   }

   public String toString() {
      return "ProcessStateSummary(state=" + this.state + ", recordingSessionId=" + this.recordingSessionId + ", diagnosticSessionId=" + this.diagnosticSessionId + ", recordingUsesAccessibilityOverlay=" + this.recordingUsesAccessibilityOverlay + ')';
   }
}

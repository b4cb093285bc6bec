/*
 * Immutable value recording whether a tutorial exposure happened, when it happened, the shown
 * count at that moment, the follow-up action and its time, and whether the first successful
 * recording was already tracked. New states are built through copy$default rather than by changing
 * fields. equals, hashCode and toString all cover the same six fields, so states with equal fields
 * behave the same as map keys and in comparisons.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AIRecordTutorialAttributionState {
    public final long actionAtMs;
    public final String action;
    public final boolean firstSuccessfulRecordingTracked;
    public final boolean hasExposure;
    public final long exposureAtMs;
    public final int shownCountAtExposure;

    public AIRecordTutorialAttributionState(boolean hasExposure, long exposureAtMs, String action, long actionAtMs, int shownCountAtExposure, boolean firstSuccessfulRecordingTracked) {
        this.hasExposure = hasExposure;
        this.exposureAtMs = exposureAtMs;
        this.action = action;
        this.actionAtMs = actionAtMs;
        this.shownCountAtExposure = shownCountAtExposure;
        this.firstSuccessfulRecordingTracked = firstSuccessfulRecordingTracked;
    }

    // A set mask bit keeps the state's own value; the flags otherwise become true.
    public static AIRecordTutorialAttributionState copy$default(AIRecordTutorialAttributionState state, long exposureAtMs, String action, long actionAtMs, int shownCountAtExposure, int mask) {
        // Mask bits map to fields in parameter order: 1 hasExposure, 2 exposureAtMs, 4 action, 8
        // actionAtMs, 16 shownCountAtExposure and 32 firstSuccessfulRecordingTracked. For example,
        // mask 62 gives a copy whose only change is hasExposure becoming true, and mask 63 gives
        // an exact copy.
        boolean hasExposure = true;
        if ((mask & 1) != 0) {
            hasExposure = state.hasExposure;
        }
        if ((mask & 2) != 0) {
            exposureAtMs = state.exposureAtMs;
        }
        if ((mask & 4) != 0) {
            action = state.action;
        }
        if ((mask & 8) != 0) {
            actionAtMs = state.actionAtMs;
        }
        if ((mask & 16) != 0) {
            shownCountAtExposure = state.shownCountAtExposure;
        }
        boolean firstSuccessfulRecordingTracked = true;
        if ((mask & 32) != 0) {
            firstSuccessfulRecordingTracked = state.firstSuccessfulRecordingTracked;
        }
        return new AIRecordTutorialAttributionState(hasExposure, exposureAtMs, action, actionAtMs, shownCountAtExposure, firstSuccessfulRecordingTracked);
    }

    @Override
    public final String toString() {
        return "AIRecordTutorialAttributionState(hasExposure=" + this.hasExposure + ", exposureAtMs=" + this.exposureAtMs + ", action=" + this.action + ", actionAtMs=" + this.actionAtMs + ", shownCountAtExposure=" + this.shownCountAtExposure + ", firstSuccessfulRecordingTracked=" + this.firstSuccessfulRecordingTracked + ")";
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares is folded in here through the hash helpers with
        // multiplier 31, so equal states always hash alike.
        int triple = HashHelper.hashLong(Boolean.hashCode(this.hasExposure) * 31, this.exposureAtMs, 31);
        return Boolean.hashCode(this.firstSuccessfulRecordingTracked) + HashHelper.hashInt(this.shownCountAtExposure, HashHelper.hashLong(HttpStatusFormatter.mixString(triple, 31, this.action), this.actionAtMs, 31), 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AIRecordTutorialAttributionState)) {
            return false;
        }
        AIRecordTutorialAttributionState aIRecordTutorialAttributionState = (AIRecordTutorialAttributionState) other;
        // action goes through Intrinsics.areEqual, so two null actions count as equal; the other
        // five fields are primitives compared directly.
        if (this.hasExposure != aIRecordTutorialAttributionState.hasExposure || this.exposureAtMs != aIRecordTutorialAttributionState.exposureAtMs || !Intrinsics.areEqual(this.action, aIRecordTutorialAttributionState.action) || this.actionAtMs != aIRecordTutorialAttributionState.actionAtMs || this.shownCountAtExposure != aIRecordTutorialAttributionState.shownCountAtExposure || this.firstSuccessfulRecordingTracked != aIRecordTutorialAttributionState.firstSuccessfulRecordingTracked) {
            return false;
        }
        return true;
    }
}

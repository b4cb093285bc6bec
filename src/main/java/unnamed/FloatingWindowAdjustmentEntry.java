/*
 * Immutable value pairing a player count and a deck count with a FloatingWindowAdjustment.
 * Equality and hashing use all three fields, and a second constructor serves generated
 * deserialization.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class FloatingWindowAdjustmentEntry {
    public final FloatingWindowAdjustment adjustment;
    public final int deckCount;
    public final int playerCount;
    public static final AdjustmentEntryCompanion Companion = new AdjustmentEntryCompanion();

    /**
     * Deserialization path: seen0 is a bitmask of the fields present, and all three low bits must
     * be set. A value such as 3, whose bit 4 is clear, fails with a missing-field exception.
     */
    public FloatingWindowAdjustmentEntry(int seen0, int playerCount, int deckCount, FloatingWindowAdjustment adjustment) {
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, AdjustmentEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.playerCount = playerCount;
        this.deckCount = deckCount;
        this.adjustment = adjustment;
    }

    /**
     * Direct constructor. It rejects a null adjustment before storing the three values.
     */
    public FloatingWindowAdjustmentEntry(int playerCount, int deckCount, FloatingWindowAdjustment adjustment) {
        Intrinsics.checkNotNullParameter(adjustment, "adjustment");
        this.playerCount = playerCount;
        this.deckCount = deckCount;
        this.adjustment = adjustment;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FloatingWindowAdjustmentEntry)) {
            return false;
        }
        FloatingWindowAdjustmentEntry adjustmentEntry = (FloatingWindowAdjustmentEntry) object;
        if (this.playerCount != adjustmentEntry.playerCount) {
            return false;
        }
        if (this.deckCount != adjustmentEntry.deckCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adjustment, adjustmentEntry.adjustment)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the fields in the order playerCount, deckCount, adjustment. With 2 players and
        // 1 deck this is (2*31 + 1)*31 = 1953 plus the adjustment's hash.
        return this.adjustment.hashCode() + (Integer.hashCode(this.playerCount) * 31 + this.deckCount) * 31;
    }

    public final String toString() {
        return "FloatingWindowAdjustmentEntry(playerCount=" + this.playerCount + ", deckCount=" + this.deckCount + ", adjustment=" + this.adjustment + ")";
    }
}

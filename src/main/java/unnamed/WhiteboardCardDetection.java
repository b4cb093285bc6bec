/*
 * Immutable value pairing recognized cards with whiteboard statistics, with value-based equals,
 * hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.service.PokerImageProcessor;

import java.util.List;

public final class WhiteboardCardDetection {
    public final List<PokerImageProcessor.RecognizedCard> cards;
    public final WhiteboardStats stats;

    public WhiteboardCardDetection(List<PokerImageProcessor.RecognizedCard> list, WhiteboardStats whiteboardStats) {
        this.cards = list;
        this.stats = whiteboardStats;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof WhiteboardCardDetection)) {
            return false;
        }

        WhiteboardCardDetection whiteboardCardDetection = (WhiteboardCardDetection) obj;
        // Intrinsics.areEqual is null-safe and uses equals, so two detections are equal when the
        // lists match element by element and the stats are equal.
        if (!Intrinsics.areEqual(this.cards, whiteboardCardDetection.cards)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.stats, whiteboardCardDetection.stats)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode directly, so a null field throws here. Example: a
        // cards hash of 2 and a stats hash of 5 give 5 + 62 = 67.
        return this.stats.hashCode() + (this.cards.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WhiteboardCardDetection(cards=" + this.cards + ", stats=" + this.stats + ")";
    }
}

/*
 * Immutable result of card recognition postprocessing: the recognized cards plus per-stage timings
 * and optional scan stats for eagle, dragon, whiteboard and shishou. toMap flattens the timing and
 * stats data into an ordered map for reporting and leaves the card list out. equals, hashCode and
 * toString cover all eight fields. Every field except cards and whiteboardSourceRetainMs may be
 * null, and a null stat becomes a null map value rather than a missing key.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import com.velvitix.pokerrecorder.service.PokerImageProcessor;

import java.util.List;

public final class PostprocessedCards {
    /**
     * Must be non-null, because hashCode calls cards.hashCode() directly.
     */
    public final List<PokerImageProcessor.RecognizedCard> cards;
    public final Long cardSuitMs;
    public final Long eagleMs;
    public final SpecialCardScanStats eagle;
    public final SpecialCardScanStats dragon;
    public final WhiteboardStats whiteboard;
    /**
     * Primitive, so it always has a value; toMap boxes it and equals compares it with
     * Double.compare.
     */
    public final double whiteboardSourceRetainMs;
    public final SpecialCardScanStats shishou;

    public PostprocessedCards(
            List<PokerImageProcessor.RecognizedCard> cards,
            Long cardSuitMs,
            Long eagleMs,
            SpecialCardScanStats eagle,
            SpecialCardScanStats dragon,
            WhiteboardStats whiteboard,
            double whiteboardSourceRetainMs,
            SpecialCardScanStats shishou
    ) {
        this.cards = cards;
        this.cardSuitMs = cardSuitMs;
        this.eagleMs = eagleMs;
        this.eagle = eagle;
        this.dragon = dragon;
        this.whiteboard = whiteboard;
        this.whiteboardSourceRetainMs = whiteboardSourceRetainMs;
        this.shishou = shishou;
    }

    /**
     * Builds a LinkedHashMap whose ten top-level keys keep the order of the array below, so the
     * output order is stable; nested stats come from each stats object's own toMap.
     */
    public final LinkedHashMap toMap() {
        Pair cardSuit = new Pair("cardSuitMs", this.cardSuitMs);
        Pair eagleMs = new Pair("eagleMs", this.eagleMs);
        
        // eagle and shishou are nested through SpecialCardScanStats.toMap, so their inner keys are
        // whatever that method produces.
        SpecialCardScanStats eagle = this.eagle;
        LinkedHashMap eagleMap = eagle != null ? eagle.toMap() : null;
        Pair eagleStats = new Pair("eagle", eagleMap);
        
        SpecialCardScanStats dragon = this.dragon;
        // Dragon timings also appear as top-level keys next to the nested dragon map; all three
        // are null when dragon is null.
        Pair dragonCopyMs = new Pair("dragonCopyMs", dragon != null ? dragon.copyMs : null);
        Pair dragonMaskMs = new Pair("dragonMaskMs", dragon != null ? dragon.maskMs : null);
        Pair dragonSearchMs = new Pair("dragonSearchMs", dragon != null ? dragon.searchMs : null);
        
        LinkedHashMap dragonMap = dragon != null ? dragon.toMap() : null;
        Pair dragonStats = new Pair("dragon", dragonMap);
        
        WhiteboardStats whiteboard = this.whiteboard;
        // Stays null when there are no whiteboard stats, so the whiteboard key then maps to null.
        LinkedHashMap whiteboardMap = null;
        
        if (whiteboard != null) {
            // Whiteboard stats are flattened here into twenty keys in this fixed order, from the
            // enabled flag and stage timings to the counts, error and skippedReason.
            Pair[] whiteboardPairs = new Pair[]{
                new Pair("enabled", whiteboard.enabled),
                new Pair("totalMs", whiteboard.totalMs),
                new Pair("copyMs", whiteboard.copyMs),
                new Pair("lockMs", whiteboard.lockMs),
                new Pair("convertMs", whiteboard.convertMs),
                new Pair("maskMs", whiteboard.maskMs),
                new Pair("componentsMs", whiteboard.componentsMs),
                new Pair("templateMs", whiteboard.templateMs),
                new Pair("searchMs", whiteboard.searchMs),
                new Pair("validationMs", whiteboard.validationMs),
                new Pair("nativeMs", whiteboard.nativeMs),
                new Pair("roiCount", whiteboard.roiCount),
                new Pair("roiPixels", whiteboard.roiPixels),
                new Pair("componentCount", whiteboard.componentCount),
                new Pair("candidateCount", whiteboard.candidateCount),
                new Pair("windowCount", whiteboard.windowCount),
                new Pair("reusedWindows", whiteboard.reusedWindows),
                new Pair("hitCount", whiteboard.hitCount),
                new Pair("error", whiteboard.error),
                new Pair("skippedReason", whiteboard.skippedReason)
            };
            whiteboardMap = MapsKt.linkedMapOf(whiteboardPairs);
        }
        
        Pair whiteboardStats = new Pair("whiteboard", whiteboardMap);
        
        SpecialCardScanStats shishou = this.shishou;
        LinkedHashMap shishouMap = shishou != null ? shishou.toMap() : null;
        Pair shishouStats = new Pair("shishou", shishouMap);
        
        // Key order is cardSuitMs, eagleMs, eagle, the three dragon timings, dragon, whiteboard,
        // shishou, and finally whiteboardSourceRetainMs.
        Pair[] pairs = new Pair[]{
            cardSuit,
            eagleMs,
            eagleStats,
            dragonCopyMs,
            dragonMaskMs,
            dragonSearchMs,
            dragonStats,
            whiteboardStats,
            shishouStats,
            new Pair("whiteboardSourceRetainMs", this.whiteboardSourceRetainMs)
        };
        return MapsKt.linkedMapOf(pairs);
    }

    /**
     * Compares fields in declaration order with null-safe checks and stops at the first
     * difference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PostprocessedCards)) {
            return false;
        } else {
            PostprocessedCards cards = (PostprocessedCards) other;
            if (!Intrinsics.areEqual(this.cards, cards.cards)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cardSuitMs, cards.cardSuitMs)) {
                return false;
            } else {
                // Both labeled breaks end in false. The two labels only separate the double
                // mismatch from the object mismatches, and true is returned only after shishou
                // matches as well.
                retainMismatch: {
                    mismatch: {
                        if (!Intrinsics.areEqual(this.eagleMs, cards.eagleMs)) {
                            break mismatch;
                        }

                        if (!Intrinsics.areEqual(this.eagle, cards.eagle)) {
                            break mismatch;
                        }

                        if (!Intrinsics.areEqual(this.dragon, cards.dragon)) {
                            break mismatch;
                        }

                        if (!Intrinsics.areEqual(this.whiteboard, cards.whiteboard)) {
                            break mismatch;
                        }

                        // Double.compare treats two NaN values as equal and 0.0 as different from
                        // -0.0, unlike ==.
                        if (Double.compare(this.whiteboardSourceRetainMs, cards.whiteboardSourceRetainMs) != 0) {
                            break retainMismatch;
                        }

                        if (Intrinsics.areEqual(this.shishou, cards.shishou)) {
                            return true;
                        }
                    }

                    return false;
                }

                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each field is added and then multiplied by 31 in declaration order, and null Long and
        // stats fields add 0; for example, with cardSuitMs null the second step is
        // (cards.hashCode() * 31 + 0) * 31.
        int hash = this.cards.hashCode() * 31;
        Long timing = this.cardSuitMs;
        int cardSuitHash;
        if (timing == null) {
            cardSuitHash = 0;
        } else {
            cardSuitHash = timing.hashCode();
        }

        int combined = (hash + cardSuitHash) * 31;
        timing = this.eagleMs;
        int eagleMsHash;
        if (timing == null) {
            eagleMsHash = 0;
        } else {
            eagleMsHash = timing.hashCode();
        }

        combined = (combined + eagleMsHash) * 31;
        SpecialCardScanStats stats = this.eagle;
        int eagleHash;
        if (stats == null) {
            eagleHash = 0;
        } else {
            eagleHash = stats.hashCode();
        }

        combined = (combined + eagleHash) * 31;
        stats = this.dragon;
        int dragonHash;
        if (stats == null) {
            dragonHash = 0;
        } else {
            dragonHash = stats.hashCode();
        }

        combined = (combined + dragonHash) * 31;
        WhiteboardStats whiteboard = this.whiteboard;
        int whiteboardHash;
        if (whiteboard == null) {
            whiteboardHash = 0;
        } else {
            whiteboardHash = whiteboard.hashCode();
        }

        // The double is folded in through HttpStatusFormatter.hashWithDouble with factor 31, and
        // shishou is then added last with no further multiply.
        combined = HttpStatusFormatter.hashWithDouble((combined + whiteboardHash) * 31, 31, this.whiteboardSourceRetainMs);
        stats = this.shishou;
        int shishouHash;
        if (stats == null) {
            shishouHash = 0;
        } else {
            shishouHash = stats.hashCode();
        }

        return combined + shishouHash;
    }

    /**
     * Lists all eight fields in declaration order, using each field's own toString.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PostprocessedCards(cards=");
        builder.append(this.cards);
        builder.append(", cardSuitMs=");
        builder.append(this.cardSuitMs);
        builder.append(", eagleMs=");
        builder.append(this.eagleMs);
        builder.append(", eagle=");
        builder.append(this.eagle);
        builder.append(", dragon=");
        builder.append(this.dragon);
        builder.append(", whiteboard=");
        builder.append(this.whiteboard);
        builder.append(", whiteboardSourceRetainMs=");
        builder.append(this.whiteboardSourceRetainMs);
        builder.append(", shishou=");
        builder.append(this.shishou);
        builder.append(')');
        return builder.toString();
    }
}

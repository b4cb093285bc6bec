/*
 * Holds one glyph match outcome: a result string, width and height expand flags, and an optional
 * best MSE, all in final fields. Two matches are equal when all four fields are equal, and
 * hashCode and toString read the same fields. The mask constructor always leaves result and
 * bestMse null.
 */
package unnamed;

import java.util.Objects;

public final class GlyphMatch {
    public final String result;
    public final boolean expandWidth;
    public final boolean expandHeight;
    /**
     * May be null, as the mask constructor always leaves it.
     */
    public final Double bestMse;

    // Bits 2 and 4 of the mask fall back to false for the matching flag.
    public GlyphMatch(int mask, boolean expandWidth, boolean expandHeight) {
        // For example, mask 6 with both flags true gives false for both, while mask 0 keeps both
        // flags; other mask bits have no effect.
        this(null, (mask & 2) != 0 ? false : expandWidth, (mask & 4) != 0 ? false : expandHeight, null);
    }

    public GlyphMatch(String result, boolean expandWidth, boolean expandHeight, Double bestMse) {
        this.result = result;
        this.expandWidth = expandWidth;
        this.expandHeight = expandHeight;
        this.bestMse = bestMse;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GlyphMatch)) {
            return false;
        }
        GlyphMatch other = (GlyphMatch) o;
        // Objects.equals makes two null results count as equal.
        if (!Objects.equals(result, other.result)) {
            return false;
        }
        if (expandWidth != other.expandWidth) {
            return false;
        }
        if (expandHeight != other.expandHeight) {
            return false;
        }
        if (!Objects.equals(bestMse, other.bestMse)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String result = this.result;
        // Uses the same fields that equals compares, so equal matches get equal hashes; a null
        // result contributes 0.
        int hash = HashCodes.mix(HashCodes.mix((result == null ? 0 : result.hashCode()) * 31, 31, expandWidth), 31,
                expandHeight);
        Double bestMse = this.bestMse;
        // A null bestMse adds 0, which mirrors the null-tolerant comparison in equals.
        return hash + (bestMse != null ? bestMse.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GlyphMatch(result=" + result + ", expandWidth=" + expandWidth + ", expandHeight=" + expandHeight
                + ", bestMse=" + bestMse + ")";
    }
}

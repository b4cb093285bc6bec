/*
 * Immutable pair of a HighlightedText and an OffsetMapper, with equals, hashCode and toString over
 * both fields, text first.
 */
package unnamed;

public final class TransformedText {
    public final OffsetMapper offsetMapping;
    public final HighlightedText text;

    public TransformedText(HighlightedText highlightedText, OffsetMapper offsetMapping) {
        this.text = highlightedText;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransformedText)) {
            return false;
        }
        TransformedText transformedText = (TransformedText) obj;
        if (!StringChecks.areEqual(this.text, transformedText.text)) {
            return false;
        }
        if (!StringChecks.areEqual(this.offsetMapping, transformedText.offsetMapping)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 times the text hash plus the mapping hash, e.g. hashes 2 and 5 give 67; both fields
        // must be non-null or this throws NullPointerException.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
    }
}

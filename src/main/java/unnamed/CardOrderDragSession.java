/*
 * Immutable snapshot of a drag over an ordered list of card labels: the dragged label, the current
 * order, the hovered label with the time it was entered, and a dragging flag. Changes are made by
 * building new instances through the static copy. Equality and hashing cover all five fields, so
 * two snapshots holding the same values compare equal.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CardOrderDragSession {
    public final List<String> currentOrderedLabels;
    public final String draggedLabel;
    public final Long hoverTargetEnteredAtMillis;
    public final String hoverTargetLabel;
    public final boolean isDragging;

    // bits of the mask choose which values are taken over from the given session
    public static CardOrderDragSession copy(CardOrderDragSession cardOrderDragSession, List<String> list, String str2, Long l, int i) {
        // Bit 1 keeps the old draggedLabel, and without it the label becomes null; the caller's
        // str2 and l always become the new hover label and entry time, whatever the mask.
        String str = (i & 1) != 0 ? cardOrderDragSession.draggedLabel : null;
        // Bit 2 keeps the old order and ignores list; e.g. mask 19 (1 | 2 | 16) keeps label, order
        // and dragging flag and replaces only the hover values.
        List<String> labels = (i & 2) != 0 ? cardOrderDragSession.currentOrderedLabels : list;
        // Bit 16 keeps isDragging, and without it the flag becomes false; bits 4 and 8 change
        // nothing here.
        boolean z = (i & 16) != 0 ? cardOrderDragSession.isDragging : false;
        // Can only fail when bit 2 is clear and list is null, because the constructor already
        // rejects a null stored order.
        Intrinsics.checkNotNullParameter(labels, "currentOrderedLabels");
        return new CardOrderDragSession(str, labels, str2, l, z);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardOrderDragSession)) {
            return false;
        }
        CardOrderDragSession cardOrderDragSession = (CardOrderDragSession) obj;
        return Intrinsics.areEqual(this.draggedLabel, cardOrderDragSession.draggedLabel) && Intrinsics.areEqual(this.currentOrderedLabels, cardOrderDragSession.currentOrderedLabels) && Intrinsics.areEqual(this.hoverTargetLabel, cardOrderDragSession.hoverTargetLabel) && Intrinsics.areEqual(this.hoverTargetEnteredAtMillis, cardOrderDragSession.hoverTargetEnteredAtMillis) && this.isDragging == cardOrderDragSession.isDragging;
    }

    @Override
    public int hashCode() {
        String str = this.draggedLabel;
        // Chains the field hashes with multiplier 31 in the same order that equals compares them,
        // with null fields counting as 0; the list's share goes through HashUtils.combine.
        int hashCode = HashUtils.combine(this.currentOrderedLabels, (str == null ? 0 : str.hashCode()) * 31, 31);
        String str2 = this.hoverTargetLabel;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l = this.hoverTargetEnteredAtMillis;
        return ((hashCode2 + (l != null ? l.hashCode() : 0)) * 31) + Boolean.hashCode(this.isDragging);
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("CardOrderDragSession(draggedLabel=").append(this.draggedLabel).append(", currentOrderedLabels=")
                .append(this.currentOrderedLabels).append(", hoverTargetLabel=").append(this.hoverTargetLabel).append(", hoverTargetEnteredAtMillis=").append(this.hoverTargetEnteredAtMillis)
                .append(", isDragging="), this.isDragging, ")");
    }

    public CardOrderDragSession(String str, List<String> currentOrderedLabels, String str2, Long l, boolean z) {
        Intrinsics.checkNotNullParameter(currentOrderedLabels, "currentOrderedLabels");
        this.draggedLabel = str;
        this.currentOrderedLabels = currentOrderedLabels;
        this.hoverTargetLabel = str2;
        this.hoverTargetEnteredAtMillis = l;
        this.isDragging = z;
    }

    public CardOrderDragSession(List<String> list, int i, String str) {
        // Bit 1 of i discards str, and bit 16 makes isDragging false, otherwise true; hover values
        // start null. E.g. i = 0 gives a dragging session for str, and i = 17 gives a non-dragging
        // one with no label.
        this((i & 1) != 0 ? null : str, list, null, null, (i & 16) == 0);
    }
}

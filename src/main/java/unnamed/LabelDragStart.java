/*
 * Begins dragging one label when invoked with the pointer's position as a PackedOffset. It looks
 * up the captured key in the labels map and, if there is an entry, cancels any previous drag job,
 * then writes the key, size, start point, position, origin and a new drag state into the captured
 * holders. Those writes are the only way its result reaches other code. An unknown key changes no
 * holder, and either way it returns cF0.a.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LabelDragStart implements HL {
    public final String $key;
    public final MutableValue $labels$delegate;
    public final MutableValue $dragJob$delegate;
    public final MutableValue $draggedLabel$delegate;
    public final MutableValue $draggedSize$delegate;
    public final MutableValue $dragStart$delegate;
    public final MutableValue $dragPosition$delegate;
    public final MutableValue $dragOrigin$delegate;
    public final MutableValue $dragging$delegate;
    public final MutableValue $labelList$delegate;
    public final MutableValue $dragState$delegate;

    /**
     * Arguments are stored by position, so callers must pass the holders in exactly this order;
     * swapped holders would still compile and write the wrong values.
     */
    public LabelDragStart(String str, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, MutableValue mutableValue4, MutableValue mutableValue5, MutableValue mutableValue6, MutableValue mutableValue7, MutableValue mutableValue8, MutableValue mutableValue9, MutableValue mutableValue10) {
        this.$key = str;
        this.$labels$delegate = mutableValue;
        this.$dragJob$delegate = mutableValue2;
        this.$draggedLabel$delegate = mutableValue3;
        this.$draggedSize$delegate = mutableValue4;
        this.$dragStart$delegate = mutableValue5;
        this.$dragPosition$delegate = mutableValue6;
        this.$dragOrigin$delegate = mutableValue7;
        this.$dragging$delegate = mutableValue8;
        this.$labelList$delegate = mutableValue9;
        this.$dragState$delegate = mutableValue10;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast directly, so anything but a PackedOffset throws ClassCastException
        // before any holder is touched.
        long j = ((PackedOffset) obj).packed;
        float f = FloatingWindowEditorKt.rowHeight;
        Map labelInfos = (Map) this.$labels$delegate.getValue();
        String str = this.$key;
        LabelInfo labelInfo = (LabelInfo) labelInfos.get(str);
        if (labelInfo != null) {
            // Cancel any running job before starting a new drag
            JobHandle jobHandle = (JobHandle) this.$dragJob$delegate.getValue();
            if (jobHandle != null) {
                jobHandle.cancel(null);
            }
            this.$draggedLabel$delegate.setValue(str);
            this.$draggedSize$delegate.setValue(new PackedSize(labelInfo.size));
            this.$dragStart$delegate.setValue(new PackedOffset(j));
            LabelBounds labelBounds = labelInfo.bounds;
            // The position is the label's bounds offset combined with the pointer offset through
            // PackedOffset.plus, while the origin below keeps the bounds offset alone.
            this.$dragPosition$delegate.setValue(new PackedOffset(PackedOffset.plus(labelBounds.offset(), j)));
            this.$dragOrigin$delegate.setValue(new PackedOffset(labelBounds.offset()));
            // dragging turns true after the position values are written and before the drag state
            // is.
            this.$dragging$delegate.setValue(Boolean.TRUE);
            List labelList = (List) this.$labelList$delegate.getValue();
            FR.r(labelList, "labels");
            FR.r(str, "draggedLabel");
            this.$dragState$delegate.setValue(new LabelDragState(labelList, 12, str));
        }
        return cF0.a;
    }
}

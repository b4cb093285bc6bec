/*
 * Answers scroll-item queries from the current layout of a StateMachine: item count, the first
 * item's index, emptiness, an estimate of how many lines fit in the viewport, and the span count.
 * Each call reads getLayout() afresh, so results follow the latest layout.
 */
package unnamed;

import java.util.List;

public final class GridMeasureHelper implements ScrollableItemInfo {
    public final StateMachine measurable;

    public GridMeasureHelper(StateMachine measurable) {
        this.measurable = measurable;
    }

    @Override // unnamed.ScrollableItemInfo
    public final int getItemCount() {
        // The count comes from the layout's ellipsisIndex field.
        return measurable.getLayout().ellipsisIndex;
    }

    @Override // unnamed.ScrollableItemInfo
    public final int getFirstSpan() {
        List items = (List) measurable.getLayout().payload;
        GridItemInfo first = (GridItemInfo) IterableUtils.first(items);
        return first.index;
    }

    @Override // unnamed.ScrollableItemInfo
    public final boolean hasItems() {
        List items = (List) measurable.getLayout().payload;
        return !items.isEmpty();
    }

    @Override // unnamed.ScrollableItemInfo
    public final int getMainAxisSpan() {
        StateMachine state = this.measurable;
        List items = (List) state.getLayout().payload;
        if (items.isEmpty()) {
            return 0;
        }
        ScrollableTextLayout layout = state.getLayout();
        // packedSize holds two 32-bit halves. Vertical layouts take the low half as the main-axis
        // viewport size; other layouts take the high half.
        int viewportMain = (int) (layout.textStyle == LayoutOrientation.Vertical ? layout.packedSize() & 4294967295L : layout.packedSize() >> 32);

        ScrollableTextLayout lineLayout = state.getLayout();
        List lineItems = (List) lineLayout.payload;
        int idx = 0, total = 0, samples = 0;
        boolean wantVertical = lineLayout.textStyle == LayoutOrientation.Vertical;
        // 逐行取主轴方向最大尺寸，求平均行尺寸
        while (idx < lineItems.size()) {
            int index = ClampUtils.pickAnchorValue(wantVertical, lineLayout, idx);
            if (index == -1){
                ++idx;
                continue;
            }
            int maxLen = 0;
            int jdx = idx;
            while ((jdx < lineItems.size()) && (ClampUtils.pickAnchorValue(wantVertical, lineLayout, jdx) == index)){
                GridItemInfo item = (GridItemInfo) lineItems.get(jdx);
                long data = wantVertical ? (item.size & MAX_U32) : (item.size >> 32);
                maxLen = Math.max(maxLen, (int) data);
                ++jdx;
            }
            total += maxLen;
            ++samples;
            idx = jdx;
        }
        int avg = samples != 0 ? total / samples : 0;
        // Divides the viewport by lastLineIndex plus the average and clamps the result to at least
        // 1. Viewport 1000, lastLineIndex 5 and average 55 give 1000 / 60 = 16; a zero divisor
        // yields 0, which is then raised to 1.
        int segments = lineLayout.lastLineIndex + avg;
        int perLine = (segments != 0) ? (viewportMain / segments) : segments;
        return perLine >= 1 ? perLine : 1;
    }

    private static final long MAX_U32 = 0xFFFFFFFFL;

    @Override // unnamed.ScrollableItemInfo
    public final int getCrossAxisSpan() {
        return measurable.spanState.getSpanCount();
    }
}

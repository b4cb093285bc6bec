/*
 * Answers paging questions from the dispatcher's current layout info: the column count from
 * viewport and item extent, the total items, the last visible index and a non-negative scroll
 * offset.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class PagerInfoAdapter implements PagerInfo {
    public final Dispatcher dispatcher;

    public PagerInfoAdapter(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // unnamed.PagerInfo
    public final int getColumnCount() {
        Dispatcher dispatcher = this.dispatcher;
        // No visible items means no columns, even if totalItemsCount is positive.
        if (((List) dispatcher.getLayoutInfo().visibleItems).isEmpty()) {
            return 0;
        }
        int viewport = UiUtils.viewportExtent(dispatcher.getLayoutInfo());
        int itemSize = ComposeUtils2.itemExtent(dispatcher.getLayoutInfo());
        // A zero item extent would divide by zero, so one column is reported instead.
        if (itemSize == 0) {
            return 1;
        }
        // A 1000 px viewport with 300 px items gives 3; a viewport smaller than one item still
        // gives 1.
        int columns = Math.max(1, viewport / itemSize);
        return columns;
    }

    @Override // unnamed.PagerInfo
    public final int getItemCount() {
        return this.dispatcher.getLayoutInfo().totalItemsCount;
    }

    @Override // unnamed.PagerInfo
    public final int getLastIndex() {
        // The last visible index is capped at itemCount - 1, so it never exceeds the total count.
        int itemCount = getItemCount() - 1;
        return Math.min(itemCount, ((VisibleItem) CollectionUtils2.last((List) this.dispatcher.getLayoutInfo().visibleItems)).index);
    }

    @Override // unnamed.PagerInfo
    public final int getScrollOffset() {
        // Negative offsets are clamped to 0.
        return Math.max(0, this.dispatcher.offsetState.get());
    }

    @Override // unnamed.PagerInfo
    public final boolean hasItems() {
        return !((Collection) this.dispatcher.getLayoutInfo().visibleItems).isEmpty();
    }
}

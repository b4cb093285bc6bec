/*
 * Exposes a RecyclerView to accessibility services through its layout manager. The node gets
 * scroll actions and a collection size, events get layout manager details, and forward or backward
 * scroll actions move the list by one page. Each hook adds nothing while adapter updates are
 * pending or no layout manager is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final RecyclerView mRecyclerView;
    public ItemDelegate mItemDelegate;

    /**
     * Reuses an ItemDelegate that is already set on the field; otherwise it creates one bound to
     * this delegate.
     */
    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        ItemDelegate itemDelegate = this.mItemDelegate;
        if (itemDelegate != null) {
            this.mItemDelegate = itemDelegate;
            return;
        }
        this.mItemDelegate = new ItemDelegate(this);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // The event is also skipped when the host is not a RecyclerView, so layout manager details
        // are added only for a list with no pending adapter changes.
        if (host instanceof RecyclerView && !mRecyclerView.hasPendingAdapterUpdates()) {
            RecyclerView rv = (RecyclerView) host;
            if (rv.getLayoutManager() != null) {
                rv.getLayoutManager().onInitializeAccessibilityEvent(event);
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The base delegate fills the platform node first, and the steps below only add to it.
        this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, info.mInfo);
        RecyclerView rv = this.mRecyclerView;
        if (!rv.hasPendingAdapterUpdates() && rv.getLayoutManager() != null) {
            LayoutManager lm = rv.getLayoutManager();
            RecyclerView recyclerView = lm.mRecyclerView;
            Recycler recycler = recyclerView.mRecycler;
            // 8192 and 4096 are the platform's backward and forward scroll actions, and each is
            // offered only in a direction the list can still scroll.
            if (recyclerView.canScrollVertically(-1) || lm.mRecyclerView.canScrollHorizontally(-1)) {
                info.addAction(8192);
                info.setScrollable(true);
            }
            if (lm.mRecyclerView.canScrollVertically(1) || lm.mRecyclerView.canScrollHorizontally(1)) {
                info.addAction(4096);
                info.setScrollable(true);
            }
            State state = recyclerView.mState;
            // Row and column counts come from the layout manager, and the collection is flat with
            // selection mode 0.
            AccessibilityNodeInfo.CollectionInfo obtain = AccessibilityNodeInfo.CollectionInfo.obtain(lm.getRowCountForAccessibility(recycler, state), lm.getColumnCountForAccessibility(recycler, state), false, 0);
            info.mInfo.setCollectionInfo(obtain);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // A superclass handler that consumes the action takes precedence.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        RecyclerView rv = this.mRecyclerView;
        if (!rv.hasPendingAdapterUpdates() && rv.getLayoutManager() != null) {
            LayoutManager lm = rv.getLayoutManager();
            RecyclerView recyclerView = lm.mRecyclerView;
            Recycler recycler = recyclerView.mRecycler;
            int scrollY = 0;
            int scrollX = 0;
            // Any action other than forward or backward scroll leaves both offsets at zero and
            // returns false.
            if (action != 4096) {
                if (action == 8192) {
                    if (recyclerView.canScrollVertically(-1)) {
                        // One page is the layout manager's size minus its padding, negated for
                        // backward: a height of 1000 with paddings of 16 and 24 gives -960.
                        scrollY = -(lm.mHeight - lm.getPaddingTop() - lm.getPaddingBottom());
                    }
                    if (lm.mRecyclerView.canScrollHorizontally(-1)) {
                        scrollX = -(lm.mWidth - lm.getPaddingLeft() - lm.getPaddingRight());
                    }
                }
            } else {
                if (recyclerView.canScrollVertically(1)) {
                    scrollY = lm.mHeight - lm.getPaddingTop() - lm.getPaddingBottom();
                }
                if (lm.mRecyclerView.canScrollHorizontally(1)) {
                    scrollX = lm.mWidth - lm.getPaddingLeft() - lm.getPaddingRight();
                }
            }
            // An axis that cannot scroll keeps an offset of zero, and if neither axis can scroll
            // the action is not handled.
            if (scrollY != 0 || scrollX != 0) {
                lm.mRecyclerView.Z(scrollX, scrollY, true);
                return true;
            }
        }
        return false;
    }
}

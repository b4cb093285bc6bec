/*
 * Abstract base for animating RecyclerView items, keeping duration fields, a pending list and a
 * callback that reaches the RecyclerView. endAnimation marks a holder recyclable and clears its
 * shadow links. Unless flag 16 is set, it then takes the holder's view out of the child helper
 * when it is hidden there, and unscraps and recycles the holder, all while layout requests are
 * held back. removeIfAttached passes a valid holder without flag 4 to its owning RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemAnimatorBase {
    public RecyclerViewCallback adapterHelper;
    public ArrayList pendingAnimations;
    public long addDuration;
    public long changeDuration;
    public long removeDuration;
    public long moveDuration;

    /**
     * Does nothing when the holder is invalid, has flag 4 set, or has no owner RecyclerView.
     */
    public static void removeIfAttached(ItemHolder holder) {
        int flags = holder.flags;
        if (!holder.isInvalid() && (flags & 4) == 0) {
            RecyclerView recyclerView = holder.ownerRecyclerView;
            if (recyclerView != null) {
                recyclerView.dispatchHolderChanged(holder);
            }
        }
    }

    public abstract boolean animateChange(ItemHolder oldHolder, ItemHolder newHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo);

    public abstract void animateRemove(ItemHolder holder);

    public abstract void endAllAnimations();

    public abstract boolean isRunning();

    public final void endAnimation(ItemHolder holder) {
        // Without a callback the method does nothing, so it has no effect before adapterHelper is
        // set.
        RecyclerViewCallback callback = this.adapterHelper;
        if (callback != null) {
            View view = holder.itemView;
            holder.setIsRecyclable(true);
            // shadowed is cleared only when this holder is not itself shadowing another; shadowing
            // is cleared in every case.
            if (holder.shadowed != null && holder.shadowing == null) {
                holder.shadowed = null;
            }
            holder.shadowing = null;
            if ((holder.flags & 16) == 0) {
                RecyclerView recyclerView = callback.recyclerView;
                // Layout requests are held back while the child list changes;
                // stopInterceptRequestLayout below releases them and receives true only when the
                // view stayed.
                recyclerView.startInterceptRequestLayout();
                ResourceHolder resourceHolder = recyclerView.mChildHelper;
                RecyclerViewCallback childCallback = (RecyclerViewCallback) resourceHolder.callback;
                int indexOfChild = childCallback.recyclerView.indexOfChild(view);
                boolean removed = true;
                // A view not found among the children is only unhidden but still counts as
                // removed, so its holder is unscrapped and recycled.
                if (indexOfChild == -1) {
                    resourceHolder.unhideView(view);
                } else {
                    ChildBucket bucket = (ChildBucket) resourceHolder.bucket;
                    // A clear bucket bit at that index means the view is a visible child, so it
                    // stays in place and removed becomes false.
                    if (bucket.get(indexOfChild)) {
                        bucket.remove(indexOfChild);
                        resourceHolder.unhideView(view);
                        childCallback.removeViewAt(indexOfChild);
                    } else {
                        removed = false;
                    }
                }
                if (removed) {
                    ItemHolder childHolder = RecyclerView.getChildViewHolderInt(view);
                    RecyclerState recyclerState = recyclerView.mRecycler;
                    recyclerState.unscrap(childHolder);
                    recyclerState.recycle(childHolder);
                }
                recyclerView.stopInterceptRequestLayout(!removed);
                // A view that stayed and is temporarily detached is dropped from the detached
                // views instead.
                if (!removed && holder.isTmpDetached()) {
                    recyclerView.removeDetachedView(view, false);
                }
            }
        }
    }
}

/*
 * RecyclerView scroll callback base: state changes default to a no-op, scroll deltas must be
 * implemented.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener2 {
    public void onStateChanged(RecyclerView recyclerView, int state) {
    }

    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
}

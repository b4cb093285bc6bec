/*
 * A LinearLayoutManager whose scroll to a position runs through a CalendarScroller. Its ba fills
 * both slots of the given array with the size of the calendar's aj view, width or height depending
 * on orientation.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CalendarLayoutManager extends LinearLayoutManager {

    public final com.google.android.material.datepicker.f calendar;
    /**
     * Read only by ba: 0 takes widths, any other value heights.
     */
    public final int orientation;

    public CalendarLayoutManager(com.google.android.material.datepicker.f f, int i, int i2) {
        super(i);
        this.calendar = f;
        this.orientation = i2;
    }

    @Override
    public final void ax(RecyclerView recyclerView, int i) {
        PositionScroller scroller = new CalendarScroller(recyclerView.getContext());
        scroller.targetPosition = i;
        ay(scroller);
    }

    @Override
    public final void ba(RecyclerViewState state, int[] iArr) {
        if (this.orientation == 0) {
            iArr[0] = this.calendar.aj.getWidth();
            iArr[1] = this.calendar.aj.getWidth();
        } else {
            iArr[0] = this.calendar.aj.getHeight();
            iArr[1] = this.calendar.aj.getHeight();
        }
    }
}

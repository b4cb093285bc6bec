/*
 * Mutable record of a view's left and top positions with offset and temporary offset fields; only
 * the view is set at construction.
 */
package unnamed;

import android.view.View;

public final class ViewBounds {
    public int left;
    public int offsetLeft;
    public int tempTopOffset;
    public int tempLeftOffset;
    public int top;
    public int offsetTop;
    public final View view;

    public ViewBounds(View view) {
        this.view = view;
    }
}

/*
 * Android Property that animates view geometry, transition alpha or clip bounds, with the
 * behaviour chosen by kind. Kinds 0 and 1 write the top-left and bottom-right corners into a
 * ViewBounds holder, and the view is updated only when both corners have been set the same number
 * of times. Kinds 2 to 4 change a View's corners or position directly, kind 5 handles transition
 * alpha, and every other kind handles clip bounds. get returns null for kinds 0 to 4, so those
 * kinds provide no current value.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ViewPropertyAdapter extends Property {
    public final int kind;

    public ViewPropertyAdapter(Class cls, String name, int kind) {
        super(cls, name);
        this.kind = kind;
    }

    @Override
    public final Object get(Object object) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return null;
            case 5:
                return ViewUtils.IMPL.getTransitionAlpha((View) object);
            default:
                return ((View) object).getClipBounds();
        }
    }

    @Override
    public final void set(Object object, Object value) {
        switch (this.kind) {
            case 0: {
                ViewBounds viewBounds = (ViewBounds) object;
                PointF point = (PointF) value;
                // Coordinates are rounded to whole pixels. Example: 10.5f becomes 11 and 10.4f
                // becomes 10.
                viewBounds.left = Math.round(point.x);
                int top = viewBounds.top = Math.round(point.y);
                // Bounds are applied once both corners have been updated.
                if (++viewBounds.topLeftCalls == viewBounds.bottomRightCalls) {
                    // Example: one top-left set makes the counts 1 and 0, so nothing is applied.
                    // The next bottom-right set makes them 1 and 1, so the bounds are applied and
                    // both counts go back to 0.
                    ViewUtils.setLeftTopRightBottom(viewBounds.view, viewBounds.left, top, viewBounds.right, viewBounds.bottom);
                    viewBounds.topLeftCalls = 0;
                    viewBounds.bottomRightCalls = 0;
                }
                return;
            }
            case 1: {
                ViewBounds viewBounds = (ViewBounds) object;
                PointF point = (PointF) value;
                viewBounds.right = Math.round(point.x);
                int bottom = viewBounds.bottom = Math.round(point.y);
                // Because counts are compared rather than flags, a corner set twice in a row waits
                // until the other corner has also been set twice.
                int calls = ++viewBounds.bottomRightCalls;
                if (viewBounds.topLeftCalls == calls) {
                    ViewUtils.setLeftTopRightBottom(viewBounds.view, viewBounds.left, viewBounds.top, viewBounds.right, bottom);
                    viewBounds.topLeftCalls = 0;
                    viewBounds.bottomRightCalls = 0;
                }
                return;
            }
            case 2: {
                View view = (View) object;
                PointF point = (PointF) value;
                // Kind 2 moves only the bottom-right corner, keeping left and top. Kind 3 below
                // moves only the top-left corner, keeping right and bottom.
                ViewUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(point.x), Math.round(point.y));
                return;
            }
            case 3: {
                View view = (View) object;
                PointF point = (PointF) value;
                ViewUtils.setLeftTopRightBottom(view, Math.round(point.x), Math.round(point.y), view.getRight(), view.getBottom());
                return;
            }
            case 4: {
                View view = (View) object;
                PointF point = (PointF) value;
                int x = Math.round(point.x);
                int y = Math.round(point.y);
                // The view is moved without resizing. Example: the point (10.4, 20.6) on a 100 by
                // 50 view gives bounds 10, 21, 110, 71.
                ViewUtils.setLeftTopRightBottom(view, x, y, view.getWidth() + x, view.getHeight() + y);
                return;
            }
            case 5: {
                View view = (View) object;
                // The value is unboxed from Float, so a null value throws here.
                float alpha = (Float) value;
                ViewUtils.IMPL.setTransitionAlpha(view, alpha);
                return;
            }
            default:
                ((View) object).setClipBounds((Rect) value);
                return;
        }
    }
}

/*
 * Lets touches inside the dialog's content area pass through and hands all others to the dialog,
 * reporting a released finger as an outside touch.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final int left;
    public final int top;

    public final Dialog dialog;

    public OutsideTouchListener(Dialog dialog, Rect contentBounds) {
        this.dialog = dialog;
        this.left = contentBounds.left;
        this.top = contentBounds.top;
        ViewConfiguration vc = ViewConfiguration.get(dialog.getContext());

        vc.getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View decorView, MotionEvent event) {
        View contentView = decorView.findViewById(android.R.id.content);
        // The content rectangle starts at the stored left and top plus the content view's own
        // position and spans the view's width and height.
        int adjustedLeft = this.left + contentView.getLeft();
        int adjustedTop = this.top + contentView.getTop();
        int adjustedRight = adjustedLeft + contentView.getWidth();
        int adjustedBottom = adjustedTop + contentView.getHeight();

        // Returning false leaves inside touches to normal view handling.
        if (new RectF(adjustedLeft, adjustedTop, adjustedRight, adjustedBottom).contains(event.getX(), event.getY())) {
            return false;
        }
        // The copy is changed instead of the incoming event, which stays untouched.
        MotionEvent obtainedEvent = MotionEvent.obtain(event);

        if (event.getAction() == 1) {
            // ACTION_UP (1) becomes ACTION_OUTSIDE (4), so the dialog handles the release as a
            // touch outside it.
            obtainedEvent.setAction(4);
        }
        decorView.performClick();
        Dialog targetDialog = this.dialog;

        return targetDialog.onTouchEvent(obtainedEvent);
    }
}

/*
 * A FrameLayout whose touch handling depends on mode and on the object in target. In mode 0,
 * touches over a PopupDialog's visible close button go straight to that button, and all other
 * touches get normal dispatch. In mode 1, onInterceptTouchEvent and onTouchEvent drag a
 * FloatingWindowContainer's window. Both methods share that container's downX, downY, startX,
 * startY and dragging fields. A down records the start point and cancels any running snap job or
 * animator, a move past touchSlop moves the clamped window, and an up or cancel saves the position
 * and may launch a snap coroutine. Any other mode falls back to plain FrameLayout handling.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class FloatingWindowContainer2 extends FrameLayout {
    /**
     * Cast to PopupDialog in mode 0 and to FloatingWindowContainer in mode 1, so any other type
     * throws ClassCastException on the first touch.
     */
    public final Object target;
    public final int mode;
    /**
     * True while a gesture whose down was consumed by the close button is in progress; cleared on
     * every down and on up or cancel.
     */
    private boolean closeButtonTracking;

    public FloatingWindowContainer2(Object target, Context context, int mode) {
        super(context);
        this.target = target;
        this.mode = mode;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (mode) {
            case 0:
                View closeButton = ((PopupDialog) target).closeButton;
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    closeButtonTracking = false;
                }
                // Forward touches inside the visible close button straight to it
                if (closeButton != null && closeButton.getVisibility() == 0 && closeButton.getAlpha() > 0.01f) {
                    int[] location = new int[2];
                    closeButton.getLocationOnScreen(location);
                    int left = location[0];
                    // Despite their names, these two values are the right and bottom screen edges;
                    // for example, a button at x 100 that is 40 wide gives 140.
                    int width = closeButton.getWidth() + left;
                    int top = location[1];
                    int height = closeButton.getHeight() + top;
                    // The bounds are inclusive on all edges and use raw screen coordinates.
                    // A gesture whose down went to the button keeps going to it until it ends.
                    boolean wasTracking = closeButtonTracking;
                    if (wasTracking || (ev.getRawX() >= location[0] && ev.getRawX() <= width && ev.getRawY() >= location[1] && ev.getRawY() <= height)) {
                        // The copy keeps the original event's coordinates intact for the super
                        // call below. setLocation turns raw screen coordinates into button-local
                        // ones, so raw (120, 60) with the button at (100, 50) becomes (20, 10).
                        MotionEvent localEvent = MotionEvent.obtain(ev);
                        localEvent.setLocation(ev.getRawX() - location[0], ev.getRawY() - location[1]);
                        boolean handled = closeButton.dispatchTouchEvent(localEvent);
                        localEvent.recycle();
                        int action = ev.getActionMasked();
                        if (action == MotionEvent.ACTION_DOWN) {
                            // Tracking starts only if the button consumed the down, so later moves
                            // outside its bounds still reach it.
                            closeButtonTracking = handled;
                        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                            closeButtonTracking = false;
                        }
                        // If the button declined the event and no gesture was being tracked, the
                        // event falls through to normal dispatch so the other children still see
                        // it.
                        if (handled || wasTracking) {
                            return true;
                        }
                    }
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (mode) {
            case 1:
                FloatingWindowContainer floatingWindowContainer = (FloatingWindowContainer) target;
                // With dragging disabled, touches are never intercepted and children receive every
                // touch.
                if (!floatingWindowContainer.config.dragEnabled) {
                    return false;
                }
                int action = ev.getAction();
                // getAction is compared with 0 (down) and 2 (move), so pointer actions that carry
                // an index do not match. The down is recorded here as well as in onTouchEvent,
                // because onTouchEvent never sees a down that a child consumed.
                if (action == 0) {
                    floatingWindowContainer.downX = ev.getRawX();
                    floatingWindowContainer.downY = ev.getRawY();
                    WindowManager.LayoutParams layoutParams = floatingWindowContainer.layoutParams;
                    // Without layout params, the drag starts from 0, 0.
                    floatingWindowContainer.startX = layoutParams != null ? layoutParams.x : 0;
                    floatingWindowContainer.startY = layoutParams != null ? layoutParams.y : 0;
                    floatingWindowContainer.dragging = false;
                    Job job = floatingWindowContainer.dragJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    ValueAnimator valueAnimator = floatingWindowContainer.positionAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                } else if (action == 2) {
                    float rawX = ev.getRawX() - floatingWindowContainer.downX;
                    float rawY = ev.getRawY() - floatingWindowContainer.downY;
                    if (!floatingWindowContainer.dragging) {
                        int i = floatingWindowContainer.touchSlop;
                        // The offset must be strictly greater than touchSlop on either axis; with
                        // a slop of 8, a move of 9 qualifies. Returning true takes the gesture
                        // from the child, and the following events arrive at onTouchEvent.
                        if (Math.abs(rawX) > i || Math.abs(rawY) > i) {
                            floatingWindowContainer.dragging = true;
                            return true;
                        }
                    }
                }
                // Up, cancel and moves within the slop are never intercepted.
                return false;
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        FloatingWindowConfig config;
        switch (mode) {
            case 1:
                FloatingWindowContainer floatingWindowContainer = (FloatingWindowContainer) target;
                if (!floatingWindowContainer.config.dragEnabled) {
                    // With dragging disabled, the default FrameLayout handling applies.
                    return super.onTouchEvent(event);
                }
                config = floatingWindowContainer.config;
                int action = event.getAction();
                // This down handling matches onInterceptTouchEvent and resets the drag so that a
                // new touch stops any snap or animation that is still running.
                if (action == 0) {
                    floatingWindowContainer.downX = event.getRawX();
                    floatingWindowContainer.downY = event.getRawY();
                    WindowManager.LayoutParams layoutParams = floatingWindowContainer.layoutParams;
                    floatingWindowContainer.startX = layoutParams != null ? layoutParams.x : 0;
                    floatingWindowContainer.startY = layoutParams != null ? layoutParams.y : 0;
                    floatingWindowContainer.dragging = false;
                    Job job = floatingWindowContainer.dragJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    ValueAnimator valueAnimator = floatingWindowContainer.positionAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                } else if (action == 2) {
                    float rawX = event.getRawX() - floatingWindowContainer.downX;
                    float rawY = event.getRawY() - floatingWindowContainer.downY;
                    if (!floatingWindowContainer.dragging) {
                        int i = floatingWindowContainer.touchSlop;
                        if (Math.abs(rawX) > i || Math.abs(rawY) > i) {
                            floatingWindowContainer.dragging = true;
                        }
                    }
                    // The window moves relative to where it stood at the down. For example, startX
                    // 200 and a horizontal offset of 35 give params.x 235. Ordinal 0 changes only
                    // x, ordinal 1 only y, and ordinal 2 both.
                    if (floatingWindowContainer.dragging) {
                        WindowManager.LayoutParams params = floatingWindowContainer.layoutParams;
                        if (params != null) {
                            FloatingWindowContainer2 floatingView = floatingWindowContainer.floatingView;
                            if (floatingView != null) {
                                int ordinal = config.dragDirection.ordinal();
                                if (ordinal == 0) {
                                    params.x = floatingWindowContainer.startX + ((int) rawX);
                                } else if (ordinal == 1) {
                                    params.y = floatingWindowContainer.startY + ((int) rawY);
                                } else if (ordinal == 2) {
                                    params.x = floatingWindowContainer.startX + ((int) rawX);
                                    params.y = floatingWindowContainer.startY + ((int) rawY);
                                } else {
                                    // Any direction ordinal beyond 2 throws here.
                                    throw new NoWhenBranchMatchedException();
                                }
                                // The clamped pair overwrites both coordinates, including the one
                                // this direction did not change.
                                Pair<Integer, Integer> clamped = floatingWindowContainer.clampPosition(params.x, params.y);
                                params.x = clamped.getFirst();
                                params.y = clamped.getSecond();
                                // A failed layout update is logged and the drag carries on with
                                // the next move.
                                try {
                                    floatingWindowContainer.windowManager.updateViewLayout(floatingView, params);
                                } catch (Exception e) {
                                    Logger2 logger = AppLogger.a;
                                    logger.m("FloatingWindowContainer");
                                    logger.d(e, "更新窗口位置失败");
                                }
                            }
                        }
                    }
                } else if (action == 1 || action == 3) {
                    // Action 1 is up and 3 is cancel. A gesture that never passed the slop neither
                    // saves a position nor snaps.
                    if (floatingWindowContainer.dragging) {
                        // The drop point is saved for the current orientation.
                        floatingWindowContainer.saveCurrentPosition();
                        if (config.snapToEdge) {
                            Job job = floatingWindowContainer.dragJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            // The previous snap job is cancelled first, so at most one launched
                            // snap is tracked and dragJob always holds the latest one.
                            floatingWindowContainer.dragJob = BuildersKt.launch(floatingWindowContainer.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FloatingWindowSnapJob(floatingWindowContainer, null));
                        }
                    }
                    // The flag is cleared even for a plain tap, so the next gesture starts clean.
                    floatingWindowContainer.dragging = false;
                } else {
                    // Other actions, such as pointer down or up, get default FrameLayout handling.
                    return super.onTouchEvent(event);
                }
                // Returning true, including for the down, keeps the rest of the gesture coming to
                // this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

/*
 * Smooth scroller whose behaviour switches on mode. Mode 0 treats owner as a CarouselLayoutManager
 * and returns zero snap offsets and no scroll vector. Mode 1 treats owner as a snap helper: it
 * drives the scroll from the helper's snap distance, with a fixed per-pixel speed and the scroll
 * time capped at 100. Any other mode defers entirely to the base class.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends SmoothScrollerBase {
    public final int mode;
    public final Object owner;

   public CarouselSmoothScroller(Object owner, Context context, int mode) {
      super(context);
      this.mode = mode;
      this.owner = owner;
   }

    @Override
    public int getHorizontalSnapOffset(View child, int snapPreference) {
      // In mode 0, owner is cast to CarouselLayoutManager, which throws ClassCastException for any
      // other owner before 0 is returned.
      if (mode == 0) {
         ((CarouselLayoutManager) owner).getClass();
         return 0;
      } else {
         return super.getHorizontalSnapOffset(child, snapPreference);
      }
   }

    @Override
    public int getVerticalSnapOffset(View child, int snapPreference) {
      if (mode == 0) {
         ((CarouselLayoutManager) owner).getClass();
         return 0;
      } else {
         return super.getVerticalSnapOffset(child, snapPreference);
      }
   }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics metrics) {
      if (mode == 1) {
         // Example: a 400 dpi screen gives 100 / 400 = 0.25 per pixel.
         return (float) 100 / (float) metrics.densityDpi;
      } else {
         return super.calculateSpeedPerPixel(metrics);
      }
   }

   @Override
   public int calculateTimeForScrolling(int distance) {
      if (mode == 1) {
         return Math.min(100, super.calculateTimeForScrolling(distance));
      } else {
         return super.calculateTimeForScrolling(distance);
      }
   }

   @Override
   public PointF computeScrollVectorForPosition(int targetPosition) {
      if (mode == 0) {
         ((CarouselLayoutManager) owner).getClass();
         return null;
      } else {
         return super.computeScrollVectorForPosition(targetPosition);
      }
   }

    @Override
    public void onTargetFound(View targetView, SmoothScrollAction action) {
      if (mode == 1) {
         SnapHelperBase carousel = (SnapHelperBase) owner;
         int[] offsets = carousel.calculateDistanceToFinalSnap(carousel.recyclerView.getLayoutManager(), targetView);
         int dx = offsets[0];
         int dy = offsets[1];
         // The larger of |dx| and |dy| sets the time. A capped time of 100 gives ceil(100 /
         // 0.3356) = 298, so the duration never exceeds 298.
         int duration = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
         // A duration of 0 leaves the action unchanged.
         if (duration > 0) {
            DecelerateInterpolator interpolator = this.decelerateInterpolator;
            action.dx = dx;
            action.dy = dy;
            action.duration = duration;
            action.interpolator = interpolator;
            action.changed = true;
         }
      } else {
         super.onTargetFound(targetView, action);
      }
   }
}

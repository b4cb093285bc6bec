/*
 * Pending scroll request applied to a RecyclerView by runIfNecessary. A non-negative jumpTo takes
 * priority and is used once; otherwise a changed request starts a scroll through view.ah.
 */
package unnamed;

import android.view.animation.BaseInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollAction {
   public int dx;
   public int dy;
   public int duration;
   public int jumpTo;
   public BaseInterpolator interpolator;
   public boolean changed;

   public final void runIfNecessary(RecyclerView view) {
      int jumpTo = this.jumpTo;
      if (jumpTo >= 0) {
         // Reset to -1 before jumping so the jump runs only once.
         this.jumpTo = -1;
         view.M(jumpTo);
         this.changed = false;
         return;
      }

      if (this.changed) {
         BaseInterpolator interpolator = this.interpolator;
         if (interpolator != null && this.duration < 1) {
            throw new IllegalStateException("If you provide an interpolator, you must set a positive duration");
         }

         // Any changed request needs a duration of at least 1; the earlier check only chooses the
         // message when an interpolator is set.
         if (this.duration < 1) {
            throw new IllegalStateException("Scroll duration must be a positive number");
         }

         view.ah.b(this.dx, this.dy, this.duration, interpolator);
         this.changed = false;
      }

   }
}

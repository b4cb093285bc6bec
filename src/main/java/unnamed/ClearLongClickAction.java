/*
 * Runs a cleanup chosen by variant: variant 0 sets the delegate's o field to null, removes the
 * long-click listener from its g button and passes that button and null to FR.Y. Any other variant
 * does nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ClearLongClickAction extends qD {
   public final int variant;

   public ClearLongClickAction(pD delegate, int variant) {
      super(delegate);
      this.variant = variant;
   }

   @Override
   public void r() {
      switch(this.variant) {
      case 0:
         pD layout = this.b;
         layout.o = null;
         CheckableImageButton button = layout.g;
         button.setOnLongClickListener(null);
         FR.Y(button, null);
         return;
      default:
         return;
      }
   }
}

/*
 * Runnable with two jobs selected by mode on a shared owner. Mode 0 runs the panel invalidations
 * recorded in the owner's pending flags and then resets the flags and the posted marker; any other
 * mode shows the owner's popup window and either fades the popup view in or shows it at once.
 */
package unnamed;

public final class PopupShowTask implements Runnable {
   public final int mode;
   public final ContextHolder2 owner;

   public PopupShowTask(ContextHolder2 owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            ContextHolder2 owner = this.owner;
            // Bit 1 invalidates panel 0 and bit 0x1000 invalidates panel 108; other set bits are
            // cleared without action.
            if ((owner.pendingPanelFlags & 1) != 0) {
               owner.invalidatePanel(0);
            }
            if ((owner.pendingPanelFlags & 0x1000) != 0) {
               owner.invalidatePanel(108);
            }
            owner.panelInvalidationPosted = false;
            owner.pendingPanelFlags = 0;
            return;
         default:
            ContextHolder2 owner2 = this.owner;
            owner2.popupWindow.showAtLocation(owner2.popupView, 55, 0, 0);
            // Any earlier fade is cancelled first so two animations never drive the same view's
            // alpha.
            ViewPropertyAnim animation = owner2.fadeAnimation;
            if (animation != null) {
               animation.cancel();
            }
            boolean fadeIn = false;
            // Fading in needs a ready layout and a content root already laid out; otherwise the
            // view is made fully opaque and visible immediately.
            if (owner2.layoutReady && owner2.contentRoot != null) {
               if (owner2.contentRoot.isLaidOut()) {
                  fadeIn = true;
               }
            }
            if (fadeIn) {
               owner2.popupView.setAlpha(0.0f);
               ViewPropertyAnim fadeAnim = WindowTagCache.animate(owner2.popupView);
               fadeAnim.alpha(1.0f);
               owner2.fadeAnimation = fadeAnim;
               fadeAnim.setListener(new PopupAnimListener(0, this));
               return;
            }
            owner2.popupView.setAlpha(1.0f);
            owner2.popupView.setVisibility(0);
            return;
      }
   }
}

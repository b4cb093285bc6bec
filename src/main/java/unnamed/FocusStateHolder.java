/*
 * Holds one process-wide Boolean in a static field. applyFullscreen writes it, and isFullscreen
 * reads it and throws IllegalStateException if nothing was written yet.
 */
package unnamed;

public final class FocusStateHolder {
    public static Boolean canFocus;
    public static final FocusStateHolder INSTANCE = new FocusStateHolder();

   public final boolean isFullscreen() {
      Boolean cachedValue = FocusStateHolder.canFocus;
      if (cachedValue == null) {
         throw new IllegalStateException("canFocus is read before it is written");
      }
      return cachedValue;
    }

    public final void applyFullscreen(boolean focused) {
        canFocus = focused;
    }
}

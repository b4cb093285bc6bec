package unnamed;

public final class FocusStateHolder implements SystemBarController {
    /**
     * Static, so every holder shares one value, which starts null.
     */
    public static Boolean canFocus;
    public static final FocusStateHolder INSTANCE = new FocusStateHolder();

   @Override
   public final boolean isFullscreen() {
      Boolean cachedValue = FocusStateHolder.canFocus;
      if (cachedValue == null) {
         // Reading before applyFullscreen has been called throws instead of defaulting.
         throw StringHelper.illegalState("canFocus is read before it is written");
      }
      return cachedValue;
    }

    @Override
    public final void applyFullscreen(boolean focused) {
        canFocus = focused;
    }
}

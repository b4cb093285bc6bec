/*
 * Restart callback that recomposes the chip with the arguments it captured.
 */
package unnamed;

public final class ChipLambda extends ArityLambda implements SuspendFunction2 {
   public final boolean enabled;
   public final ChipColors colors;
   public final Modifier2 modifier;
   public final ChipState interactionSource;
   /**
    * Change mask captured at construction and reused on every restart.
    */
   public final int flags;

   public ChipLambda(boolean enabled, ChipColors colors, Modifier2 modifier, ChipState interactionSource, int flags) {
      super(2);
      this.enabled = enabled;
      this.colors = colors;
      this.modifier = modifier;
      this.interactionSource = interactionSource;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      Composer composer = (Composer) composerObject;
      ((Number) changed).intValue();
      // The incoming change mask is read and discarded; the chip instead gets the captured flags
      // with bit 0 set, passed through updateChangedFlags.
      int changedFlags = IdGenerator.updateChangedFlags(this.flags | 1);
      ChipColors colors = this.colors;
      ComposeUtilsChip.chip(this.enabled, colors, this.modifier, this.interactionSource, composer, changedFlags);
      return Unit.INSTANCE;
   }
}

/*
 * Restart callback that recomposes ComposeUtils3.text with the values it captured, so every
 * recomposition passes the same arguments.
 */
package unnamed;

import java.util.Map;

public final class ScreenContentLambda2 extends ArityLambda implements SuspendFunction2 {
   public final HighlightedText density;
   public final Modifier2 shape;
   public final TextStyleSpec colorScheme;
   public final Function1 width;
   public final int enabled;
   public final boolean maxLines;
   public final int minLines;
   public final int lineCount;
   public final Map tags;
   public final LongProvider textStyle;
   public final int flags;
   public final int modifierFlags;

   public ScreenContentLambda2(HighlightedText density, Modifier2 shape, TextStyleSpec colorScheme, Function1 width, int enabled, boolean maxLines, int minLines, int lineCount, Map tags, LongProvider textStyle, int flags, int modifierFlags) {
      super(2);
      this.density = density;
      this.shape = shape;
      this.colorScheme = colorScheme;
      this.width = width;
      this.enabled = enabled;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.lineCount = lineCount;
      this.tags = tags;
      this.textStyle = textStyle;
      this.flags = flags;
      this.modifierFlags = modifierFlags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      Composer composer = (Composer) composerObject;
      ((Number) changed).intValue();
      // The incoming change mask is read and ignored; the captured flags with bit 0 set go through
      // updateChangedFlags instead.
      int changedFlags = IdGenerator.updateChangedFlags(this.flags | 1);
      Map tags = this.tags;
      // modifierFlags is passed unchanged, unlike flags, which is adjusted above.
      int modifierFlags = this.modifierFlags;
      ComposeUtils3.text(this.density, this.shape, this.colorScheme, this.width, this.enabled, this.maxLines, this.minLines, this.lineCount, tags, this.textStyle, composer, changedFlags, modifierFlags);
      return Unit.INSTANCE;
   }
}

package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeAction implements Function2 {
   public final long rangeStart;
   public final long rangeEnd;

   /**
    * changed is not stored. invoke ignores its own changed argument as well.
    */
   public RangeAction(long rangeStart, long rangeEnd, int changed) {
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      // The flags always come from the constant 1, never from the argument.
      int flags = IdGenerator.updateChangedFlags(1);
      SkuComponentsKt.PriceText(this.rangeStart, this.rangeEnd, currentComposer, flags);
      return Unit.INSTANCE;
   }
}

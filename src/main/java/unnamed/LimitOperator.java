/*
 * Runs the ComposeOverlay in argument slot 0 against the node applier, shifting it by the
 * RecomputeCounter count from slot 1.
 */
package unnamed;

public final class LimitOperator extends LayoutElement {
   public static final LimitOperator INSTANCE = new LimitOperator(0, 2, 1);

   public LimitOperator(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void render(OperationArgs args, NodeApplier applier, SlotTableWriter writer, RememberTracker tracker) {
      RecomputeCounter recomputeCounter = (RecomputeCounter) args.get(1);
      int offset = recomputeCounter != null ? recomputeCounter.count : 0;
      NodeApplier target = applier;
      // A missing counter or a count of zero or less leaves the applier unwrapped; a positive
      // count wraps it in OffsetNodeApplier.
      if (offset > 0) {
         target = new OffsetNodeApplier(applier, offset);
      }
      ((ComposeOverlay) args.get(0)).execute(target, writer, tracker);
   }
}

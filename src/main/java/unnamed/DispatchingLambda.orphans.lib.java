// App code moved verbatim out of DispatchingLambda.java (not compiled, not library code): cases 2,
// 3, 8 and the default, which nothing in the tree constructs (only caseIds 0, 1, 4 and 7 are
// built), and whose targets (ScreenState, ComposeUtils3.l, CoordinateConverter.d, PanelModel,
// IdGenerator.c and IdGenerator.d) exist nowhere in the tree.
package unnamed;

final class DispatchingLambdaOrphans {
	/**
	 * In every case obj is the Composer and obj2 is only checked with getClass(), so a null obj2
	 * throws NullPointerException before any callee runs.
	 */
	public final Object invoke(Object obj, Object obj2) {
		switch (caseId) {
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenState screenState = (ScreenState) this.first;
                Function0 function0 = (Function0) this.third;
                Function0 function02 = (Function0) this.fourth;
                // Each case passes first, second, third and fourth in that order; second is cast
                // inline, while third and fourth were taken into locals first.
                ComposeUtils3.l(screenState, (Function0) this.second, function0, function02, composer, i);
                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Each case passes its own constant to updateChangedFlags (1 in case 2, 7 here,
                // 3073 in case 8, 3457 in the default), so a moved case must keep its constant.
                int i = RecomposeScopeImplKt.updateChangedFlags(7);
                Boolean b = (Boolean) this.first;
                LifecycleOwner hasLifecycle = (LifecycleOwner) this.third;
                Function1 actionCallback = (Function1) this.fourth;
                CoordinateConverter.d(b, (List) this.second, hasLifecycle, actionCallback, composer, i);
                return Unit.INSTANCE;
            }

            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(3073);
                Function0 function0 = (Function0) this.third;
                Modifier modifier = (Modifier) this.fourth;
                IdGenerator.d((PanelModel) this.first, (Function0) this.second, function0, modifier, composer, i);
                return Unit.INSTANCE;
            }

            // Every caseId other than 2, 3 and 8 lands here and reads first as a PanelModel, like
            // case 8, but fourth must be a Function0 rather than a Modifier.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(3457);
                Function0 function0 = (Function0) this.third;
                Function0 function02 = (Function0) this.fourth;
                IdGenerator.c((PanelModel) this.first, (Function0) this.second, function0, function02, composer, i);
                return Unit.INSTANCE;
            }
		}
	}
}

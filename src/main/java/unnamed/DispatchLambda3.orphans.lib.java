// App code moved verbatim out of DispatchLambda3.java (not compiled, not library code): case 1,
// which nothing in the tree constructs (no DispatchLambda3 built with variant 1), and whose target
// (ComposeUtils3.showButtonRow) exists nowhere in the tree.
package unnamed;

final class DispatchLambda3Orphans {
	public final Object invoke(Object obj, Object obj2) {
		switch (this.variant) {
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int applyTrackingBits2 = IdGenerator.generateId(1);
                // The layout comes from fifth, not third, which matches the first constructor's
                // layout.
                LayoutConfig layoutConfig = (LayoutConfig) this.fifth;
                ComposeUtils3.showButtonRow((ButtonConfig) this.first, (ButtonConfig) this.second, layoutConfig, (Function0) this.third, (Function0) this.fourth, composer2, applyTrackingBits2);
                return Unit.INSTANCE;
		}
	}
}

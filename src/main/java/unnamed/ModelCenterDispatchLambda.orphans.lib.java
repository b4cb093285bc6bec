// Code moved verbatim out of ModelCenterDispatchLambda.java (not compiled): kinds 2, 27 and 28, which
// nothing in the tree constructs (no ModelCenterDispatchLambda(2|27|28)); their types (SemanticsReceiver,
// PropertyRef, SemanticsSetters, SemanticsPropertyKeys, ViewModelExtras, ViewModelKtHelper,
// ApplicationViewModel, ModelFreshnessViewModel) exist nowhere in the tree.
package unnamed;

final class ModelCenterDispatchLambdaOrphans {
    public final int kind;

    public ModelCenterDispatchLambdaOrphans(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 2: {
                SemanticsReceiver semantics2 = (SemanticsReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                PropertyRef[] properties = SemanticsSetters.properties;
                semantics2.set(SemanticsPropertyKeys.unitFlagKey, unit);
                return unit;
            }
            case 27: {
                ViewModelExtras initializer = (ViewModelExtras) obj;
                Intrinsics.checkNotNullParameter(initializer, "$this$initializer");
                // Builds the view model around the application taken from the creation extras.
                return new ApplicationViewModel(ViewModelKtHelper.extractApplication(initializer));
            }
            case 28: {
                ViewModelExtras initializer2 = (ViewModelExtras) obj;
                // Built the same way as kind 27, from the extras' application.
                return new ModelFreshnessViewModel(ViewModelKtHelper.extractApplication(initializer2));
            }
        }
        // Every other kind is handled by ModelCenterDispatchLambda.
        return new ModelCenterDispatchLambda(this.kind).invoke(obj);
    }
}

// Code moved verbatim out of IndexedDispatchLambda.java (not compiled): kinds 0 and 7, which nothing
// in the tree constructs (no IndexedDispatchLambda(0) or (7)) and whose types (SemanticsReceiver,
// PropertyRef, SemanticsPropertyRefs, SemanticsKey(s), SleepWindow) exist nowhere in the tree.
package unnamed;

final class IndexedDispatchLambdaOrphans {
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SemanticsReceiver semantics = (SemanticsReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                PropertyRef[] properties = SemanticsPropertyRefs.properties;
                SemanticsKey key = SemanticsKeys.flagKey;
                PropertyRef property = SemanticsPropertyRefs.properties[0];
                key.setValue(semantics, Boolean.TRUE);
                return unit;
            }
            case 7:
                // Returns the argument unchanged, only cast. Anything that is not a SleepWindow
                // throws.
                return (SleepWindow) obj;
        }
    }
}

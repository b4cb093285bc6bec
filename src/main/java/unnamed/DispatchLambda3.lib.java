// Library code that the R8 build merged into DispatchLambda3: variant 3 is the restart lambda of a
// multiplatform-markdown-renderer element composable (content, ASTNode, modifier, style, ...),
// moved here verbatim; not compiled: the real library is built instead.
package unnamed;

final class DispatchLambda3Lib {
    /**
     * Variant is forced to 3. The string goes in second and the item in first, matching the casts
     * in case 3. A slot that disagrees with its cast throws a ClassCastException.
     */
    public DispatchLambda3(String str, TypedLayoutItem typedLayoutItem, ModifierCompanion modifierCompanion, TextStyleSpec textStyleSpec, BroadcastHelper broadcastHelper, int i) {
        this.variant = 3;
        this.second = str;
        this.first = typedLayoutItem;
        this.fifth = modifierCompanion;
        this.third = textStyleSpec;
        this.fourth = broadcastHelper;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int applyTrackingBits4 = IdGenerator.generateId(1);
                TextStyleSpec textStyleSpec = (TextStyleSpec) this.third;
                BroadcastHelper broadcastHelper = (BroadcastHelper) this.fourth;
                AuthInputDialogKt.showInfoHeader((String) this.second, (TypedLayoutItem) this.first, (ModifierCompanion) this.fifth, textStyleSpec, broadcastHelper, composer4, applyTrackingBits4);
                return Unit.INSTANCE;
        }
    }
}

// R8-merged library code moved out of ModelCenterDispatchLambda.java (not compiled): a Compose
// animation modifier (kind 0) and the default-alignment lambdas (kinds 3 to 6).
package unnamed;

final class ModelCenterDispatchLambdaLib {
    public final int kind;

    public ModelCenterDispatchLambdaLib(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object obj) {
        // Kinds 3 to 6 only null-check the receiver and return this same default alignment.
        AlignmentValue alignment = AlignmentValue.DEFAULT;
        switch (this.kind) {
            case 0: {
                UiModifier modifier = (UiModifier) obj;
                Intrinsics.checkNotNullParameter(modifier, "<this>");
                return androidx.compose.animation.c.a(modifier);
            }
            case 3:
                Intrinsics.checkNotNullParameter((AlignScope) obj, "<this>");
                return alignment;
            case 4:
                Intrinsics.checkNotNullParameter((AlignScope) obj, "<this>");
                return alignment;
            case 5:
                Intrinsics.checkNotNullParameter((AlignScope) obj, "<this>");
                return alignment;
            case 6:
                Intrinsics.checkNotNullParameter((AlignScope) obj, "<this>");
                return alignment;
        }
        // Every other kind is handled by ModelCenterDispatchLambda.
        return new ModelCenterDispatchLambda(this.kind).invoke(obj);
    }
}

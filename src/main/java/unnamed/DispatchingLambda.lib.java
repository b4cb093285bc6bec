// Library code that the R8 build merged into DispatchingLambda: cases 5 and 6 are restart lambdas
// of multiplatform-markdown-renderer element composables (content, ASTNode, TextStyle, ...),
// moved here verbatim; not compiled: the real library is built instead.
package unnamed;

final class DispatchingLambdaLib {
    Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                TextStyle textStyle = (TextStyle) this.third;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.fourth;
                CoroutineDispatchers.h((String) this.first, (TypedLayoutItem) this.second, textStyle, content, composer, i);
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                CoroutineDispatchers.g((String) this.first, (TypedLayoutItem) this.second, (TextStyle) this.third, (CombineFunction) this.fourth, composer, i);
                return Unit.INSTANCE;
            }

        }
    }
}

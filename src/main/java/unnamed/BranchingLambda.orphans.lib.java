// App code moved verbatim out of BranchingLambda.java (not compiled, not library code): kind 8, which
// nothing in the tree constructs, over an OverlayViewModel that exists nowhere; and kind 24, built only
// by MapListTransformLambda.kt's unused private mapListTransform (which needs LuaTables, also missing),
// calling a PokerGameState.getInitialCount(String) that PokerGameState does not have.
package unnamed;

final class BranchingLambdaOrphans {
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 8:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                return new DispatchingRunnable(8, ((OverlayViewModel) obj3));
            case 24:
                return ((PlayerPositionViewModel) obj3).gameState.getInitialCount((String) obj);
        }
    }
}

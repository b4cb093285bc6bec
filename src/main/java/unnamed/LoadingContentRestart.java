package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of ActivityScreenKt.LoadingContent: recomposes it with the arguments it was last called with; the last constructor argument is a constant the call site passes and is not used.
 */
public final class LoadingContentRestart implements Function2<Composer, Integer, Unit> {
    private final int changed;

    public LoadingContentRestart(int changed, int unusedKind) {
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ActivityScreenKt.LoadingContent(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
        return Unit.INSTANCE;
    }
}

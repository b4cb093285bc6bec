package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of ActivityScreenKt.ErrorContent: recomposes it with the arguments it was last called with; the last constructor argument is a constant the call site passes and is not used.
 */
public final class ErrorContentRestart implements Function2<Composer, Integer, Unit> {
    private final String message;
    private final Function0 onRetry;
    private final int changed;

    public ErrorContentRestart(String message, Function0 onRetry, int changed, int unusedKind) {
        this.message = message;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ActivityScreenKt.ErrorContent(message, onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of ActivityScreenKt.HeaderLogo: recomposes it with the arguments it was last called with; the last constructor argument is a constant the call site passes and is not used.
 */
public final class HeaderLogoRestart implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final int gameCount;
    private final int changed;

    public HeaderLogoRestart(Modifier modifier, int gameCount, int changed, int unusedKind) {
        this.modifier = modifier;
        this.gameCount = gameCount;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ActivityScreenKt.HeaderLogo(gameCount, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of ActivityScreenKt.FeatureCard: recomposes it with the arguments it was last called with; the last constructor argument is a constant the call site passes and is not used.
 */
public final class FeatureCardRestart implements Function2<Composer, Integer, Unit> {
    private final List features;
    private final int changed;

    public FeatureCardRestart(List features, int changed, int unusedKind) {
        this.features = features;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ActivityScreenKt.FeatureCard(features, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Holds the tier, badge, modifier and flags of the last LogoAndCrown call, so Compose can call it
 * again with the same values when its scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of SubscriptionScreens.LogoAndCrown. */
public final class LogoAndCrownFactory implements Function2 {
    private final SubscriptionTier tier;
    private final int badge;
    private final Modifier modifier;
    private final int flags;

    public LogoAndCrownFactory(SubscriptionTier tier, int badge, Modifier modifier, int flags, int kind) {
        this.tier = tier;
        this.badge = badge;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored flags with bit 1 set pass through updateChangedFlags, so the rerun is forced
        // rather than skipped. The invoke arguments are not read.
        SubscriptionScreens.LogoAndCrown(tier, badge, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}

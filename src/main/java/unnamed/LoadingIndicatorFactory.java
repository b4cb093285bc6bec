/*
 * Reruns SubscriptionScreens.LoadingIndicator with the flags its last call received, once Compose
 * restarts its scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of SubscriptionScreens.LoadingIndicator. */
public final class LoadingIndicatorFactory implements Function2 {
    private final int flags;

    public LoadingIndicatorFactory(int flags) {
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // In this call the flags come before the composer, and bit 1 is added so the restart is
        // forced rather than skipped.
        SubscriptionScreens.LoadingIndicator(RecomposeScopeImplKt.updateChangedFlags(flags | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}

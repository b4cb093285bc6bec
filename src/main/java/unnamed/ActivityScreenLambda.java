/*
 * Holds the arguments of one ActivityScreen call so the Compose runtime can replay that call
 * whenever its recompose scope is invalidated. The composer is not kept but is supplied fresh on
 * each invoke. The two int fields are the Compose bit masks of the original call, and they are
 * handed back on every replay.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of ActivityScreenKt.ActivityScreen: recomposes it with the arguments it was last called with (the view model it resolved, and the tipKey it may have defaulted).
 */
public final class ActivityScreenLambda implements Function2<Composer, Integer, Unit> {
    private final Function0 onBackClick;
    private final AuthManager authManager;
    private final SubscriptionPlansViewModel viewModel;
    private final TipMessage tipMessage;
    private final long tipKey;
    /**
     * Per-argument change flags from the original call; invoke re-derives the flags from this
     * value on every restart.
     */
    private final int changed;
    /**
     * Bit mask of the parameters that were left to their default values; invoke passes it back
     * unchanged.
     */
    private final int defaults;

    public ActivityScreenLambda(Function0 onBackClick, AuthManager authManager, SubscriptionPlansViewModel viewModel, TipMessage tipMessage, long tipKey, int changed, int defaults) {
        this.onBackClick = onBackClick;
        this.authManager = authManager;
        this.viewModel = viewModel;
        this.tipMessage = tipMessage;
        this.tipKey = tipKey;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // OR-ing in 1 sets the force bit of the changed mask, so ActivityScreen recomposes rather
        // than being skipped; updateChangedFlags then reworks the remaining argument flags for a
        // restarted call.
        ActivityScreenKt.ActivityScreen(onBackClick, authManager, viewModel, tipMessage, tipKey, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

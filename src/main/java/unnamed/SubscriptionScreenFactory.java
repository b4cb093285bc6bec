/*
 * Stores the eleven values of one SubscriptionScreen call so the call can be replayed whenever
 * Compose invalidates that screen's recompose scope. invoke casts its first argument to Composer
 * and never reads the second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of SubscriptionScreens.SubscriptionScreen: same arguments, the caller's flags plus the force bit, same defaults mask. */
public final class SubscriptionScreenFactory implements Function2 {
    private final Function0 onBackClick;
    private final AuthManager authManager;
    private final Function0 callback2;
    private final Function0 callback3;
    private final Function0 callback4;
    private final SubscriptionViewModel viewModel;
    private final String source;
    private final TipMessage errorState;
    private final long eventKey;
    /**
     * This is the caller's changed word, e.g. 6, which is sent as 7 once the force bit is added.
     */
    private final int flags;
    private final int defaults;

    public SubscriptionScreenFactory(Function0 onBackClick, AuthManager authManager, Function0 callback2, Function0 callback3, Function0 callback4, SubscriptionViewModel viewModel, String source, TipMessage errorState, long eventKey, int flags, int defaults) {
        this.onBackClick = onBackClick;
        this.authManager = authManager;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.viewModel = viewModel;
        this.source = source;
        this.errorState = errorState;
        this.eventKey = eventKey;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only the composer comes from invoke. Every screen argument comes from the fields, in the
        // same order as the constructor.
        SubscriptionScreens.SubscriptionScreen(onBackClick, authManager, callback2, callback3, callback4, viewModel, source, errorState, eventKey, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaults);
        return Unit.INSTANCE;
    }
}

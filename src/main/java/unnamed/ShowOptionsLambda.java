/*
 * Reruns one of two MembershipPanels composables when its recompose scope restarts. The stored
 * kind picks which one, and the rerun gets the stored click action and flags.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MembershipPanels: kind 0 reruns showTrialOptions, kind 1 showChargeButton. */
public final class ShowOptionsLambda implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final int kind;
    private final Function0 onClick;
    private final MembershipPanels host;

    public ShowOptionsLambda(int changed, int kind, Function0 onClick, MembershipPanels host) {
        this.changed = changed;
        this.kind = kind;
        this.onClick = onClick;
        this.host = host;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 forces the rerun. The flags are computed once and shared by both branches.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Any kind other than 0 goes to showChargeButton, not only kind 1.
        if (kind == 0) {
            host.showTrialOptions(onClick, composer, flags);
        } else {
            host.showChargeButton(onClick, composer, flags);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Compose restart callback: each time the badge's scope recomposes, it calls MembershipBadge again
 * with the label and expired flag captured when the callback was built.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MembershipComponentsKt.MembershipBadge (kind 1). */
public final class BadgeRestartLambda implements Function2<Composer, Integer, Unit> {
    private final String label;
    private final int changed;
    private final boolean expired;

    public BadgeRestartLambda(String label, int changed, int kind, boolean expired) {
        this.label = label;
        this.changed = changed;
        this.expired = expired;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting the lowest bit of the saved flags marks a forced recomposition, and
        // updateChangedFlags adjusts the rest for the restarted call.
        MembershipComponentsKt.MembershipBadge(label, expired, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one showExpiryDays call so that Compose can rerun that call when its
 * scope restarts. The rerun gets the stored days and click action and a fresh composer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MembershipPanels.showExpiryDays. */
public final class ShowExpiryDaysLambda implements Function2<Composer, Integer, Unit> {
    private final int days;
    private final int changed;
    private final Function0 onClick;
    private final MembershipPanels host;

    public ShowExpiryDaysLambda(int days, int changed, Function0 onClick, MembershipPanels host) {
        this.days = days;
        this.changed = changed;
        this.onClick = onClick;
        this.host = host;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting bit 0 of the stored changed flags before updateChangedFlags forces the rerun, so
        // the body is not skipped.
        host.showExpiryDays(days, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

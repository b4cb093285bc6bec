/*
 * Recomposes MenuSection with the item list and change flags captured at its last composition,
 * when Compose restarts that scope.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MembershipComponentsKt.MenuSection (kind 3). */
public final class ListRestartLambda implements Function2<Composer, Integer, Unit> {
    private final List items;
    private final int changed;

    public ListRestartLambda(List items, int changed, int kind) {
        this.items = items;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // OR-ing in 1 sets the force bit before updateChangedFlags, so the rerun draws the section
        // instead of skipping it; the Integer argument is not read.
        MembershipComponentsKt.MenuSection(items, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * The restart callback Compose calls to redraw MenuItemRow for the same item with its stored
 * flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MembershipComponentsKt.MenuItemRow (kind 10). */
public final class ItemRestartLambda implements Function2<Composer, Integer, Unit> {
    private final int changed;
    /**
     * Kept so the restart redraws exactly the row it was created for.
     */
    private final MenuItem item;

    public ItemRestartLambda(int changed, int kind, MenuItem item) {
        this.changed = changed;
        this.item = item;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The "| 1" forces recomposition of the row. updateChangedFlags derives the restart flags
        // from those stored at construction.
        MembershipComponentsKt.MenuItemRow(item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

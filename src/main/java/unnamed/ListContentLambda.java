/*
 * Draws the menu rows of a card column by passing the stored item list to ProfileParts.MenuList,
 * or skips the whole group when Compose reports nothing changed.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** MenuSection's card content (kind 3): the menu rows. */
public final class ListContentLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    private final List<MenuItem> items;

    public ListContentLambda(List items, int kind) {
        this.items = items;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // With changed = 16, 16 & 17 is 16, so a skipping composer jumps to the group end; with
        // changed = 17 the force bit is set and the rows are drawn again.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProfileParts.MenuList(items, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

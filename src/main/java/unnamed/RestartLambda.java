/*
 * Lets the Compose runtime restart one showHelpCenterEntry call. The arguments, modifier and
 * changed flags captured at construction are replayed into it each time the runtime invokes this
 * lambda with a composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of HelpCenterSection.showHelpCenterEntry (kind 5). */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final Object arguments;
    private final Object modifier;

    public RestartLambda(int changed, int kind, Object arguments, Object modifier) {
        this.changed = changed;
        this.arguments = arguments;
        this.modifier = modifier;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The stored values are cast back to BannerPage and Modifier. OR-ing bit value 1 into the
        // changed flags marks the restarted call as forced.
        HelpCenterSection.showHelpCenterEntry((BannerPage) arguments, (Modifier) modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

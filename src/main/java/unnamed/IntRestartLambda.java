/*
 * The restart callback Compose calls to redraw VersionText, passing along the flags stored when
 * the callback was made.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MembershipComponentsKt.VersionText (kind 25). */
public final class IntRestartLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Only changed is kept; the kind argument is not stored.
     */
    private final int changed;

    public IntRestartLambda(int changed, int kind) {
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The "| 1" sets the lowest flag bit, which forces the restarted call to recompose instead
        // of skipping. updateChangedFlags then derives the restart's flags from the stored ones.
        MembershipComponentsKt.VersionText(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
        return Unit.INSTANCE;
    }
}

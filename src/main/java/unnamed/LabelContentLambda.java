/*
 * A composable Row content lambda that draws one fixed label with ProfileParts.ButtonLabel, or
 * skips when Compose reports nothing changed.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** VipActionButton's content (kind 10): the label text. */
public final class LabelContentLambda implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * Captured once, so a new label needs a new instance.
     */
    private final String label;

    public LabelContentLambda(String label, int kind) {
        this.label = label;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // Skips only when bit 4 is set, bit 0 (force) is clear, and the composer allows skipping.
        // With changed 16 and skipping on, it skips; with 17, it redraws.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Flags of 0 leave ButtonLabel to compare the label itself.
            ProfileParts.ButtonLabel(label, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

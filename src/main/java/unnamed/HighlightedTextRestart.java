package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of ActivityScreenKt.HighlightedText: recomposes it with the arguments it was last called with; the third constructor argument is a constant the call site passes and is not used.
 */
public final class HighlightedTextRestart implements Function2<Composer, Integer, Unit> {
    private final String text;
    private final int changed;
    private final boolean selected;

    public HighlightedTextRestart(String text, int changed, int unusedKind, boolean selected) {
        this.text = text;
        this.changed = changed;
        this.selected = selected;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ActivityScreenKt.HighlightedText(text, selected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

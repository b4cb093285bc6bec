/*
 * Captures every argument of one deckConfigPanel call. When invoked with a Composer, it repeats
 * that call unchanged except for the composer and the adjusted changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of PokerDeckComposables.deckConfigPanel: recomposes the panel with the same arguments. */
public final class DeckConfigPanelRecomposer implements Function2 {
    /**
     * All nine fields are fixed at construction and passed back in the same order on each invoke,
     * so the panel gets the same configuration and callback.
     */
    private final String modeKey;
    private final int deckCount;
    private final boolean includeEagle;
    private final boolean includeDragon;
    private final boolean includeWhiteboard;
    private final boolean includeLaizi;
    private final Function1 onConfigChanged;
    private final Modifier.Companion modifier;
    /**
     * Change mask from the original call; invoke sets its lowest bit before forwarding it.
     */
    private final int changed;

    public DeckConfigPanelRecomposer(String modeKey, int deckCount, boolean includeEagle, boolean includeDragon,
            boolean includeWhiteboard, boolean includeLaizi, Function1 onConfigChanged, Modifier.Companion modifier,
            int changed) {
        this.modeKey = modeKey;
        this.deckCount = deckCount;
        this.includeEagle = includeEagle;
        this.includeDragon = includeDragon;
        this.includeWhiteboard = includeWhiteboard;
        this.includeLaizi = includeLaizi;
        this.onConfigChanged = onConfigChanged;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument is unused, and only the Composer is forwarded, cast from Object.
        PokerDeckComposables.deckConfigPanel(modeKey, deckCount, includeEagle, includeDragon, includeWhiteboard,
                includeLaizi, onConfigChanged, modifier, (Composer) composer, IdGenerator.changedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

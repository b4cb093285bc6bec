/*
 * Seven values from one cardCountItem call are stored at construction and replayed by invoke.
 * invoke casts its first argument to the composer, never reads the second and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.velvitix.pokerrecorder.service.PokerCardLabel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of PokerDeckComposables.cardCountItem: recomposes the tile with the same arguments. */
public final class CardLabelRecomposer implements Function2 {
    private final PokerCardLabel label;
    private final String displayName;
    private final int count;
    private final int deckCount;
    private final Function0 onClick;
    private final Modifier modifier;
    private final int changed;

    public CardLabelRecomposer(PokerCardLabel label, String displayName, int count, int deckCount, Function0 onClick,
            Modifier modifier, int changed) {
        this.label = label;
        this.displayName = displayName;
        this.count = count;
        this.deckCount = deckCount;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored flags get their lowest bit set before IdGenerator.changedFlags, so a stored 6
        // goes in as 7 and an odd value goes in unchanged. The other six values pass through as
        // they were captured.
        PokerDeckComposables.cardCountItem(label, displayName, count, deckCount, onClick, modifier, (Composer) composer,
                IdGenerator.changedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

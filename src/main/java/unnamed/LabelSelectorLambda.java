/*
 * A composable lambda, taking a Composer and changed flags, that holds the card-count selector's
 * state from construction and draws LabelSelectorContent with it on each call. Text edits flow
 * through the shared textState. Every other value is fixed per instance, so a new selected count
 * needs a new lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.velvitix.pokerrecorder.service.PokerCardLabel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * Dialog content of PokerDeckComposables.cardLabelSelector (variant 1 of the merged lambda): draws
 * LabelSelectorDialogKt.LabelSelectorContent with the selector's state.
 */
public final class LabelSelectorLambda implements Function2 {
    private final PokerCardLabel label;
    private final MutableState textState;
    /**
     * A null value disables the confirm button in the content.
     */
    private final Integer selected;
    private final IntRange intRange;
    private final Function0 onDismiss;
    private final Function1 onCountSelected;
    /**
     * Stored but not read by invoke.
     */
    private final int variant;

    public LabelSelectorLambda(PokerCardLabel label, MutableState textState, Integer selected, IntRange intRange,
            Function0 onDismiss, Function1 onCountSelected, int variant) {
        this.label = label;
        this.textState = textState;
        this.selected = selected;
        this.intRange = intRange;
        this.onDismiss = onDismiss;
        this.onCountSelected = onCountSelected;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // Skips only when bit 1 is set, the force bit 0 is clear, and the composer allows
        // skipping. With flags 2 and skipping on, it skips; with 3, it redraws.
        if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Flags of 0 make the content compare each argument itself rather than trust this
            // lambda's flags.
            LabelSelectorDialogKt.LabelSelectorContent(label, textState, selected, intRange, onDismiss, onCountSelected,
                    composer, 0);
        }
        return Unit.INSTANCE;
    }
}

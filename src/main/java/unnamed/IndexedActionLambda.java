package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Argument-less actions picked by variant. Variant 1 is the tutorial dialog's onDismissRequest
 * (TutorialOverlay.showTutorialDialog): it does nothing, so the overlay is left only through its own
 * enter and dismiss actions.
 */
public final class IndexedActionLambda implements Function0 {
    public final int variant;

    public IndexedActionLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

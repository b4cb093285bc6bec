package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the label surface of PokerDeckComposables.cardCountItem: the label's name, white and
 * centred in the surface. variant is the merged lambda's case (0 is the only one used).
 */
public final class LabelTextContent implements Function2 {
    private final String text;
    private final int variant;

    public LabelTextContent(String text, int variant) {
        this.text = text;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier centred = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                    Alignment.Companion.getCenterVertically(), false);
            // Given: text, modifier, color, fontSize and textAlign; every other Text parameter defaults.
            TextFactory.text(text, centred, Colors.White, TextUnits.sp(12), null, null, 0L, TextBridge.align(3), 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 130544);
        }
        return Unit.INSTANCE;
    }
}

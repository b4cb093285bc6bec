/*
 * Captures four floats and a Modifier and, when invoked with a Composer and an int, renders
 * TutorialOverlay.showSpotlight with them in field order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutActionLambda implements Function2 {
    public final float scrollPosition;
    public final float prevScrollPosition;
    public final float nextScrollPosition;
    public final float targetScrollPosition;
    public final Modifier content;

    /**
     * The int i is not stored; the floats map to the fields in argument order.
     */
    public LayoutActionLambda(float f, float f2, float f3, float f4, int i, Modifier modifier2) {
        this.scrollPosition = f;
        this.prevScrollPosition = f2;
        this.nextScrollPosition = f3;
        this.targetScrollPosition = f4;
        this.content = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument is only checked to be a Number; showSpotlight receives generateId(1)
        // instead.
        int applyTrackingBits = IdGenerator.generateId(1);
        TutorialOverlay.showSpotlight(this.scrollPosition, this.prevScrollPosition, this.nextScrollPosition, this.targetScrollPosition, this.content, composer, applyTrackingBits);
        return Unit.INSTANCE;
    }
}

/*
 * Renders TutorialOverlay.showTutorialArrow with the stored Modifier when invoked with a Composer
 * and an int. Variant 0 is the only value that draws; every other variant returns Unit without
 * touching the Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda2 implements Function2 {
    public final int variant;
    public final Modifier block;

    /**
     * The first int is not stored, so only variant decides the branch in invoke.
     */
    public ActionLambda2(int i, int variant, Modifier modifier2) {
        this.variant = variant;
        this.block = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The second argument is unboxed only to require a Number, so a value of any other
                // type throws a ClassCastException here; showTutorialArrow receives generateId(1),
                // not that argument.
                int applyTrackingBits = IdGenerator.generateId(1);
                TutorialOverlay.showTutorialArrow(this.block, composer, applyTrackingBits);
                return Unit.INSTANCE;
            // case 1 and default (targets exist nowhere, nothing constructs them) moved to ActionLambda2.orphans.lib.java
            default:
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds one of two Compose restart lambdas that re-call a composable with a captured list, string
 * and Function1. kind 0 calls AiRecordScreenKt.DetailSection, and any other kind calls
 * PermissionComposables.TutorialImageGrid. Both branches pass the Composer through with fixed flag
 * values from IdGenerator.ai.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListActionLambda implements Function2 {
    public final int kind;
    public final List action;
    public final String selectedOptions;
    public final Function1 context;

    /**
     * The flags argument is not stored; each branch instead passes the constant it hands to
     * IdGenerator.ai.
     */
    public ListActionLambda(List components, String viewState, Function1 createNote, int flags, int kind) {
        this.kind = kind;
        this.action = components;

        this.selectedOptions = viewState;
        this.context = createNote;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Read but never used by either branch.
        int flags = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                int updatedFlags = IdGenerator.ai(1);
                AiRecordScreenKt.DetailSection(this.action, this.selectedOptions, this.context, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = IdGenerator.ai(385);
                PermissionComposables.TutorialImageGrid(this.action, this.selectedOptions, this.context, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

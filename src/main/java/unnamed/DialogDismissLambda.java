package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The message dialog's dismiss (kind 1): hides it, keeping its message and level. */
public final class DialogDismissLambda implements Function0<Unit> {
    private final DialogState dialogState;

    public DialogDismissLambda(DialogState dialogState, int kind) {
        this.dialogState = dialogState;
    }

    @Override
    public Unit invoke() {
        dialogState.visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The remembered click wrapper of the purchase-dialog buttons (kinds 5, 6, 7): runs the wrapped click. */
public final class LambdaAction implements Function0 {
    private final Function0 action;
    private final int kind;

    public LambdaAction(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}

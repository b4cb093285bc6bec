package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** "Leave" in the payment-result dialog: hands the dialog's text to the error handler, if any, then closes the dialog. */
public final class BoundLambda implements Function0 {
    private final Function1 onError;
    private final String text;
    private final Function0 close;
    private final int kind;

    public BoundLambda(Function1 onError, String text, Function0 close, int kind) {
        this.onError = onError;
        this.text = text;
        this.close = close;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (onError != null) {
            onError.invoke(text);
        }
        close.invoke();
        return Unit.INSTANCE;
    }
}

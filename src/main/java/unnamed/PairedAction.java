package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** "Pay again" in the payment-result dialog: closes the dialog (first), then starts the payment again (second). */
public final class PairedAction implements Function0 {
    private final Function0 first;
    private final Function0 second;
    private final int kind;

    public PairedAction(Function0 first, Function0 second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        first.invoke();
        second.invoke();
        return Unit.INSTANCE;
    }
}

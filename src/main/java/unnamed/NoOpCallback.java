package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The empty default of an optional callback parameter: does nothing. */
public final class NoOpCallback implements Function0 {
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

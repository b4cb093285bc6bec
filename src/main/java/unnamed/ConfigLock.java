package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Function0 slot that the Dagger component fills when it builds LogEventRouter (kind 14) and
 * NoiseSummaryLogger (kind 13). Neither constructor keeps it, so invoking it only returns Unit.
 */
public final class ConfigLock implements Function0 {
    public final int kind;

    public ConfigLock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * Initial value of a state SubscriptionScreens.SubscriptionScreen keeps with rememberSaveable, chosen by kind:
 * 11 is the toast's visibility (hidden), 10 (the payment result shown) and 12 (the last error event handled) start
 * empty.
 */
public final class InitialValueFactory implements Function0 {
    private final int kind;

    public InitialValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object initial = kind == 11 ? Boolean.FALSE : null;
        return SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }
}

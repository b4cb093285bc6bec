/*
 * Calls SubscriptionDialogs.SubscriptionDialog again with the arguments captured at its last call,
 * so Compose can rerun it when that scope is invalidated. The changed value handed to invoke is
 * ignored, and the stored flags word is used instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of SubscriptionDialogs.SubscriptionDialog. */
public final class SubscriptionDialogRestarter implements Function2 {
    private final PaymentResult dialogState;
    private final Function0 onDismiss;
    private final Function0 onConfirm;
    private final SubscriptionProduct product;
    private final Function1 onError;
    /**
     * This is the changed word of the original call. It is stored here because invoke's own
     * changed argument is not used.
     */
    private final int flags;
    /**
     * This is the mask of optional parameters that took their defaults. It is passed on unchanged.
     */
    private final int defaults;

    public SubscriptionDialogRestarter(PaymentResult dialogState, Function0 onDismiss, Function0 onConfirm, SubscriptionProduct product,
            Function1 onError, int flags, int defaults) {
        this.dialogState = dialogState;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.product = product;
        this.onError = onError;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // OR-ing 1 sets the force bit, e.g. flags 4 becomes 5, so the dialog body runs instead of
        // skipping. The result then goes through updateChangedFlags.
        SubscriptionDialogs.SubscriptionDialog(dialogState, onDismiss, onConfirm, product, onError, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaults);
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Body of the purchase dialog (SubscriptionDialogs.SubscriptionDialog), chosen by the payment result: a success
 * shows the success content ("start using" closes the dialog); a failure or a cancel shows the payment-result
 * dialog, whose first button closes the dialog and whose second pays again.
 */
public final class SubscriptionDialogBody implements Function2 {
    /** Bit of PaymentResultDialog's defaults word that leaves its title at the default. */
    private static final int TITLE_DEFAULT = 0x40;

    private final Function0 onDismiss;
    private final PaymentResult dialogState;
    private final SubscriptionProduct product;
    private final Function0 onConfirm;
    private final Function1 onError;
    private final int kind;

    public SubscriptionDialogBody(Function0 onDismiss, PaymentResult dialogState, SubscriptionProduct product, Function0 onConfirm,
            Function1 onError, int kind) {
        this.onDismiss = onDismiss;
        this.dialogState = dialogState;
        this.product = product;
        this.onConfirm = onConfirm;
        this.onError = onError;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (dialogState instanceof PaymentResult.Success) {
            composer.startReplaceGroup(1);
            SubscriptionDialogs.SubscriptionSuccessContent(onDismiss, product, composer, 0);
            composer.endReplaceGroup();
        } else if (dialogState instanceof PaymentResult.Failure) {
            composer.startReplaceGroup(2);
            String message = ((PaymentResult.Failure) dialogState).message;
            SubscriptionDialogs.PaymentResultDialog(PayStatus.FAILED, message, onDismiss, onConfirm, onError, null, message,
                    composer, 0, TITLE_DEFAULT);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(3);
            SubscriptionDialogs.PaymentResultDialog(PayStatus.CANCELLED, "", onDismiss, onConfirm, onError, null, "",
                    composer, 0, TITLE_DEFAULT);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}

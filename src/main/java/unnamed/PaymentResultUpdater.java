/*
 * Captures one PaymentResultDialog call's arguments and flags so Compose can rerun the dialog with
 * them when its scope restarts. invoke ignores its second argument and rebuilds the flags from the
 * stored ones with the force bit set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of SubscriptionDialogs.PaymentResultDialog. */
public final class PaymentResultUpdater implements Function2 {
    private final PayStatus payStatus;
    private final String message;
    private final Function0 onPrimaryClick;
    private final Function0 onSecondaryClick;
    private final Function1 onError;
    private final String title;
    private final String copyText;
    /**
     * These are the caller's changed flags. ORing 1 sets bit 0, so the rerun does not skip the
     * dialog's body.
     */
    private final int flags;
    private final int defaults;

    public PaymentResultUpdater(PayStatus payStatus, String message, Function0 onPrimaryClick, Function0 onSecondaryClick,
            Function1 onError, String title, String copyText, int flags, int defaults) {
        this.payStatus = payStatus;
        this.message = message;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onError = onError;
        this.title = title;
        this.copyText = copyText;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The raw Function2 gives Object arguments, so a first argument that is not a Composer
        // fails this cast with ClassCastException.
        SubscriptionDialogs.PaymentResultDialog(payStatus, message, onPrimaryClick, onSecondaryClick, onError, title, copyText,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaults);
        return Unit.INSTANCE;
    }
}

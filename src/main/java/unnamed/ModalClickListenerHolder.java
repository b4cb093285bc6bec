/*
 * Acts as a recomposition restart block. When Compose reruns the scope, invoke redraws the
 * subscription-success content with the onStart callback and product captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of SubscriptionDialogs.SubscriptionSuccessContent (kind 18). */
public final class ModalClickListenerHolder implements Function2 {
    private final int flags;
    private final int kind;
    private final Function0 onStart;
    private final SubscriptionProduct product;

    public ModalClickListenerHolder(int flags, int kind, Function0 onStart, SubscriptionProduct product) {
        this.flags = flags;
        this.kind = kind;
        this.onStart = onStart;
        this.product = product;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // ORing 1 into the saved flags marks the call as a forced restart. updateChangedFlags then
        // converts those flags for the new call.
        SubscriptionDialogs.SubscriptionSuccessContent(onStart, product, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}

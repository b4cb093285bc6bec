/*
 * Defers a call to a Function1 with one stored argument. invoke casts that argument to a type
 * chosen by variant: 0 is PlayMode, 1 is ActivitySKU, and anything else is SubscriptionProduct.
 * The cast argument is then passed to callback.
 */
package unnamed;

import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.service.PlayMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback2 implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Object argument;

    public SelectionCallback2(int i, Function1 callback, Object obj) {
        this.variant = i;
        this.callback = callback;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke((PlayMode) this.argument);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke((ActivitySKU) this.argument);
                return kotlin.Unit.INSTANCE;
            // Every variant other than 0 or 1 lands here, so the argument must then be a
            // SubscriptionProduct, or null, which casts without error.
            default:
                this.callback.invoke((SubscriptionProduct) this.argument);
                return kotlin.Unit.INSTANCE;
        }
    }
}

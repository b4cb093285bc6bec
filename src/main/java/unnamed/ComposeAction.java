/*
 * Packs the arguments of one of two composable calls so they can be invoked later as a (Composer,
 * Int) function. The constructor chosen sets variant: 0 captures the date-selector arguments and 1
 * captures the subscription-dialog arguments. invoke casts the loosely typed fields back and calls
 * ComposeUtils3.DateSelector or SubscriptionDialogs.SubscriptionDialog with the given Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;

import java.util.Date;

public final class ComposeAction implements Function2 {
    public final int variant;
    public final int changed;
    public final Object content;
    public final Function0 yearRange;
    public final Function0 trailing;
    public final Object state;
    public final Object dismiss;

    public ComposeAction(int changed, Date content, Function0 yearRange, Function0 trailing, String state, String dismiss, int i) {
        this.variant = 0;
        this.changed = changed;
        this.content = content;
        this.yearRange = yearRange;
        this.trailing = trailing;
        this.state = state;
        this.dismiss = dismiss;
    }

    public ComposeAction(PaymentResult content, Function0 yearRange, Function0 trailing, SubscriptionProduct state, Function1 dismiss, int i, int changed) {
        this.variant = 1;
        this.content = content;
        this.yearRange = yearRange;
        this.trailing = trailing;
        this.state = state;
        this.dismiss = dismiss;
        this.changed = changed;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                int n = IdGenerator.changedFlags(1);
                ComposeUtils3.DateSelector(this.changed, (Date) this.content, this.yearRange, this.trailing, (String) this.state, (String) this.dismiss, composer, n);
                return Unit.INSTANCE;
            // Any variant other than 0 takes the dialog path; here changed is passed as the last
            // argument rather than the first.
            default:
                int n2 = IdGenerator.changedFlags(49);
                SubscriptionDialogs.SubscriptionDialog((PaymentResult) this.content, this.yearRange, this.trailing, (SubscriptionProduct) this.state, (Function1) this.dismiss, composer, n2, this.changed);
                return Unit.INSTANCE;
        }
    }
}

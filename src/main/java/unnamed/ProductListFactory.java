/*
 * Captures the eight values of one SubscriptionScreens.ProductList call: products, tier,
 * selection, user subscription, a second list, an index, the select callback and the changed
 * flags. It runs the call again when Compose restarts that scope, using the composer given to
 * invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of SubscriptionScreens.ProductList. */
public final class ProductListFactory implements Function2 {
    private final List products;
    private final SubscriptionTier tier;
    private final SubscriptionProduct selected;
    private final UserSubscription userSubscription;
    private final List list2;
    private final int index;
    private final Function1 onSelect;
    /**
     * Changed bits of the original call. invoke ORs in bit 0 each time and never writes this
     * field.
     */
    private final int flags;

    public ProductListFactory(List products, SubscriptionTier tier, SubscriptionProduct selected, UserSubscription userSubscription, List list2, int index, Function1 onSelect, int flags) {
        this.products = products;
        this.tier = tier;
        this.selected = selected;
        this.userSubscription = userSubscription;
        this.list2 = list2;
        this.index = index;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The runtime's changed argument is ignored. The stored flags plus the force bit decide
        // recomposition; for example, flags 4 becomes updateChangedFlags(5).
        SubscriptionScreens.ProductList(products, tier, selected, userSubscription, list2, index, onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}

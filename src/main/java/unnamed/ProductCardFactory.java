/*
 * Captures the product, tier, two callbacks, modifier and changed flags of one
 * SubscriptionScreens.ProductCard call so that Compose can repeat the call on recomposition. The
 * changed argument that invoke receives is not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of SubscriptionScreens.ProductCard: runs the card again with the caller's flags plus the force bit. */
public final class ProductCardFactory implements Function2 {
    private final SubscriptionProduct product;
    private final SubscriptionTier tier;
    private final Function0 callback;
    private final Function0 callback2;
    private final Modifier modifier;
    private final int flags;

    /**
     * kind is accepted but not stored. Every instance restarts ProductCard.
     */
    public ProductCardFactory(SubscriptionProduct product, SubscriptionTier tier, Function0 callback, Function0 callback2, Modifier modifier, int flags, int kind) {
        this.product = product;
        this.tier = tier;
        this.callback = callback;
        this.callback2 = callback2;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // flags | 1 sets the force bit so that ProductCard cannot skip. For stored flags 0, the
        // call passes updateChangedFlags(1).
        SubscriptionScreens.ProductCard(product, tier, callback, callback2, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Keeps the arguments of one renderProductCard call, namely the product, the selection state, the
 * click callback, the modifier and the changed flags. It replays them with whatever composer
 * Compose passes to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of SubscriptionProductCards.renderProductCard. */
public final class ProductCardRecompose implements Function2 {
    private final SubscriptionProduct product;
    private final boolean isSelected;
    private final Function0 onClick;
    private final Modifier modifier;
    /**
     * Changed bits of the original call. Each replay ORs in bit 0, and this field is never
     * modified.
     */
    private final int flags;

    public ProductCardRecompose(SubscriptionProduct product, boolean isSelected, Function0 onClick, Modifier modifier, int flags) {
        this.product = product;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Forcing bit 0 makes the restarted card recompose even when its stored arguments look
        // unchanged.
        SubscriptionProductCards.renderProductCard(product, isSelected, onClick, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}

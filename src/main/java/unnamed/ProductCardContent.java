package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of one product card (SubscriptionProductCards.renderProductCard): the info block (type, title and price)
 * above the description bar. The card's background colour is kept for the restart of the same content.
 */
public final class ProductCardContent implements Function3 {
    private final long background;
    private final SubscriptionProduct product;
    private final PlanTextsResult plan;

    public ProductCardContent(long background, SubscriptionProduct product, PlanTextsResult plan) {
        this.background = background;
        this.product = product;
        this.plan = plan;
    }

    @Override
    public Object invoke(Object scope, Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Only the "skippable" bit (16 of 17) matters: no argument of the scope is read here.
        if ((((Integer) changed).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SubscriptionProductCards.renderProductInfo(product, plan, composer, 0);
        SubscriptionProductCards.renderDescription(product, plan, composer, 0);
        return Unit.INSTANCE;
    }
}

/*
 * One restart lambda type serves four SubscriptionProductCards renderers. The constructor stores
 * two untyped arguments and a kind. invoke casts the arguments to the types the chosen renderer
 * takes, then calls it with the composer. The forced flags are computed once per invoke and shared
 * by all branches.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block shared by the SubscriptionProductCards renderers, chosen by kind: 0 renderProductInfo,
 * 1 renderDescription, 2 renderPrice (each over product and plan), 3 renderBadge (plan and modifier).
 */
public final class ProductPlanRecompose implements Function2 {
    /**
     * first and second are cast only inside invoke. A value of the wrong type for the kind
     * therefore fails there with a ClassCastException.
     */
    private final Object first;
    private final Object second;
    private final int flags;
    private final int kind;

    public ProductPlanRecompose(Object first, Object second, int flags, int kind) {
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Bit 0 forces whichever renderer is chosen past its skip check.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (kind) {
            case 0:
                SubscriptionProductCards.renderProductInfo((SubscriptionProduct) first, (PlanTextsResult) second, composer, flags);
                break;
            case 1:
                SubscriptionProductCards.renderDescription((SubscriptionProduct) first, (PlanTextsResult) second, composer, flags);
                break;
            case 2:
                SubscriptionProductCards.renderPrice((SubscriptionProduct) first, (PlanTextsResult) second, composer, flags);
                break;
            default:
                // Every kind other than 0, 1 and 2 reaches renderBadge, which takes the plan first
                // and a Modifier second.
                SubscriptionProductCards.renderBadge((PlanTextsResult) first, (Modifier) second, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument callback that passes its captured values, plus the composer it receives as the
 * first argument, to one of two render functions chosen by kind. Kind 0 captures six values and a
 * flags int, then calls CollectionUtils.render with cS.ai(flags | 1). Kind 1 captures six values
 * and an int, then calls SubscriptionPlansScreen.render with cS.ai(1). The six Object fields hold
 * different types for each kind, so invoke casts them according to kind. Both paths return cF0.a.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription;

import java.util.List;

public final class SubscriptionLambda2 implements JL {

    /**
     * Set to 0 or 1 by the constructor, and invoke treats any value other than 0 as kind 1.
     */
    public final int kind;

    // Fields
    public final Object first,second,third,fourth,fifth,sixth;
    /**
     * For kind 0 this is the flags value fed into cS.ai. For kind 1 it is coursesToInt, which goes
     * to render unchanged.
     */
    public final int flags;

    public SubscriptionLambda2(String currentAccount, bn daProductId, nB0 activityState, J40 onDaNavigateBack, F10 subscriptionDetails,
                                XY onDaSubscribe, int flags) {
        this.kind = 0;
        this.first = currentAccount;
        this.second = daProductId;
        this.third = activityState;
        this.fourth = onDaNavigateBack;
        this.fifth = subscriptionDetails;
        this.sixth = onDaSubscribe;
        this.flags = flags;
    }


    /**
     * Sets kind 1. Here flags takes coursesToInt and sixth takes the Function1 callback.
     */
    public SubscriptionLambda2(List daSubscriptionProducts,
                               SubscriptionTier daProductId,
                               SubscriptionProduct currentProduct,
                               UserSubscription daCurrentSubscription,
                               List availableProducts,
                               int coursesToInt,
                               Function1 listOfSubscriptionAndRecommendedCourses,
                               int marker) {
        this.kind = 1;
        this.first = daSubscriptionProducts;
        this.second = daProductId;
        this.third = currentProduct;
        this.fourth = daCurrentSubscription;
        this.fifth = availableProducts;
        this.flags = coursesToInt;
        this.sixth = listOfSubscriptionAndRecommendedCourses;

    }

    @Override
    public final Object invoke(Object it, Object bitMask) {
        switch (kind) {
            case 0: {
                ep composer = (ep) it;
                ((Integer) bitMask).intValue();
                // Bit 1 is always set before the call to cS.ai, so flags 6 becomes 7.
                int changed = cS.ai(this.flags | 1);
                F10 subscriptionDetails = (F10) this.fifth;
                XY onDaSubscribe = (XY) this.sixth;
                // 调用业务方法
                CollectionUtils.render((String) this.first, (bn) this.second, (nB0) this.third, (J40) this.fourth,
                        subscriptionDetails, onDaSubscribe, composer, changed);
                return cF0.a;
            }
            default: {
                ep composer = (ep) it;
                ((Integer) bitMask).intValue();
                // Kind 1 always hands a constant 1 to cS.ai, and its stored int reaches render as
                // a normal argument.
                int changed = cS.ai(1);
                int flags = this.flags;
                Function1 listOfSubscriptionAndRecommendedCourses = (Function1) this.sixth;
                SubscriptionPlansScreen.render((List) this.first, (SubscriptionTier) this.second, (SubscriptionProduct) this.third,
                        (UserSubscription) this.fourth, (List) this.fifth, flags, listOfSubscriptionAndRecommendedCourses,
                        composer, changed);
                return cF0.a;
            }
        }
    }
}

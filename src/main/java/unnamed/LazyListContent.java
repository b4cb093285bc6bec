/*
 * Fills a LazyColumn with a subscription screen: an optional status item, a header, one row per
 * product in the items list, and a features card. The captured values are fixed at construction.
 * invoke only registers lazy items, in that order, so their positions in the column follow the
 * call order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription;

public final class LazyListContent implements Function1 {
    public final SubscriptionTier val$status;
    public final java.util.List val$items;
    public final UserSubscription val$subscription;
    public final int val$index;
    public final com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct val$product;
    public final Function1 val$onClick;
    public final java.util.List val$features;

    public LazyListContent(SubscriptionTier status, java.util.List items, UserSubscription subscription, int index, com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct product, Function1 onClick, java.util.List features) {
        this.val$status = status;
        this.val$items = items;
        this.val$subscription = subscription;
        this.val$index = index;
        this.val$product = product;
        this.val$onClick = onClick;
        this.val$features = features;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // The status row appears only for tiers other than NONE, so with no subscription the
        // header becomes the first item.
        if (this.val$status != SubscriptionTier.NONE) {
            ScreenContentLambda screenContentLambda = new ScreenContentLambda(9, this.val$status, this.val$subscription);
            LazyListScope.item(lazyListScope, new ComposableLambda4(screenContentLambda, true, -226363447));
        }
        SubscriptionHeader subscriptionHeader = new SubscriptionHeader(this.val$status, this.val$index);
        LazyListScope.item(lazyListScope, new ComposableLambda4(subscriptionHeader, true, 390646404));
        java.util.List<com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct> list = this.val$items;
        int size = list.size();
        // The row count is read once here, and both helpers hold the same list, so the list must
        // not change while the column uses it. The product and onClick values are handed to the
        // content of every row.
        ItemProvider itemProvider = new ItemProvider(list, 10);
        ChoiceItemContent choiceItemContent = new ChoiceItemContent(list, this.val$product, this.val$onClick, 3);
        lazyListScope.items(size, null, itemProvider, new ComposableLambda4(choiceItemContent, true, -632812321));
        // The features card always comes last, even when the features list is empty.
        CardListContent cardListContent = new CardListContent(this.val$features, 5);
        LazyListScope.item(lazyListScope, new ComposableLambda4(cardListContent, true, -29868435));
        return Unit.INSTANCE;
    }
}

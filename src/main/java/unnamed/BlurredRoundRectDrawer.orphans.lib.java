// App code moved verbatim out of BlurredRoundRectDrawer.java (not compiled, not library code): variants 1 (LazyColumn
// sections over MainScreenModel, ValueLambda and ListPlaceholder, which exist nowhere) and 2 (LazyRow of VIP plan items).
// Nothing in the tree constructs either variant: the only caller (TutorialOverlay) builds variant 0.
package unnamed;

final class BlurredRoundRectDrawerOrphans {
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 1:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // Sections appear in the order they are added, so the placeholder always comes
                // first.
                LazyListScope.addSection(lazyListScope, ListPlaceholder.instance);
                LazyListScope.addSection(lazyListScope, new ComposableLambdaImpl(new MainScreenLambda((MainScreenModel) this.first, (MutableState) this.second, (MutableState) this.third, 4), true, -370168495));
                LazyListScope.addSection(lazyListScope, new ComposableLambdaImpl(new ValueLambda(0, (MutableState) this.fourth), true, -1638838574));
                LazyListScope.addSection(lazyListScope, new ComposableLambdaImpl(new ValueLambda(1, (MutableState) this.fifth), true, 1387458643));
                return Unit.INSTANCE;
            case 2:
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyRow");
                SubscriptionPlansViewModel subscriptionPlansViewModel = (SubscriptionPlansViewModel) this.first;
                MutableState fourthValue = (MutableState) this.fourth;
                MutableState secondValue = (MutableState) this.second;
                MutableState thirdValue = (MutableState) this.third;
                // Both items share the third and fourth values and differ only in second versus
                // fifth.
                LazyListScope.addSection(lazyListScope2, new ComposableLambdaImpl(new VipListItemLambda(subscriptionPlansViewModel, secondValue, thirdValue, fourthValue, 0), true, 1193330521));
                LazyListScope.addSection(lazyListScope2, new ComposableLambdaImpl(new VipListItemLambda(subscriptionPlansViewModel, (MutableState) this.fifth, thirdValue, fourthValue, 1), true, -2120474416));
                return Unit.INSTANCE;
        }
    }
}

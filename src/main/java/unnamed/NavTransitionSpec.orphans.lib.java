// App code moved verbatim out of NavTransitionSpec.java (not compiled): kind 12 and the default kind, which nothing in
// the tree constructs (no file builds a NavTransitionSpec); RouteContent and KeyedItemsProvider exist nowhere in the tree,
// and LazyListScope has no applyDefaultSpec.
package unnamed;

final class NavTransitionSpecOrphans {
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 12: {
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // One item per route; an empty list adds no items.
                int size = list.size();
                ItemProvider itemProvider = new ItemProvider(list, 8);
                RouteContent routeContent = new RouteContent(list, 0);
                // No key provider is passed for these items, unlike the default branch.
                lazyListScope.items(size, null, itemProvider, (Function4) new ComposableLambdaImpl(-632812321, true, routeContent));
                return unit;
            }
            default: {
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyColumn");
                // The default branch keys its items through this lambda.
                BundleLambdaDispatcher keyLambda = new BundleLambdaDispatcher(20);
                int size2 = list.size();
                KeyedItemsProvider keyedItemsProvider = new KeyedItemsProvider(8, keyLambda, list);
                ItemProvider itemProvider = new ItemProvider(list, 9);
                RouteContent routeContent = new RouteContent(list, 1);
                lazyListScope2.items(size2, keyedItemsProvider, itemProvider, (Function4) new ComposableLambdaImpl(-1091073711, true, routeContent));
                // The default spec is applied only after the items are added.
                LazyListScope.applyDefaultSpec(lazyListScope2, DefaultSpecHolder.DEFAULT_SPEC);
                return unit;
            }
        }
    }
}

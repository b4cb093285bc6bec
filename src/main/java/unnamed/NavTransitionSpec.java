package unnamed;

import java.util.List;

/**
 * Builds navigation transitions or lazy-list content from one route list; kind selects the
 * variant.
 */
public final class NavTransitionSpec implements ActionCallback {
    public final int kind;
    public final List routes;

    public NavTransitionSpec(List list, int i) {
        this.kind = i;
        this.routes = list;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        List list = this.routes;
        // Kinds 0 to 11 take the navigation transition scope and must receive it. Enter kinds read
        // the route via getValue, exit kinds via getSnapshot. Every tween in this class is built
        // with the same arguments, 300, 0, null and 6; change them together so enter and exit stay
        // matched.
        switch (this.kind) {
            case 0: {
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                NavEnterTransition navEnterTransition;
                // A route in the list only slides in; any other route gets an extra slide spec
                // ahead of the same slide.
                if (CollectionsExt.contains((Iterable) list, (String) ((ComposableInfo) delegatingState.getValue()).destination.node.route)) {
                    navEnterTransition = NavTransitions.slideIn(AnimationSpecs.tween(300, 0, null, 6), 2);
                } else {
                    TweenConfig tween = AnimationSpecs.tween(300, 0, null, 6);
                    NavRouteLambda routeLambda = new NavRouteLambda(7);
                    TransitionDefaults defaults = NavTransitions.defaults;
                    OffsetFunction offsetFunction = new OffsetFunction(0, routeLambda);
                    navEnterTransition = new NavEnterTransition(new TransitionData(null, new SlideSpec(offsetFunction, tween), null, null, null, 61))
                            .plus(NavTransitions.slideIn(AnimationSpecs.tween(300, 0, null, 6), 2));
                }
                return navEnterTransition;
            }
            case 1: {
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                // Listed routes slide in; any other route enters with no transition at all.
                return CollectionsExt.contains((Iterable) list, (String) ((ComposableInfo) delegatingState.getValue()).destination.node.route) ? NavTransitions.slideIn(AnimationSpecs.tween(300, 0, null, 6), 2) : NavEnterTransition.NONE;
            }
            case 2: {
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                NavExitTransition navExitTransition;
                // Listed routes slide out; others use transitionWithExit with NavRouteLambda(7)
                // and no slide.
                if (CollectionsExt.contains((Iterable) list, (String) ((ComposableInfo) delegatingState.getSnapshot()).destination.node.route)) {
                    navExitTransition = NavTransitions.slideOut(AnimationSpecs.tween(300, 0, null, 6), 2);
                } else {
                    TweenConfig tween = AnimationSpecs.tween(300, 0, null, 6);
                    navExitTransition = NavTransitions.transitionWithExit(new NavRouteLambda(7), tween);
                }
                return navExitTransition;
            }
            case 3: {
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                NavEnterTransition navEnterTransition;
                // Kinds 0, 3 and 10 build the same enter transition; keep them in step when
                // changing one.
                if (CollectionsExt.contains((Iterable) list, (String) ((ComposableInfo) delegatingState.getValue()).destination.node.route)) {
                    navEnterTransition = NavTransitions.slideIn(AnimationSpecs.tween(300, 0, null, 6), 2);
                } else {
                    TweenConfig tween = AnimationSpecs.tween(300, 0, null, 6);
                    NavRouteLambda routeLambda = new NavRouteLambda(7);
                    TransitionDefaults defaults = NavTransitions.defaults;
                    OffsetFunction offsetFunction = new OffsetFunction(0, routeLambda);
                    navEnterTransition = new NavEnterTransition(new TransitionData(null, new SlideSpec(offsetFunction, tween), null, null, null, 61))
                            .plus(NavTransitions.slideIn(AnimationSpecs.tween(300, 0, null, 6), 2));
                }
                return navEnterTransition;
            }
            case 4: {
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                NavExitTransition navExitTransition;
                // Unlike kinds 2, 6 and 9, unlisted routes here get transitionWithExit with
                // NavRouteLambda(25) plus the slide.
                if (CollectionsExt.contains((Iterable) list, (String) ((ComposableInfo) delegatingState.getSnapshot()).destination.node.route)) {
                    navExitTransition = NavTransitions.slideOut(AnimationSpecs.tween(300, 0, null, 6), 2);
                } else {
                    TweenConfig tween = AnimationSpecs.tween(300, 0, null, 6);
                    navExitTransition = NavTransitions.transitionWithExit(new NavRouteLambda(25), tween).plus(NavTransitions.slideOut(AnimationSpecs.tween(300, 0, null, 6), 2));
                }
                return navExitTransition;
            }
            case 5: {
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                // Same as kind 1: no transition for routes outside the list.
                return CollectionsExt.contains((Iterable) list, (String) ((ComposableInfo) delegatingState.getValue()).destination.node.route) ? NavTransitions.slideIn(AnimationSpecs.tween(300, 0, null, 6), 2) : NavEnterTransition.NONE;
            }
            case 6: {
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                NavExitTransition navExitTransition;
                // Same as kind 2.
                if (CollectionsExt.contains((Iterable) list, (String) ((ComposableInfo) delegatingState.getSnapshot()).destination.node.route)) {
                    navExitTransition = NavTransitions.slideOut(AnimationSpecs.tween(300, 0, null, 6), 2);
                } else {
                    TweenConfig tween = AnimationSpecs.tween(300, 0, null, 6);
                    navExitTransition = NavTransitions.transitionWithExit(new NavRouteLambda(7), tween);
                }
                return navExitTransition;
            }
            case 7: {
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                NavExitTransition navExitTransition;
                // Like kind 4, with NavRouteLambda(26).
                if (CollectionsExt.contains((Iterable) list, (String) ((ComposableInfo) delegatingState.getSnapshot()).destination.node.route)) {
                    navExitTransition = NavTransitions.slideOut(AnimationSpecs.tween(300, 0, null, 6), 2);
                } else {
                    TweenConfig tween = AnimationSpecs.tween(300, 0, null, 6);
                    navExitTransition = NavTransitions.transitionWithExit(new NavRouteLambda(26), tween).plus(NavTransitions.slideOut(AnimationSpecs.tween(300, 0, null, 6), 2));
                }
                return navExitTransition;
            }
            case 8: {
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                // Same as kind 1.
                return CollectionsExt.contains((Iterable) list, (String) ((ComposableInfo) delegatingState.getValue()).destination.node.route) ? NavTransitions.slideIn(AnimationSpecs.tween(300, 0, null, 6), 2) : NavEnterTransition.NONE;
            }
            case 9: {
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                NavExitTransition navExitTransition;
                // Same as kind 2.
                if (CollectionsExt.contains((Iterable) list, (String) ((ComposableInfo) delegatingState.getSnapshot()).destination.node.route)) {
                    navExitTransition = NavTransitions.slideOut(AnimationSpecs.tween(300, 0, null, 6), 2);
                } else {
                    TweenConfig tween = AnimationSpecs.tween(300, 0, null, 6);
                    navExitTransition = NavTransitions.transitionWithExit(new NavRouteLambda(7), tween);
                }
                return navExitTransition;
            }
            case 10: {
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                NavEnterTransition navEnterTransition;
                // Same as kind 0.
                if (CollectionsExt.contains((Iterable) list, (String) ((ComposableInfo) delegatingState.getValue()).destination.node.route)) {
                    navEnterTransition = NavTransitions.slideIn(AnimationSpecs.tween(300, 0, null, 6), 2);
                } else {
                    TweenConfig tween = AnimationSpecs.tween(300, 0, null, 6);
                    NavRouteLambda routeLambda = new NavRouteLambda(7);
                    TransitionDefaults defaults = NavTransitions.defaults;
                    OffsetFunction offsetFunction = new OffsetFunction(0, routeLambda);
                    navEnterTransition = new NavEnterTransition(new TransitionData(null, new SlideSpec(offsetFunction, tween), null, null, null, 61))
                            .plus(NavTransitions.slideIn(AnimationSpecs.tween(300, 0, null, 6), 2));
                }
                return navEnterTransition;
            }
            case 11: {
                DelegatingState delegatingState = (DelegatingState) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                NavExitTransition navExitTransition;
                // Like kind 4, with NavRouteLambda(27).
                if (CollectionsExt.contains((Iterable) list, (String) ((ComposableInfo) delegatingState.getSnapshot()).destination.node.route)) {
                    navExitTransition = NavTransitions.slideOut(AnimationSpecs.tween(300, 0, null, 6), 2);
                } else {
                    TweenConfig tween = AnimationSpecs.tween(300, 0, null, 6);
                    navExitTransition = NavTransitions.transitionWithExit(new NavRouteLambda(27), tween).plus(NavTransitions.slideOut(AnimationSpecs.tween(300, 0, null, 6), 2));
                }
                return navExitTransition;
            }
            case 12: {
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // One item per route; an empty list adds no items.
                int size = list.size();
                ItemProvider itemProvider = new ItemProvider(list, 8);
                RouteContent routeContent = new RouteContent(list, 0);
                // No key provider is passed for these items, unlike the default branch.
                lazyListScope.items(size, null, itemProvider, new EventDispatcher(routeContent, true, -632812321));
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
                lazyListScope2.items(size2, keyedItemsProvider, itemProvider, new EventDispatcher(routeContent, true, -1091073711));
                // The default spec is applied only after the items are added.
                LazyListScope.applyDefaultSpec(lazyListScope2, DefaultSpecHolder.DEFAULT_SPEC);
                return unit;
            }
        }
    }
}

/*
 * Navigation transition factory. Given the AnimatedContentTransitionScope of a composable
 * destination, each kind returns an enter or exit transition. The choice depends on whether the
 * route of the relevant back-stack entry appears in the routes list. Enter kinds test the target
 * entry and exit kinds test the initial entry. A listed route gets only a fade. Any other route
 * gets a horizontal slide, alone or combined with a fade, or for some enter kinds no animation at
 * all. Every tween lasts 300 ms with no delay and FastOutSlowIn easing. Kinds with no case throw
 * IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavBackStackEntry;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NavTransitionSpec implements Function1 {
    /**
     * Fixed at construction; selects the case in invoke.
     */
    public final int kind;
    /**
     * The list every case tests membership in. It is held by reference, so later changes to it
     * show up in later calls.
     */
    public final List routes;

    /**
     * The argument order is list first, then kind.
     */
    public NavTransitionSpec(List list, int i) {
        this.kind = i;
        this.routes = list;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Each call builds new transition and tween objects; nothing is cached between calls.
        List list = this.routes;
        switch (this.kind) {
            case 0: {
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                // Throws if the scope is null, before any route is looked up.
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                EnterTransition navEnterTransition;
                // Enter kinds test the target entry, the destination being navigated to. A null
                // route counts as not listed unless the list itself holds null.
                if (CollectionsKt.contains((Iterable) list, (String) ((NavBackStackEntry) delegatingState.getTargetState()).getDestination().getRoute())) {
                    // fadeIn's second argument, 0.0F, is the starting alpha, so the screen fades
                    // in from fully transparent.
                    navEnterTransition = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
                } else {
                    // For example, with routes [a, b], a target route of b gets only the fade,
                    // while route c gets the slide plus the fade.
                    TweenSpec tween = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                    NavRouteLambda routeLambda = new NavRouteLambda(7);
                    // plus merges the slide and the fade so both run together over the same 300
                    // ms. The slide offset comes from NavRouteLambda built with 7.
                    navEnterTransition = EnterExitTransitionKt.slideInHorizontally(tween, routeLambda)
                            .plus(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F));
                }
                return navEnterTransition;
            }
            case 1: {
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                // Unlike kind 0, a target route outside the list gets EnterTransition.None, so
                // that screen appears with no enter animation. Only listed routes fade in.
                return CollectionsKt.contains((Iterable) list, (String) ((NavBackStackEntry) delegatingState.getTargetState()).getDestination().getRoute()) ? EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F) : EnterTransition.Companion.getNone();
            }
            case 2: {
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                ExitTransition navExitTransition;
                // Exit kinds test the initial entry, the destination being left. A listed route
                // fades out to alpha 0.
                if (CollectionsKt.contains((Iterable) list, (String) ((NavBackStackEntry) delegatingState.getInitialState()).getDestination().getRoute())) {
                    navExitTransition = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
                } else {
                    TweenSpec tween = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                    // An unlisted route only slides out, with no fade, taking its offset from
                    // NavRouteLambda built with 7, the same lambda kind 0 uses to slide in.
                    navExitTransition = EnterExitTransitionKt.slideOutHorizontally(tween, new NavRouteLambda(7));
                }
                return navExitTransition;
            }
            case 3: {
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                EnterTransition navEnterTransition;
                // Same decision and result as kind 0: a listed target fades in, any other target
                // slides in with a fade.
                if (CollectionsKt.contains((Iterable) list, (String) ((NavBackStackEntry) delegatingState.getTargetState()).getDestination().getRoute())) {
                    navEnterTransition = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
                } else {
                    TweenSpec tween = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                    NavRouteLambda routeLambda = new NavRouteLambda(7);
                    navEnterTransition = EnterExitTransitionKt.slideInHorizontally(tween, routeLambda)
                            .plus(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F));
                }
                return navEnterTransition;
            }
            case 4: {
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                ExitTransition navExitTransition;
                // Same test as kind 2, on the initial entry.
                if (CollectionsKt.contains((Iterable) list, (String) ((NavBackStackEntry) delegatingState.getInitialState()).getDestination().getRoute())) {
                    navExitTransition = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
                } else {
                    TweenSpec tween = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                    // Unlike kind 2, an unlisted route slides out with the offset from
                    // NavRouteLambda built with 25 and fades out at the same time.
                    navExitTransition = EnterExitTransitionKt.slideOutHorizontally(tween, new NavRouteLambda(25)).plus(EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F));
                }
                return navExitTransition;
            }
            case 5: {
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                // Same as kind 1: listed target routes fade in, others get no enter animation.
                return CollectionsKt.contains((Iterable) list, (String) ((NavBackStackEntry) delegatingState.getTargetState()).getDestination().getRoute()) ? EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F) : EnterTransition.Companion.getNone();
            }
            case 6: {
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                ExitTransition navExitTransition;
                // Same as kind 2: listed initial routes fade out, others only slide out using
                // NavRouteLambda built with 7.
                if (CollectionsKt.contains((Iterable) list, (String) ((NavBackStackEntry) delegatingState.getInitialState()).getDestination().getRoute())) {
                    navExitTransition = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
                } else {
                    TweenSpec tween = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                    navExitTransition = EnterExitTransitionKt.slideOutHorizontally(tween, new NavRouteLambda(7));
                }
                return navExitTransition;
            }
            case 7: {
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                ExitTransition navExitTransition;
                // Same test as kind 4, on the initial entry.
                if (CollectionsKt.contains((Iterable) list, (String) ((NavBackStackEntry) delegatingState.getInitialState()).getDestination().getRoute())) {
                    navExitTransition = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
                } else {
                    TweenSpec tween = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                    // Like kind 4, except that the slide offset comes from NavRouteLambda built
                    // with 26. The fade-out still runs alongside it.
                    navExitTransition = EnterExitTransitionKt.slideOutHorizontally(tween, new NavRouteLambda(26)).plus(EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F));
                }
                return navExitTransition;
            }
            case 8: {
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                // Same as kind 1: fade in for listed target routes, no animation otherwise.
                return CollectionsKt.contains((Iterable) list, (String) ((NavBackStackEntry) delegatingState.getTargetState()).getDestination().getRoute()) ? EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F) : EnterTransition.Companion.getNone();
            }
            case 9: {
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                ExitTransition navExitTransition;
                // Same as kind 2: fade out for listed initial routes, slide only otherwise.
                if (CollectionsKt.contains((Iterable) list, (String) ((NavBackStackEntry) delegatingState.getInitialState()).getDestination().getRoute())) {
                    navExitTransition = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
                } else {
                    TweenSpec tween = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                    navExitTransition = EnterExitTransitionKt.slideOutHorizontally(tween, new NavRouteLambda(7));
                }
                return navExitTransition;
            }
            case 10: {
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                EnterTransition navEnterTransition;
                // Same as kind 0: fade for listed target routes, slide plus fade otherwise.
                if (CollectionsKt.contains((Iterable) list, (String) ((NavBackStackEntry) delegatingState.getTargetState()).getDestination().getRoute())) {
                    navEnterTransition = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
                } else {
                    TweenSpec tween = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                    NavRouteLambda routeLambda = new NavRouteLambda(7);
                    navEnterTransition = EnterExitTransitionKt.slideInHorizontally(tween, routeLambda)
                            .plus(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F));
                }
                return navEnterTransition;
            }
            case 11: {
                AnimatedContentTransitionScope delegatingState = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(delegatingState, "$this$composable");
                ExitTransition navExitTransition;
                // Same test as kind 4, on the initial entry.
                if (CollectionsKt.contains((Iterable) list, (String) ((NavBackStackEntry) delegatingState.getInitialState()).getDestination().getRoute())) {
                    navExitTransition = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
                } else {
                    TweenSpec tween = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
                    // Like kind 4, except that the slide offset comes from NavRouteLambda built
                    // with 27, combined with a fade out.
                    navExitTransition = EnterExitTransitionKt.slideOutHorizontally(tween, new NavRouteLambda(27)).plus(EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.0F));
                }
                return navExitTransition;
            }
            // Kind 12 and the default kind (LazyColumn content), which nothing constructs, stand in
            // NavTransitionSpec.orphans.lib.java.
            default:
                // The message names the failing kind; for example, kind 13 throws with the message
                // "kind 13".
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}

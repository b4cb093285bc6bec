/*
 * Composable that hosts the home screen's navigation: a full-size box is pushed down by the
 * scaffold's top padding, and a NavHost inside it takes its graph and all four transition lambdas
 * from the caller. The caller owns the NavHostController and the graph builder. This function only
 * joins them and fixes the start route.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * The home scaffold's nav host (start destination "ai_record") in a full-size box that keeps the
 * scaffold's top padding unless the route is drawn full screen. For HomeScreenContent (Java).
 */
@Composable
fun HomeNavHost(
    paddingValues: PaddingValues,
    fullScreen: Boolean,
    navController: NavHostController,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    graph: NavGraphBuilder.() -> Unit,
) {
    // Only the top inset is applied; bottom and side insets are left to the routes. With
    // fullScreen true the offset is 0.dp, so the route starts at the box's top edge.
    val top = if (fullScreen) 0.dp else paddingValues.calculateTopPadding()
    // The offset sits outside NavHost, so route transitions animate inside the already-offset
    // area.
    Box(Modifier.fillMaxSize().padding(top = top)) {
        // The graph built by graph must contain a route named "ai_record" for the host to start
        // on.
        NavHost(
            navController, "ai_record", Modifier.fillMaxSize(),
            enterTransition = enterTransition, exitTransition = exitTransition,
            popEnterTransition = popEnterTransition, popExitTransition = popExitTransition,
            builder = graph,
        )
    }
}

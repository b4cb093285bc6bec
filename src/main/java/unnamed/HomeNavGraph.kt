package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.velvitix.pokerrecorder.service.PromotionService
import com.velvitix.pokerrecorder.service.SubscriptionService

/**
 * The home nav graph: the page each route shows. The profile and the two subscription pages are
 * ComposableLambda kinds 0 to 2; the subscription pages take an optional preferred offer and a
 * toast (text, icon, duration) as query arguments, whose types and defaults are NavRouteLambda
 * kinds 12 to 20; the floating-window editor takes the player and deck counts (kinds 10 and 11).
 * The plain settings pages are in SettingsPages.kt, FeedbackScreen and OrderHistoryItem.kt; ai_record
 * is the game part's RecordScreen; inference_stress (no screen code) is not registered here.
 */
class HomeNavGraph(
    private val routes: List<String>,
    private val tipAction: (String?, TipMessage) -> Unit,
    private val navController: NavHostController,
    private val authManager: AuthManager,
    private val tipRoute: MutableState<String?>,
    private val tipMessage: MutableState<TipMessage>,
    private val tipTimestamp: MutableState<Long>,
    private val subscriptionService: SubscriptionService,
    private val promotionService: PromotionService,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("profile") { entry ->
            ComposableLambda(navController, authManager, 0).invoke(this, entry, currentComposer, 0)
        }
        builder.composable(
            "subscription?preferred={preferred}&showToast={showToast}&toastMessage={toastMessage}" +
                "&toastIconRes={toastIconRes}&toastDuration={toastDuration}",
            arguments = listOf(
                navArgument("preferred") { NavRouteLambda(12).invoke(this) },
                navArgument("showToast") { NavRouteLambda(13).invoke(this) },
                navArgument("toastMessage") { NavRouteLambda(14).invoke(this) },
                navArgument("toastIconRes") { NavRouteLambda(15).invoke(this) },
                navArgument("toastDuration") { NavRouteLambda(16).invoke(this) },
            ),
        ) { entry ->
            ComposableLambda(navController, authManager, 1).invoke(this, entry, currentComposer, 0)
        }
        builder.composable(
            "activity_subscription?showToast={showToast}&toastMessage={toastMessage}" +
                "&toastIconRes={toastIconRes}&toastDuration={toastDuration}",
            arguments = listOf(
                navArgument("showToast") { NavRouteLambda(17).invoke(this) },
                navArgument("toastMessage") { NavRouteLambda(18).invoke(this) },
                navArgument("toastIconRes") { NavRouteLambda(19).invoke(this) },
                navArgument("toastDuration") { NavRouteLambda(20).invoke(this) },
            ),
        ) { entry ->
            ComposableLambda(navController, authManager, 2).invoke(this, entry, currentComposer, 0)
        }
        builder.composable("ai_record") {
            // The start page (game part); its paywall opens the subscription page.
            @Suppress("UNCHECKED_CAST")
            RecordScreen(tipAction as (Any?, Any?) -> Unit, { navController.navigate("subscription") }, authManager, FeedbackSurveyHandler(navController, 1))
        }
        builder.composable("membership_tab") {
            // The tab shows the toast and preferred offer that DispatchingLambda kind 4 stored
            // (tipRoute, tipMessage) before switching here; tipTimestamp counts those switches.
            SubscriptionScreens.SubscriptionScreen(
                NavigationAction(navController, 14), authManager, NavigationAction(navController, 15),
                NavigationAction(navController, 16), NavigationAction(navController, 17), null,
                tipRoute.value, tipMessage.value, tipTimestamp.value, currentComposer, 0, 32,
            )
        }
        builder.composable("help_center") { HelpCenterPage { navController.popBackStack("ai_record", false) } }
        builder.composable("feedback") { FeedbackScreen.FeedbackContent({ navController.popBackStack() }, hiltViewModel()) }
        builder.composable("account_settings") { AccountSettingsPage(authManager) { navController.popBackStack() } }
        builder.composable("permission_settings") { PermissionSettingsPage() }
        builder.composable("order_history") { OrderHistoryContent({ navController.popBackStack() }, hiltViewModel()) }
        builder.composable("customer_service") { CustomerServicePage() }
        builder.composable("customer_service_wechat") { CustomerServicePage() }
        builder.composable("agent_cooperation") { AgentCooperationPage() }
        builder.composable("about_us") { AboutUsPage { navController.navigate("product_principle") } }
        builder.composable("product_principle") { ProductPrinciplePage() }
        builder.composable(
            "floating_window_adjust/{playerCount}/{deckCount}",
            arguments = listOf(
                navArgument("playerCount") { NavRouteLambda(10).invoke(this) },
                navArgument("deckCount") { NavRouteLambda(11).invoke(this) },
            ),
        ) { entry ->
            val args = entry.arguments
            FloatingWindowEditorScreen(
                args?.getInt("playerCount") ?: 0, args?.getInt("deckCount") ?: 0,
                { navController.popBackStack() },
            )
        }
    }
}

// Java interop bridge for androidx.compose.ui.graphics.ColorKt (Color(Long), toArgb) and the animation and
// dialog helpers the tutorial overlay calls, under the name the call sites give it. Colours travel as the
// packed Color value (long), Dp as float.
package unnamed

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.State
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.velvitix.pokerrecorder.LocalPromotionService
import com.velvitix.pokerrecorder.LocalSubscriptionService
import com.velvitix.pokerrecorder.R
import kotlinx.coroutines.launch

object ComposeUtils3 {
    /** Color(argb), packed. */
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()

    /** The packed colour as an Android ARGB int. */
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** infiniteRepeatable(animation, repeatMode), starting without offset. */
    @JvmStatic fun <T> repeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, repeatMode)

    /** rememberInfiniteTransition(label). */
    @JvmStatic
    @Composable
    fun rememberTransition(label: String): InfiniteTransition = rememberInfiniteTransition(label)

    /**
     * InfiniteTransition.animateFloat from 0 to [targetValue] (the tutorial's arrow travel 0..8 and
     * spotlight pulse 0..1, which BlurredRoundRectDrawer reads as 0 to 1).
     */
    @JvmStatic
    @Composable
    fun animateFloat(transition: InfiniteTransition, targetValue: Float, animationSpec: InfiniteRepeatableSpec<Float>,
                     label: String = "FloatAnimation"): State<Float> = transition.animateFloat(0f, targetValue, animationSpec, label)

    /** androidx.compose.ui.window.Dialog, same parameters, order and defaults; content is the ComposableLambda the Java call sites build. */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun showDialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: Any) =
        Dialog(onDismissRequest, properties, content as @Composable () -> Unit)

    /**
     * The 我的 page (HomeNavGraph's "profile" route): ProfileScreen with its menu wired to the nav graph's routes
     * (NavigationAction codes), the login flow, the subscription refresh as restore, and logout; back pops it.
     */
    @JvmStatic
    @Composable
    fun showMembership(authManager: AuthManager, navController: NavHostController, onBack: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val loggingIn = remember { mutableStateOf(false) }
        val subscriptionService = LocalSubscriptionService.current
        BackHandler(onBack = onBack)
        MembershipComponentsKt.ProfileScreen(
            authManager, subscriptionService, LocalPromotionService.current,
            { scope.launch { LoginFlowLambda(authManager, context, loggingIn)(this) } },
            NavigationAction(navController, 1), NavigationAction(navController, 4), ContextTask(context, 1),
            { navController.navigate("subscription") }, { subscriptionService.refreshSubscriptionStatusWithRetry() },
            { authManager.logout2() }, {}, {},
            (@Composable {
                val menu = listOf(
                    MenuItem("权限设置", Icons.Filled.Lock, onClick = NavigationAction(navController, 0)::invoke),
                    // The accessibility overlay guide, started from the profile (ContextTask kind 7).
                    MenuItem(stringResource(R.string.accessibility_overlay_service_label), Icons.Filled.Accessibility) { ContextTask(context, 7).invoke() },
                    MenuItem("帮助中心", Icons.Filled.HelpOutline, onClick = NavigationAction(navController, 5)::invoke),
                    MenuItem("意见反馈", Icons.Filled.Feedback, onClick = NavigationAction(navController, 3)::invoke),
                    MenuItem("联系客服", Icons.Filled.SupportAgent, onClick = NavigationAction(navController, 2)::invoke),
                    MenuItem("代理合作", Icons.Filled.Groups, onClick = NavigationAction(navController, 6)::invoke),
                )
                MembershipComponentsKt.MenuSection(menu, currentComposer, 0)
            }) as (androidx.compose.runtime.Composer, Int) -> Unit,
            currentComposer, 0,
        )
    }
}

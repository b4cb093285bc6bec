/*
 * Builds AiRecordVipTipLambda around a back-stack entry for a chosen route and a fixed membership,
 * runs it once under runBlocking, and collects each tip it hands to its callback in shown.
 * tipShown is process-wide, so each test clears it first to act as a new process.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** On the AI record page a logged-in user without active membership gets one upsell or renewal tip per process. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiRecordVipTipLambdaTest {
    private val shown = mutableListOf<TipMessage>()

    @Before
    fun freshProcess() {
        AiRecordVipTipLambda.tipShown = false
    }

    /**
     * Only the route, the tier and the login flag vary; the sixth state is true just for VIP and
     * SVIP.
     */
    private fun run(route: String, tier: SubscriptionTier, loggedIn: Boolean = true) = runBlocking {
        val entry = NavBackStackEntry.create(null, NavDestination("composable").apply { this.route = route })
        AiRecordVipTipLambda(
            entry, { _, tip -> shown += tip }, mutableStateOf<Any?>("user"), mutableStateOf(Lifecycle.State.RESUMED),
            mutableStateOf(MembershipInfo(tier, loggedIn)), mutableStateOf(tier == SubscriptionTier.VIP || tier == SubscriptionTier.SVIP),
            mutableStateOf(true),
        ).invoke(this)
    }

    @Test
    fun expiredMemberGetsTheRenewalWarningOnlyOnce() {
        run("ai_record?from=home", SubscriptionTier.EXPIRED_SVIP)
        run("ai_record", SubscriptionTier.EXPIRED_SVIP)
        // Two runs on the page, the first with a query in its route, give a single tip.
        assertEquals(1, shown.size)
        assertTrue(shown[0].show)
        assertEquals("您的会员已到期，续费后可继续使用", shown[0].message)
    }

    @Test
    fun noTipOffThePageLoggedOutOrForActiveMembers() {
        run("profile", SubscriptionTier.NONE)
        run("ai_record", SubscriptionTier.NONE, loggedIn = false)
        run("ai_record", SubscriptionTier.SVIP)
        assertEquals(emptyList<TipMessage>(), shown)
        // This tip shows that none of the three runs before it used up the per-process tip.
        run("ai_record", SubscriptionTier.NONE)
        assertEquals(1, shown.size)
    }
}

package unnamed

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity
import kotlinx.coroutines.launch

/**
 * Acts as one no-argument callback whose behaviour depends on kind. Each branch casts target to
 * the type it needs, so a target of the wrong type throws ClassCastException.
 */
class TaskDispatcher(
    val kind: Int,
    val target: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                target
            }
            2 -> {
                // The SLS producer reported a refused or invalid token: fetch a fresh STS token.
                val transport = target as DefaultSlsTransport
                val producer = transport.pendingRequest
                // With no producer nothing is launched, and the branch still returns Unit.
                if (producer != null) {
                    transport.scope.launch { transport.refreshToken(producer) }
                }
                Unit
            }
            3 -> {
                Analytics.trackEvent("Purchase_StoreKit_Products_Load_Attempt", null)
                (target as SubscriptionViewModel).refreshProducts()
                Unit
            }
            4 -> {
                val view = target as View
                val activity = view.context as Activity
                val window = activity.window
                // The app's dark bar color (#141414), as MainActivity and VerificationCodeActivity set it.
                val statusBarColor = Color(0xFF141414)
                window.statusBarColor = statusBarColor.toArgb()
                window.navigationBarColor = statusBarColor.toArgb()
                // Light content (white icons) on the bars, whatever the SDK level.
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
                Unit
            }
            5 -> {
                (target as VerificationCodeActivity).toastVisible.value = false
                Unit
            }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}

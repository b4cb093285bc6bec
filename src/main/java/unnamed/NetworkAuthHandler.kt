/*
 * Collects a flow and treats each value by `kind`: 0 handles an unauthorized response, 1 shows the
 * "signed in on another device" dialog, and any other value is read as a network error event.
 * Every path needs the activity from ActivityTracker and drops the event when there is none. The
 * application flags isOtherDeviceDialogShowing and isNetworkDialogShowing stop a second dialog
 * from stacking on the first. This code sets these flags and never clears them, so they must be
 * reset elsewhere once the dialog closes, or later events of that kind are skipped.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.service.NetworkMonitorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class NetworkAuthHandler(
    val app: PokerRecorderApplication,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Sets kind to 2, so every value collected through this constructor goes to
     * handleNetworkError.
     */
    constructor(app: PokerRecorderApplication, scope: CoroutineScope) : this(app, 2)

    /**
     * The value must match the kind; a mismatched value makes the cast throw ClassCastException
     * out of emit, which ends the collection.
     */
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            handleUnauthorized(value as UnauthorizedEvent)
            return
        }
        if (kind == 1) {
            // This event carries no data, so the cast only checks that the value is Unit.
            value as Unit
            AppLogger.setTag("PokerRecorderApplication")
            AppLogger.info("收到其他设备登录事件，准备展示弹窗")
            val current = ActivityTracker.current
            // With no activity the event is dropped; this method schedules no retry.
            if (current == null) {
                AppLogger.setTag("PokerRecorderApplication")
                AppLogger.info("当前无法获取 Activity，延迟展示弹窗")
                return
            }
            if (app.isOtherDeviceDialogShowing) {
                return
            }
            // The flag is set before the dialog is built, so a second event arriving meanwhile
            // returns at the check above.
            app.isOtherDeviceDialogShowing = true
            val act = current
            // The confirm action for the dialog; OtherDeviceLoginContent casts it to a no-argument
            // function and runs it after dismissing.
            val dialogAction = SwitchLambda(
                18,
                app,
                act,
            )
            val dialog = Dialog(act)
            // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
            // setContentView; the transparent window background leaves only the view's own
            // backdrop visible.
            dialog.requestWindowFeature(1)
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            // Back and outside touches are both disabled, so the button is the only way to close
            // the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // A ComposeView in a Dialog is outside the activity's view tree, so the lifecycle,
            // saved-state and view-model owners are copied from the activity; without a lifecycle
            // owner the composition cannot start.
            val view = ComposeView(act)
            if (act is LifecycleOwner) {
                view.setViewTreeLifecycleOwner(act)
            }
            if (act is SavedStateRegistryOwner) {
                view.setViewTreeSavedStateRegistryOwner(act)
            }
            if (act is ViewModelStoreOwner) {
                view.setViewTreeViewModelStoreOwner(act)
            }
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            view.setContent { OtherDeviceLoginContent(dialog, dialogAction) }
            // -1 is MATCH_PARENT in both directions, so with the half-transparent black background
            // the view covers the whole window as a dim backdrop behind the centered card.
            view.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
            view.setBackgroundColor(Color.parseColor("#80000000"))
            dialog.setContentView(view)
            dialog.show()
            return
        }
        handleNetworkError(value as NetworkErrorEvent)
    }

    /**
     * Events with isNetworkError false are only logged. Otherwise reachability is re-checked
     * before the dialog appears, and it is skipped once a check succeeds. For an event 1000 ms
     * after start there are checks at about 1000 ms, 2200 ms, 2200 ms and 3000 ms; after 3500 ms
     * there are only two, 800 ms apart.
     */
    suspend fun handleNetworkError(event: NetworkErrorEvent) {
        AppLogger.setTag("PokerRecorderApplication")
        AppLogger.info("收到网络错误事件: isNetworkError=${event.isNetworkError}, message=${event.message}")
        if (!event.isNetworkError) {
            return
        }
        AppLogger.setTag("PokerRecorderApplication")
        AppLogger.info("准备展示网络断开弹窗")
        val current = ActivityTracker.current
        if (current == null) {
            AppLogger.setTag("PokerRecorderApplication")
            AppLogger.info("当前无法获取 Activity，无法展示网络断开弹窗")
            return
        }
        // A wall clock that moves backwards gives a negative sinceStart, which also falls inside
        // the grace period.
        val now = System.currentTimeMillis()
        val sinceStart = now - app.appStartTimeMs
        // During the cold-start grace period the network state is re-checked twice more
        if (sinceStart < 3500) {
            AppLogger.setTag("PokerRecorderApplication")
            AppLogger.debug("处于冷启动宽限期(${sinceStart}ms)，延迟复核网络状态")
            refreshNetworkStatus()
            if (isNetworkReachable()) {
                AppLogger.setTag("PokerRecorderApplication")
                AppLogger.debug("宽限期首次复核：网络已可用，跳过弹窗")
                return
            }
            delay(1200)
            refreshNetworkStatus()
            if (isNetworkReachable()) {
                AppLogger.setTag("PokerRecorderApplication")
                AppLogger.debug("宽限期延时复核：网络已可用，跳过弹窗")
                return
            }
        }
        refreshNetworkStatus()
        if (isNetworkReachable()) {
            AppLogger.setTag("PokerRecorderApplication")
            AppLogger.debug("检测到网络已可用（首次复核），跳过弹窗")
            return
        }
        delay(800)
        refreshNetworkStatus()
        if (isNetworkReachable()) {
            AppLogger.setTag("PokerRecorderApplication")
            AppLogger.debug("检测到网络已可用（延时复核），跳过弹窗")
            return
        }
        // The flag is checked only after the delays, so the state at the end of the waits decides;
        // the activity passed on is the one read before the waits.
        if (app.isNetworkDialogShowing) {
            AppLogger.setTag("PokerRecorderApplication")
            AppLogger.info("网络弹窗已在显示中，跳过")
            return
        }
        app.isNetworkDialogShowing = true
        app.showNetworkDisconnectedDialog(current)
    }

    /**
     * Ignores 401s from the sign-in calls and repeats after logout; otherwise it logs out and, if
     * an activity exists, opens login.
     */
    suspend fun handleUnauthorized(event: UnauthorizedEvent) {
        AppLogger.setTag("PokerRecorderApplication")
        AppLogger.info("收到未授权事件，url=${event.url}")
        // A null url matches no prefix and so goes on to logout.
        val url = event.url ?: ""
        val short = ALLOWED_401_PATHS
        for (prefix in short) {
            if (url.contains(prefix, true)) {
                AppLogger.setTag("PokerRecorderApplication")
                AppLogger.debug("401 来自白名单接口，忽略未授权处理: $url")
                return
            }
        }
        // A later 401 of a session already ended (the login page is open or was left) starts nothing.
        if (!app.authManager.isLoggedIn()) {
            AppLogger.setTag("PokerRecorderApplication")
            AppLogger.debug("已登出，忽略重复的未授权事件: $url")
            return
        }
        // Logout happens before the activity check, so the session ends even when login cannot be
        // opened yet.
        app.authManager.logout2()
        val current = ActivityTracker.current
        if (current == null) {
            AppLogger.setTag("PokerRecorderApplication")
            AppLogger.info("当前无法获取 Activity，已登出但暂不拉起登录")
            return
        }
        // Failures are logged and swallowed so that an exception does not escape emit and end the
        // collection.
        try {
            app.authManager.startLoginIfAllowed(current, true)
        } catch (e: Exception) {
            AppLogger.setTag("PokerRecorderApplication")
            AppLogger.error(e, "自动拉起登录流程失败")
        }
    }

    /**
     * Any failure, including a failed cast of the service, is ignored; the next reachability check
     * then answers from the service's previous state.
     */
    private fun refreshNetworkStatus() {
        try {
            val application = app
            application.ensureLateRegistry()
            val service = application.lateRegistry.getNetworkMonitorService().get()
            ((service) as NetworkMonitorService).refreshNetworkStatus()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Either the firm or the probable signal counts as reachable; any Throwable gives false, which
     * counts as offline.
     */
    private fun isNetworkReachable(): Boolean {
        return try {
            val application = app
            application.ensureLateRegistry()
            val service = (application.lateRegistry.getNetworkMonitorService().get() as NetworkMonitorService)
            service.isNetworkAvailable() ||
                (application.lateRegistry.getNetworkMonitorService().get() as NetworkMonitorService)
                    .isNetworkProbablyAvailable()
        } catch (t: Throwable) {
            false
        }
    }

    companion object {
        /** The sign-in calls: their 401 means a failed sign-in, not an expired session. */
        private val ALLOWED_401_PATHS = listOf(
            "/auth/login", "/auth/sms/", "/auth/one-click-login", "/auth/logout"
        )
    }
}

/** The "signed in on another device" notice; confirming closes the dialog and runs onConfirm. */
@Composable
private fun OtherDeviceLoginContent(dialog: Dialog, onConfirm: Any) {
    // The full-size Box centers the card over the dimmed backdrop.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The padding before background keeps a 32 dp margin outside the card, and the padding
        // after it sets a 24 dp inner space.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .background(ComposeColor(0xFF1F1F1F), RoundedCornerShape(16.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("下线通知", color = ComposeColor.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text("您的账号已在其他设备登录，请重新登录", color = ComposeColor(0xFFBFBFBF), fontSize = 14.sp)
            // The dialog is dismissed before onConfirm runs; onConfirm must be a no-argument
            // function, or the click throws ClassCastException.
            Button(
                onClick = {
                    dialog.dismiss()
                    (onConfirm as Function0<*>).invoke()
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = ComposeColor(0xFFFFB800))
            ) {
                Text("重新登录", color = ComposeColor(0xFF141414))
            }
        }
    }
}

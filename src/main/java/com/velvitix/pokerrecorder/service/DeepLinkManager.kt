/*
 * Routes incoming deep links, in the custom schemes or as https App Links on two accepted hosts,
 * to in-app screens, update checks, customer-service launching, external browsing and task
 * reporting. handleDeepLink checks the scheme and host, works out an action name, and after a 500
 * ms delay on the main-thread scope passes it to navigate, which calls one private handler per
 * action. The task and push-click handlers post a callback to the backend on the IO dispatcher,
 * then refresh the task list through TaskManager. A chained deeplink from that response is sent
 * back to MainActivity as a new intent. The create* methods build the same link formats that the
 * parsers accept.
 */
package com.velvitix.pokerrecorder.service

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.task.TaskCallbackAction
import com.velvitix.pokerrecorder.network.model.task.TaskCallbackRequest
import com.velvitix.pokerrecorder.network.model.task.TaskCallbackResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.Analytics
import unnamed.ApiClient
import unnamed.WeChatCustomerServiceManager
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.NavController
import com.velvitix.pokerrecorder.MainActivity
import unnamed.VersionUpdater
import unnamed.VersionViewModel

/**
 * Single shared router whose constructor is private; callers reach it only through getInstance, so
 * the scope and dialog flag are shared by every caller.
 */
class DeepLinkManager private constructor() {

    /**
     * Main dispatcher, so launched blocks may touch UI directly. SupervisorJob means one failed
     * child coroutine does not cancel the scope or its other children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Backing flag for the customer-service dialog. Only showCustomerServiceDialog and
     * hideCustomerServiceDialog write it; UI code collects the read-only view below.
     */
    private val _showCustomerServiceDialog = MutableStateFlow(false)
    val showCustomerServiceDialog: StateFlow<Boolean> = _showCustomerServiceDialog.asStateFlow()

    /**
     * Used only to label the "ready to navigate" log line. Any action outside the nine host
     * constants, including the empty string from a failed parse, gets the unknown-path label.
     */
    private fun getDisplayName(action: String): String {
        return when (action) {
            HOST_UPDATE -> "检查更新"
            HOST_PROFILE -> "个人页"
            HOST_CUSTOMER_SERVICE -> "客服页面"
            HOST_WECHAT_CUSTOMER_SERVICE -> "微信客服"
            HOST_EXTERNAL_LINK -> "外部链接"
            HOST_PUSH_CLICK -> "站外推送点击"
            HOST_TASK_CALLBACK -> "任务回调"
            HOST_HELP -> "帮助页"
            HOST_PURCHASE -> "购买页"
            else -> "未知路径"
        }
    }

    // 处理外部链接
    private fun handleExternalLink(context: Context, uri: Uri) {
        AppLogger.info("🔗 处理外部链接深度链接: $uri")

        // getQueryParameter returns the decoded value, so a target passed percent-encoded by
        // createExternalLink comes back as a plain URL here.
        val targetURL = uri.getQueryParameter("url")
        // 只打开应用自己域名下的 https 链接，其余地址按无效参数处理
        if (!targetURL.isNullOrEmpty() && Uri.parse(targetURL).let { it.scheme == SCHEME_HTTPS && it.host in EXTERNAL_LINK_HOSTS }) {
            // Parsed a second time only to get a Uri to hand to the intent; the check above has
            // already confirmed the scheme and host on an equal parse.
            val urlToOpen = Uri.parse(targetURL)
            AppLogger.info("🔗 准备打开外部链接: $urlToOpen")

            // 延迟后打开外部链接
            scope.launch {
                // Opening is deferred 500 ms on the main scope, the same pause handleDeepLink
                // already applied. The deep link therefore reaches the browser about one second
                // after it arrived.
                delay(500)
                openExternalURL(context, urlToOpen, uri.toString())
            }
        } else {
            AppLogger.error("🔗 外部链接参数不完整或无效 - url: $targetURL")
            // A missing parameter is reported as the literal string "null", so analytics can tell
            // it apart from a URL that was present but rejected.
            Analytics.trackEvent("deeplink_external_link_failed", mapOf(
                "deeplink_url" to uri.toString(),
                "target_url" to (targetURL ?: "null"),
                "error" to "invalid_url_parameter"
            ))
        }
    }

    // 处理站外推送点击
    private fun handlePushClick(context: Context, uri: Uri) {
        AppLogger.info("🔗 处理站外推送点击")

        val taskIdStr = uri.getQueryParameter("task_id")
        // A non-numeric id such as "abc" becomes null and stops the flow below, with no analytics
        // event and no backend call.
        val taskId = taskIdStr?.toIntOrNull()

        if (taskId == null) {
            AppLogger.error("🔗 站外推送点击参数不完整 - task_id: $taskIdStr")
            return
        }

        AppLogger.info("🔗 站外推送点击参数 - task_id: $taskId")

        // 埋点统计
        Analytics.trackEvent("push_click_received", mapOf(
            "task_id" to taskId,
            "url" to uri.toString()
        ))

        // Returns at once; the network report and the later task refresh run in a coroutine on the
        // IO dispatcher.
        reportPushClickToBackend(context, taskId)
    }

    // 处理任务回调
    private fun handleTaskCallback(context: Context, uri: Uri) {
        AppLogger.info("📋 处理任务回调: $uri")

        // Guards the whole parse. Every bad-input case returns early after logging, and nothing
        // reaches the backend.
        try {
            val taskIdStr = uri.getQueryParameter("task_id")
            val recordIdStr = uri.getQueryParameter("record_id")
            val actionStr = uri.getQueryParameter("action")

            // task_id and action are required. record_id is optional, and an unparsable record_id
            // quietly becomes null instead of rejecting the link.
            if (taskIdStr == null || actionStr == null) {
                AppLogger.error("📋 任务回调参数不完整: task_id=$taskIdStr, action=$actionStr")
                return
            }

            val taskId = taskIdStr.toIntOrNull()
            val recordId = recordIdStr?.toIntOrNull()

            if (taskId == null) {
                AppLogger.error("📋 任务ID无效: $taskIdStr")
                return
            }

            // Only the four lowercase strings are accepted. The else branch returns from the whole
            // function, not just from the when, so an unknown action such as "Confirm" is dropped.
            val action = when (actionStr) {
                "confirm" -> TaskCallbackAction.CONFIRM
                "failed" -> TaskCallbackAction.FAILED
                "expired" -> TaskCallbackAction.EXPIRED
                "cancel" -> TaskCallbackAction.CANCEL
                else -> {
                    AppLogger.error("📋 未知的任务回调动作: $actionStr")
                    return
                }
            }

            AppLogger.info("📋 任务回调: taskId=$taskId, recordId=$recordId, action=${action.value}")
            reportTaskCallback(context, taskId, recordId, action)
        } catch (e: Exception) {
            AppLogger.errorWithCause(e, "📋 处理任务回调失败")
        }
    }

    // 处理更新检查请求
    private fun handleUpdateRequest(context: Context, navController: NavController?) {
        AppLogger.info("🔗 处理更新检查请求（直接检查，不跳转页面）")

        try {
            // The updater is given the application context so it does not keep the Activity; the
            // dialog below still needs the original context.
            val applicationContext = context.applicationContext
            // Falls back to "0.0.0" both when the package lookup throws and when versionName is
            // null. The inner try gives the first case and the elvis gives the second.
            val currentVersion = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                "0.0.0"
            } ?: "0.0.0"

            val updater = VersionUpdater(applicationContext)
            // The check answers on an IO thread; the dialog and toasts go to the main thread.
            updater.checkForUpdate(currentVersion,
                { hasUpdate, versionInfo -> scope.launch {
                    if (hasUpdate && versionInfo != null) {
                        AppLogger.info("✅ 检测到新版本: %s", versionInfo.version)
                        try {
                            // The confirmation dialog needs an Activity context. A service or
                            // application context goes to the unavailable toast, and nothing is
                            // downloaded without the user's consent.
                            val activity = context as? Activity
                            // DeepLinkUpdateDownloadPolicy decides whether the Activity is in a
                            // state where a dialog may be shown. A false result takes the same
                            // path as a non-Activity context.
                            if (activity != null && DeepLinkUpdateDownloadPolicy.canShowConfirmationDialog(activity)) {
                                AlertDialog.Builder(activity)
                                    .setTitle("发现新版本")
                                    .setMessage("最新版本：${versionInfo.version}\n是否立即更新？")
                                    .setPositiveButton("立即更新") { _, _ ->
                                        val fragmentActivity = activity as? FragmentActivity
                                        if (fragmentActivity != null) {
                                            try {
                                                // Uses the Activity-scoped VersionViewModel so the
                                                // download and its progress are shared with other
                                                // screens that read the same ViewModel.
                                                val versionViewModel = ViewModelProvider(fragmentActivity)[VersionViewModel::class.java]
                                                versionViewModel.setVersionInfo(versionInfo)
                                                versionViewModel.startDownload(activity)
                                                Toast.makeText(activity, "正在下载新版本 ${versionInfo.version}", Toast.LENGTH_SHORT).show()
                                            } catch (e: Exception) {
                                                // If the ViewModel route throws, the updater's own
                                                // downloadLatest is used, so a confirmed update
                                                // still starts downloading.
                                                updater.downloadLatest()
                                            }
                                        } else {
                                            updater.downloadLatest()
                                        }
                                        // Tracked once per confirmation, whichever of the three
                                        // download routes ran. It is not tracked when the user
                                        // cancels.
                                        Analytics.trackEvent("deeplink_update_confirmed", mapOf("version" to versionInfo.version))
                                    }
                                    .setNegativeButton("取消", null)
                                    .show()
                            } else {
                                // No dialog could be shown, so automatic downloading is skipped
                                // and the user is pointed to the About page instead.
                                AppLogger.warn("DeepLink update confirmation unavailable; skip automatic download")
                                showUpdateConfirmationUnavailable(context)
                            }
                        } catch (e: Exception) {
                            AppLogger.warnWithCause(e, "显示更新对话框失败，跳过自动下载")
                            showUpdateConfirmationUnavailable(context)
                        }
                    } else {
                        // Also reached when hasUpdate is true but versionInfo is null, so that
                        // case is reported to the user as already up to date.
                        Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show()
                    }
                } },
                { error -> scope.launch {
                    AppLogger.errorWithCause(error, "检查更新失败")
                    Toast.makeText(context, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show()
                } }
            )

            // Fires as soon as the check is started, before any result arrives, and is not tied to
            // whether an update exists.
            Analytics.trackEvent("deeplink_update_check_opened", mapOf("trigger" to "deeplink"))
        } catch (e: Exception) {
            AppLogger.errorWithCause(e, "❌ 处理更新检查请求失败")
        }
    }

    /**
     * Shared fallback for both the policy refusal and a dialog that threw while being built.
     */
    private fun showUpdateConfirmationUnavailable(context: Context) {
        Toast.makeText(context, "无法展示更新确认，请前往关于我们检查版本更新", Toast.LENGTH_SHORT).show()
    }

    // 导航到指定页面
    private fun navigate(context: Context, navController: NavController?, action: String, uri: Uri) {
        // Runs on the main scope after handleDeepLink's delay. The action is the custom-scheme
        // host or the App Links path segment, and anything unknown is only logged.
        when (action) {
            HOST_UPDATE -> handleUpdateRequest(context, navController)
            HOST_PROFILE -> navigateToProfile(navController)
            HOST_CUSTOMER_SERVICE -> navigateToCustomerService(context, navController)
            HOST_WECHAT_CUSTOMER_SERVICE -> navigateToWeChatCustomerService(context, navController)
            HOST_EXTERNAL_LINK -> handleExternalLink(context, uri)
            HOST_PUSH_CLICK -> handlePushClick(context, uri)
            HOST_TASK_CALLBACK -> handleTaskCallback(context, uri)
            HOST_HELP -> navigateToHelp(navController)
            HOST_PURCHASE -> navigateToPurchase(navController)
            else -> AppLogger.warn("🔗 不支持的深度链接路径: $action")
        }
    }

    private fun navigateToProfile(navController: NavController?) {
        AppLogger.info("🔗 Deep Link导航到个人页面")

        // Without a NavController, screen destinations log an error and do nothing. This happens
        // when the caller had no nav graph ready.
        val controller = navController
        if (controller == null) {
            AppLogger.error("🔗 NavController为空，无法导航到个人页面")
            return
        }

        try {
            // Navigates by route string, so "profile" must be a route in the caller's nav graph.
            // Options come from configureProfileNavOptions in the companion.
            controller.navigate("profile") { configureProfileNavOptions(this) }
            AppLogger.info("✅ 成功导航到个人页面")
        } catch (e: Exception) {
            AppLogger.errorWithCause(e, "❌ 导航到个人页面失败")
        }
    }

    // 客服页面导航（优先尝试微信）
    private fun navigateToCustomerService(context: Context, navController: NavController?) {
        AppLogger.info("🔗 导航到客服页面（优先尝试微信）")
        // 1. 优先尝试拉起微信客服
        val weChatLaunched = WeChatCustomerServiceManager.launchWeChatService(context) {
            // 2. 如果微信拉起失败，显示客服弹窗
            AppLogger.info("🔗 微信客服拉起失败，显示客服弹窗")
            showCustomerServiceDialog()
            Analytics.trackEvent("deeplink_customer_service_opened", mapOf("trigger" to "deeplink", "method" to "fallback_dialog"))
        }
        // launchWeChatService reports whether the request was sent. Failure is handled inside the
        // callback above, which opens the dialog and logs the fallback method, so each outcome
        // tracks exactly one event.
        if (weChatLaunched) {
            AppLogger.info("✅ 微信客服请求已发起")
            Analytics.trackEvent("deeplink_customer_service_opened", mapOf("trigger" to "deeplink", "method" to "wechat"))
        }
    }

    // 微信客服页面导航
    private fun navigateToWeChatCustomerService(context: Context, navController: NavController?) {
        AppLogger.info("🔗 导航到微信客服（优先尝试微信）")
        // 1. 优先尝试拉起微信客服
        val weChatLaunched = WeChatCustomerServiceManager.launchWeChatService(context) {
            // 2. 如果微信拉起失败，显示客服弹窗
            AppLogger.info("🔗 微信客服拉起失败，显示客服弹窗")
            showCustomerServiceDialog()
            Analytics.trackEvent("deeplink_wechat_customer_service_opened", mapOf("trigger" to "deeplink", "method" to "fallback_dialog"))
        }
        // Same flow as navigateToCustomerService, but with its own event name, so analytics can
        // tell the two entry links apart.
        if (weChatLaunched) {
            AppLogger.info("✅ 微信客服请求已发起")
            Analytics.trackEvent("deeplink_wechat_customer_service_opened", mapOf("trigger" to "deeplink", "method" to "wechat"))
        }
    }

    private fun navigateToHelp(navController: NavController?) {
        AppLogger.info("🔗 Deep Link导航到帮助页面")

        val controller = navController
        if (controller == null) {
            AppLogger.error("🔗 NavController为空，无法导航到帮助页面")
            return
        }

        try {
            // Help only avoids a duplicate on top of the stack. No popUpTo is set, so the existing
            // back stack is kept, unlike profile and purchase.
            controller.navigate("help_center") { configureHelpNavOptions(this) }
            AppLogger.info("✅ 成功导航到帮助页面")
        } catch (e: Exception) {
            AppLogger.errorWithCause(e, "❌ 导航到帮助页面失败")
        }
    }

    private fun navigateToPurchase(navController: NavController?) {
        AppLogger.info("🔗 导航到购买页面")

        val controller = navController
        if (controller == null) {
            AppLogger.error("🔗 NavController为空，无法导航到购买页面")
            return
        }

        // The controller was already checked for null above, so showPurchasePage always receives a
        // non-null value on this path.
        showPurchasePage(controller)
    }

    // 打开外部URL
    private fun openExternalURL(context: Context, url: Uri, originalURL: String) {
        try {
            AppLogger.info("🔗 尝试打开外部链接: $url")

            // 标记外部跳转
            try {
                // Kept in its own try so that a failure in AppIconManager only logs a warning and
                // the link still opens.
                AppIconManager.getInstance(context).markExternalNavigation()
            } catch (e: Exception) {
                AppLogger.warnWithCause(e, "标记外部跳转失败")
            }

            // FLAG_ACTIVITY_NEW_TASK is needed because the context may be an application context,
            // and starting an activity from one without this flag throws.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = url
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Throws ActivityNotFoundException when no app can view the URL. The outer catch
            // records that as open_failed.
            context.startActivity(intent)

            AppLogger.info("✅ 成功打开外部链接: $url")
            Analytics.trackEvent("deeplink_external_link_opened", mapOf(
                "deeplink_url" to originalURL,
                "target_url" to url.toString(),
                "result" to "success"
            ))
        } catch (e: Exception) {
            AppLogger.errorWithCause(e, "❌ 打开外部链接失败: $url")
            Analytics.trackEvent("deeplink_external_link_failed", mapOf(
                "deeplink_url" to originalURL,
                "target_url" to url.toString(),
                "error" to "open_failed"
            ))
        }
    }

    // 解析 App Links 深度链接路径
    // 格式: https://{host}/app/{action}
    private fun parseAppLinksPath(uri: Uri): String {
        // Examples: "/app/profile" gives "profile", "/profile" gives "profile", "/app" alone gives
        // "app", and an empty path gives "". The first check compares against "app", which is the
        // prefix with its leading slash removed.
        val pathSegments = uri.pathSegments

        // 检查路径是否以 /app/ 开头
        if (pathSegments.size >= 2 && pathSegments[0] == APP_LINKS_PATH_PREFIX.removePrefix("/")) {
            return pathSegments[1]
        }

        // 兼容不带 /app/ 前缀的路径: https://{host}/{action}
        if (pathSegments.size >= 1) {
            return pathSegments[0]
        }

        return ""
    }

    private fun reportPushClickToBackend(context: Context, taskId: Int) {
        // The network call runs on IO. The refresh helpers below are therefore also called from an
        // IO thread.
        scope.launch(Dispatchers.IO) {
            try {
                AppLogger.info("📊 向后端报告站外推送点击: $taskId")
                // ApiClient may not be initialised yet. In that case nothing is reported and no
                // refresh happens, the only outcome here that skips the refresh.
                val taskRepository = ApiClient.instance?.taskRepository
                if (taskRepository == null) {
                    AppLogger.error("📊 TaskRepository未初始化，无法上报站外推送点击")
                    return@launch
                }

                // A push click is reported as a CONFIRM callback with no record id, using the same
                // endpoint as handleTaskCallback.
                val request = TaskCallbackRequest(taskId, null, TaskCallbackAction.CONFIRM.value)

                // 在IO线程调用API
                val response = taskRepository.networkService.executeRequest(
                    { taskRepository.api.reportTaskCallback(request) },
                    false
                ) as ApiResponse<TaskCallbackResponse?>

                // All three outcomes (success, server failure, exception) wait 500 ms and then
                // refresh tasks, so the list is reloaded even when the report did not go through.
                if (response.isSuccess) {
                    AppLogger.info("✅ 站外推送点击报告成功 - taskId: $taskId")

                    delay(500)
                    refreshTasksAfterPushClick(context, taskId)

                    // An optional follow-up link in the response. Null or empty values are
                    // ignored.
                    response.data?.data?.deeplink?.let { deeplink ->
                        if (deeplink.isNotEmpty()) {
                            AppLogger.info("🔗 收到推送点击链式deeplink: $deeplink")
                            // 在主线程处理链式 deeplink
                            scope.launch {
                                // Switches back to the main scope and waits another 500 ms before
                                // relaunching MainActivity with the chained URI, so it goes
                                // through handleDeepLink again with a NavController.
                                delay(500)
                                try {
                                    val deeplinkUri = Uri.parse(deeplink)
                                    // 交给运行中的 MainActivity（onNewIntent），由它带着 NavController 处理
                                    context.startActivity(Intent(Intent.ACTION_VIEW, deeplinkUri, context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                } catch (e: Exception) {
                                    AppLogger.errorWithCause(e, "❌ 执行推送点击链式deeplink失败: $deeplink")
                                }
                            }
                        }
                    }
                } else {
                    AppLogger.error("❌ 站外推送点击报告失败 - 服务器返回失败")
                    delay(500)
                    refreshTasksAfterPushClick(context, taskId)
                }
            } catch (e: Exception) {
                AppLogger.errorWithCause(e, "❌ 站外推送点击报告异常")
                delay(500)
                refreshTasksAfterPushClick(context, taskId)
            }
        }
    }

    /**
     * Unlike the push-click report, this refreshes without a delay, and only on success.
     */
    private fun reportTaskCallback(context: Context, taskId: Int, recordId: Int?, action: TaskCallbackAction) {
        scope.launch(Dispatchers.IO) {
            try {
                val taskRepository = ApiClient.instance?.taskRepository
                if (taskRepository == null) {
                    AppLogger.error("📋 TaskRepository未初始化，无法上报任务回调")
                    return@launch
                }

                // recordId stays null when the link had no usable record_id, and the request
                // carries that null to the backend.
                val request = TaskCallbackRequest(taskId, recordId, action.value)
                AppLogger.info("📋 上报任务回调: $request")

                val response = taskRepository.networkService.executeRequest(
                    { taskRepository.api.reportTaskCallback(request) },
                    false
                ) as ApiResponse<TaskCallbackResponse?>

                if (response.isSuccess) {
                    AppLogger.info("📋 任务回调上报成功: taskId=$taskId, action=${action.value}")
                    // Called from the IO coroutine. TaskManager.refreshRemoteTasks is given a
                    // trigger label that tells it apart from the push-click refresh.
                    refreshTasksAfterCallback(context, taskId)

                    response.data?.data?.deeplink?.let { deeplink ->
                        if (deeplink.isNotEmpty()) {
                            AppLogger.info("🔗 收到链式deeplink: $deeplink")
                            // 在主线程处理链式 deeplink
                            scope.launch {
                                delay(500)
                                try {
                                    val deeplinkUri = Uri.parse(deeplink)
                                    // 交给运行中的 MainActivity（onNewIntent），由它带着 NavController 处理
                                    context.startActivity(Intent(Intent.ACTION_VIEW, deeplinkUri, context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                } catch (e: Exception) {
                                    AppLogger.errorWithCause(e, "❌ 执行链式deeplink失败: $deeplink")
                                }
                            }
                        }
                    }
                } else {
                    // A server-side failure is only logged. The task list is not refreshed and no
                    // chained deeplink is followed.
                    AppLogger.error("📋 任务回调上报失败: ${response.message}")
                }
            } catch (e: Exception) {
                AppLogger.errorWithCause(e, "📋 任务回调上报异常")
            }
        }
    }

    /**
     * Internal rather than private, so other classes in the module can start the same refresh with
     * the same analytics event.
     */
    internal fun refreshTasksAfterCallback(context: Context, taskId: Int) {
        AppLogger.info("🔄 任务回调处理完成，刷新任务列表 - taskId: $taskId")
        val taskManager = TaskManager.getInstance(context)
        taskManager.refreshRemoteTasks("task_callback_completed")
        AppLogger.info("✅ 任务列表刷新请求已发送")
        Analytics.trackEvent("task_callback_refresh", mapOf("task_id" to taskId, "trigger" to "task_callback_completed"))
    }

    /**
     * Same as refreshTasksAfterCallback but with push-click trigger and event names; it is called
     * from all three of reportPushClickToBackend's result branches.
     */
    internal fun refreshTasksAfterPushClick(context: Context, taskId: Int) {
        AppLogger.info("🔄 站外推送点击处理完成，刷新任务列表 - taskId: $taskId")
        val taskManager = TaskManager.getInstance(context)
        taskManager.refreshRemoteTasks("push_click_callback_completed")
        AppLogger.info("✅ 任务列表刷新请求已发送")
        Analytics.trackEvent("push_click_task_refresh", mapOf("task_id" to taskId, "trigger" to "push_click_callback_completed"))
    }

    /**
     * Purchase uses the membership_tab route with the same pop-and-restore options as profile.
     */
    private fun showPurchasePage(navController: NavController?) {
        try {
            if (navController != null) {
                navController.navigate("membership_tab") { configurePurchaseNavOptions(this) }
            }
            AppLogger.info("✅ 已跳转到购买页面")
        } catch (e: Exception) {
            AppLogger.errorWithCause(e, "❌ 跳转购买页面失败")
        }
    }

    // 生成各种类型的深度链接
    fun createProfileLink(): Uri = Uri.parse("$SCHEME_PRIMARY://$HOST_PROFILE")

    fun createCustomerServiceLink(): Uri = Uri.parse("$SCHEME_PRIMARY://$HOST_CUSTOMER_SERVICE")

    fun createWeChatCustomerServiceLink(): Uri = Uri.parse("$SCHEME_PRIMARY://$HOST_WECHAT_CUSTOMER_SERVICE")

    fun createUpdateLink(): Uri = Uri.parse("$SCHEME_PRIMARY://$HOST_UPDATE")

    /**
     * appendQueryParameter percent-encodes the target, so a URL holding its own ? or & survives
     * the round trip through handleExternalLink.
     */
    fun createExternalLink(targetUrl: String): Uri = Uri.parse("$SCHEME_PRIMARY://$HOST_EXTERNAL_LINK")
        .buildUpon()
        .appendQueryParameter("url", targetUrl)
        .build()

    /**
     * Example: taskId 42 gives the push_click link with task_id=42, which handlePushClick reads
     * back with toIntOrNull.
     */
    fun createPushClickLink(taskId: Int): Uri = Uri.parse("$SCHEME_PRIMARY://$HOST_PUSH_CLICK")
        .buildUpon()
        .appendQueryParameter("task_id", taskId.toString())
        .build()

    /**
     * record_id is added only when non-null, after action. handleTaskCallback treats it as
     * optional, so both forms parse.
     */
    fun createTaskCallbackLink(taskId: Int, recordId: Int? = null, action: TaskCallbackAction): Uri =
        Uri.parse("$SCHEME_PRIMARY://$HOST_TASK_CALLBACK")
            .buildUpon()
            .appendQueryParameter("task_id", taskId.toString())
            .appendQueryParameter("action", action.value)
            .apply {
                recordId?.let { appendQueryParameter("record_id", it.toString()) }
            }
            .build()

    fun createHelpLink(): Uri = Uri.parse("$SCHEME_PRIMARY://$HOST_HELP")

    fun createPurchaseLink(): Uri = Uri.parse("$SCHEME_PRIMARY://$HOST_PURCHASE")

    // App Links 格式的链接
    // 路径格式: https://{host}/app/{action}
    // 也兼容: https://{host}/{action}（无 /app/ 前缀）
    fun createAppLinkUpdate(): Uri = Uri.parse("https://$APP_LINKS_HOST_PRIMARY$APP_LINKS_PATH_PREFIX/$HOST_UPDATE")

    /**
     * Each App Link is the https App Links primary host, then the /app prefix, then the action,
     * which is the first form parseAppLinksPath handles.
     */
    fun createAppLinkProfile(): Uri = Uri.parse("https://$APP_LINKS_HOST_PRIMARY$APP_LINKS_PATH_PREFIX/$HOST_PROFILE")

    fun createAppLinkCustomerService(): Uri = Uri.parse("https://$APP_LINKS_HOST_PRIMARY$APP_LINKS_PATH_PREFIX/$HOST_CUSTOMER_SERVICE")

    fun createAppLinkExternal(targetUrl: String): Uri = Uri.parse("https://$APP_LINKS_HOST_PRIMARY$APP_LINKS_PATH_PREFIX/$HOST_EXTERNAL_LINK")
        .buildUpon()
        .appendQueryParameter("url", targetUrl)
        .build()

    fun createAppLinkPushClick(taskId: Int): Uri = Uri.parse("https://$APP_LINKS_HOST_PRIMARY$APP_LINKS_PATH_PREFIX/$HOST_PUSH_CLICK")
        .buildUpon()
        .appendQueryParameter("task_id", taskId.toString())
        .build()

    /**
     * Takes the action as a raw string, unlike createTaskCallbackLink. Only confirm, failed,
     * expired and cancel will be accepted when the link is handled.
     */
    fun createAppLinkTaskCallback(taskId: Int, recordId: Int? = null, action: String): Uri =
        Uri.parse("https://$APP_LINKS_HOST_PRIMARY$APP_LINKS_PATH_PREFIX/$HOST_TASK_CALLBACK")
            .buildUpon()
            .appendQueryParameter("task_id", taskId.toString())
            .appendQueryParameter("action", action)
            .apply {
                recordId?.let { appendQueryParameter("record_id", it.toString()) }
            }
            .build()

    fun createAppLinkHelp(): Uri = Uri.parse("https://$APP_LINKS_HOST_PRIMARY$APP_LINKS_PATH_PREFIX/$HOST_HELP")

    fun createAppLinkPurchase(): Uri = Uri.parse("https://$APP_LINKS_HOST_PRIMARY$APP_LINKS_PATH_PREFIX/$HOST_PURCHASE")

    /**
     * Returns true once the scheme, and for https the host, are accepted. The action itself runs
     * 500 ms later on the main scope, and its success is not reflected in the return value.
     */
    fun handleDeepLink(
        context: Context,
        navController: NavController?,
        uri: Uri?
    ): Boolean {
        if (uri == null) {
            AppLogger.warn("🔗 Deep Link URI为空")
            return false
        }

        AppLogger.info("🔗 收到深度链接请求: $uri")

        val scheme = uri.scheme
        val host: String

        when (scheme) {
            SCHEME_PRIMARY, SCHEME_SECONDARY -> {
                // For a link with the primary scheme and the profile host, getHost gives
                // "profile". When the host is missing, the first path segment is used, and if
                // neither exists the action is "" and navigate only logs a warning.
                host = uri.getHost() ?: uri.pathSegments.firstOrNull()?.replace("/", "") ?: ""
            }
            SCHEME_HTTPS -> {
                val uriHost = uri.getHost()
                // https links are accepted only on the two App Links hosts. Every other https URL
                // is rejected here, before any delay or navigation.
                if (uriHost != APP_LINKS_HOST_PRIMARY && uriHost != APP_LINKS_HOST_SECONDARY) {
                    AppLogger.warn("🔗 不支持的 App Links 域名: $uriHost")
                    return false
                }
                host = parseAppLinksPath(uri)
            }
            else -> {
                AppLogger.warn("🔗 不支持的 URL scheme: $scheme")
                return false
            }
        }

        val action = host

        AppLogger.info("🔗 准备导航到: ${getDisplayName(action)}")

        // Fixed 500 ms pause before any handler runs, on the main dispatcher. The context and
        // NavController passed in are held until then.
        scope.launch {
            delay(500)
            navigate(context, navController, action, uri)
        }

        return true
    }

    /**
     * Parses exactly as handleDeepLink does but without logging or side effects. It also rejects
     * unknown actions, which handleDeepLink accepts and later drops.
     */
    fun isValidDeepLink(uri: Uri?): Boolean {
        if (uri == null) return false

        val scheme = uri.scheme
        val host: String

        when (scheme) {
            SCHEME_PRIMARY, SCHEME_SECONDARY -> {
                host = uri.getHost() ?: uri.pathSegments.firstOrNull()?.replace("/", "") ?: ""
            }
            SCHEME_HTTPS -> {
                val uriHost = uri.getHost()
                if (uriHost != APP_LINKS_HOST_PRIMARY && uriHost != APP_LINKS_HOST_SECONDARY) return false
                host = parseAppLinksPath(uri)
            }
            else -> return false
        }

        // The nine action names dispatched by navigate. Any name added there must also be added
        // here, or this check rejects it.
        return host in listOf(
            HOST_UPDATE,
            HOST_PROFILE,
            HOST_TASK_CALLBACK,
            HOST_CUSTOMER_SERVICE,
            HOST_EXTERNAL_LINK,
            HOST_HELP,
            HOST_PURCHASE,
            HOST_PUSH_CLICK,
            HOST_WECHAT_CUSTOMER_SERVICE
        )
    }

    /**
     * A getter, so a new list is built on every access. The entries are custom-scheme examples
     * with sample query values.
     */
    val supportedDeepLinks: List<String>
        get() = listOf(
            "$SCHEME_PRIMARY://$HOST_PROFILE",
            "$SCHEME_PRIMARY://$HOST_PURCHASE",
            "$SCHEME_PRIMARY://$HOST_HELP",
            "$SCHEME_PRIMARY://$HOST_CUSTOMER_SERVICE",
            "$SCHEME_PRIMARY://$HOST_WECHAT_CUSTOMER_SERVICE",
            "$SCHEME_PRIMARY://$HOST_UPDATE",
            "$SCHEME_PRIMARY://$HOST_PUSH_CLICK?task_id=1",
            "$SCHEME_PRIMARY://$HOST_EXTERNAL_LINK?url=https://www.app.example",
            "$SCHEME_PRIMARY://$HOST_TASK_CALLBACK?task_id=1&action=confirm"
        )

    /**
     * Raising the flag is all this does; whichever UI collects showCustomerServiceDialog shows the
     * dialog and calls hideCustomerServiceDialog when it closes.
     */
    fun showCustomerServiceDialog() {
        _showCustomerServiceDialog.value = true
        AppLogger.info("🔗 DeepLink触发显示客服弹窗")
    }

    fun hideCustomerServiceDialog() {
        _showCustomerServiceDialog.value = false
    }

    companion object {
        /**
         * Volatile together with the second null check inside synchronized means at most one
         * instance is created even when threads race on first access.
         */
        @Volatile
        private var INSTANCE: DeepLinkManager? = null

        fun getInstance(): DeepLinkManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DeepLinkManager().also { INSTANCE = it }
            }
        }

        // URL scheme 常量
        private const val SCHEME_PRIMARY = "pokercopilot"
        /**
         * Both custom schemes parse the same way, but only SCHEME_PRIMARY is used by the create*
         * builders.
         */
        private const val SCHEME_SECONDARY = "com.example.pokercopilot"

        // App Links 域名
        private const val APP_LINKS_HOST_PRIMARY = "api.pokercopilot.example"
        private const val APP_LINKS_HOST_SECONDARY = "app.pokercopilot.example"
        /**
         * Used both for the App Links scheme check and for the https-only rule in
         * handleExternalLink.
         */
        private const val SCHEME_HTTPS = "https"

        // 外部链接可打开的域名：应用网站与 App Links 域名
        private val EXTERNAL_LINK_HOSTS = setOf("www.app.example", APP_LINKS_HOST_PRIMARY, APP_LINKS_HOST_SECONDARY)

        // App Links 深度链接路径前缀
        private const val APP_LINKS_PATH_PREFIX = "/app"

        // 路径常量
        private const val HOST_UPDATE = "update"
        /**
         * Each action name appears in four places: getDisplayName, navigate, isValidDeepLink and
         * the builders. A new action has to be added to each.
         */
        private const val HOST_PROFILE = "profile"
        private const val HOST_CUSTOMER_SERVICE = "customer_service"
        private const val HOST_WECHAT_CUSTOMER_SERVICE = "wechat_customer_service"
        private const val HOST_EXTERNAL_LINK = "external_link"
        private const val HOST_PUSH_CLICK = "push_click"
        private const val HOST_TASK_CALLBACK = "task_callback"
        private const val HOST_HELP = "help"
        private const val HOST_PURCHASE = "purchase"

        /**
         * Pops the back stack up to and including ai_record, then restores any saved state of the
         * profile destination and avoids stacking a second copy.
         */
        private fun configureProfileNavOptions(builder: NavOptionsBuilder) {
            builder.popUpTo("ai_record") {
                configureProfilePopUpTo(this)
            }
            builder.launchSingleTop = true
            builder.restoreState = true
        }

        /**
         * inclusive = true also removes ai_record itself, not just the entries above it.
         */
        private fun configureProfilePopUpTo(builder: PopUpToBuilder) {
            builder.inclusive = true
        }

        /**
         * Same options as the profile navigation: ai_record and everything above it are popped,
         * state is restored, and the destination is single-top.
         */
        private fun configurePurchaseNavOptions(builder: NavOptionsBuilder) {
            builder.popUpTo("ai_record") {
                configurePurchasePopUpTo(this)
            }
            builder.launchSingleTop = true
            builder.restoreState = true
        }

        private fun configurePurchasePopUpTo(builder: PopUpToBuilder) {
            builder.inclusive = true
        }

        /**
         * Only single-top is set, so help opens on top of the current stack and Back returns to
         * the previous screen.
         */
        private fun configureHelpNavOptions(builder: NavOptionsBuilder) {
            builder.launchSingleTop = true
        }
    }
}

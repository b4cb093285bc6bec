/*
 * Sends the user to the system screen where one permission, named by a PermissionItem, can be
 * granted, and can then start a background recheck. invoke maps the item's id to a PermissionType.
 * For the overlay, battery-optimization and auto-start types it builds an ordered list of
 * candidate intents and launches the first that succeeds, ending with the app details page when
 * none do. The overlay and battery branches first ask the system whether the permission is already
 * in place and skip navigation if so. When flag is true, a PermissionCheckAction runs on the IO
 * dispatcher with extra as its callback.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import com.velvitix.pokerrecorder.network.model.config.PermissionItem
import com.velvitix.pokerrecorder.network.model.config.PermissionType
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionNavigationTask : () -> Any? {
    /**
     * The shown constructor sets 0, and invoke acts only on type 0; other values make it return
     * without doing anything.
     */
    @JvmField val type: Int
    @JvmField val target: Any?
    @JvmField val host: Any?
    @JvmField val flag: Boolean
    @JvmField val extra: Any?

    constructor(item: PermissionItem, context: Context, notifyAfter: Boolean, callback: (Boolean) -> Unit) {
        type = 0
        this.target = item
        this.host = context
        // When true, invoke starts a PermissionCheckAction after navigating and hands it extra as
        // its result callback.
        this.flag = notifyAfter
        this.extra = callback
    }

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val permissionItem = target as PermissionItem

                // Resolve permission type
                val permissionType = PermissionType.values().firstOrNull { it.id == permissionItem.id }
                // An id with no matching PermissionType ends the call with no navigation and no
                // callback.
                if (permissionType == null) {
                    return Unit
                }
                val context = host as Context

                // Navigate according to type
                when (permissionType) {
                    PermissionType.OVERLAY_PERMISSION -> {
                        try {
                            // A failure while checking counts as not granted, so the user is still
                            // sent to settings.
                            val canDrawOverlays = try {
                                Settings.canDrawOverlays(context)
                            } catch (e: Exception) {
                                AppLogger.tree.warn(e, "🪟 检测悬浮窗权限失败，默认未授权")
                                false
                            }
                            if (canDrawOverlays) {
                                AppLogger.tree.info("🪟 已拥有悬浮窗权限，无需跳转")
                            } else {
                                // Tried in order: intents from buildIntents, then the generic
                                // overlay screen, this app's details page, and the top-level
                                // settings screen.
                                val candidates = ArrayList(buildIntents(context))
                                candidates.add(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
                                val applicationDetailsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.parse("package:" + context.packageName)
                                applicationDetailsIntent.data = uri
                                candidates.add(applicationDetailsIntent)
                                candidates.add(Intent(Settings.ACTION_SETTINGS))

                                var launched: Intent? = null
                                for (candidate in candidates) {
                                    // NEW_TASK is needed for startActivity from a Context that
                                    // isn't an Activity.
                                    candidate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    // A non-null return counts as a successful launch and stops
                                    // the loop.
                                    launched = ExternalIntentLauncher.launch(context, candidate)
                                    if (launched != null) {
                                        break
                                    }
                                }

                                if (launched != null) {
                                    val componentName = launched.component
                                    // Logs the intent's component if it names one, otherwise its
                                    // action.
                                    AppLogger.tree.info("🪟 已尝试跳转: " + (componentName ?: launched.action).toString())
                                } else {
                                    AppLogger.tree.warn("🪟 所有候选跳转失败，回退应用信息页")
                                    // Reached only when every candidate returned null; the details
                                    // page is tried once more, even though it was already in the
                                    // list.
                                    val fallback = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    fallback.data = Uri.parse("package:" + context.packageName)
                                    fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    ExternalIntentLauncher.launch(context, fallback)
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception in this branch, including one from buildIntents or a
                            // launch, leads to one more attempt at the details page; an exception
                            // from that attempt is not caught here.
                            AppLogger.tree.error(e, "🪟 悬浮窗权限跳转异常，回退应用信息页")
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.parse("package:" + context.packageName)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            ExternalIntentLauncher.launch(context, intent)
                        }
                    }
                    PermissionType.BATTERY_OPTIMIZATION -> {
                        try {
                            val isIgnoring = try {
                                // A failed service lookup or query counts as not ignoring
                                // optimizations, so navigation goes ahead.
                                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                                powerManager.isIgnoringBatteryOptimizations(context.packageName)
                            } catch (e: Exception) {
                                AppLogger.tree.warn(e, "🔋 检测忽略电池优化状态失败，默认视为未忽略")
                                false
                            }
                            if (isIgnoring) {
                                AppLogger.tree.info("🔋 已在白名单，无需跳转")
                            } else {
                                // Candidates come from BatterySettingsNavigator and are tried in
                                // order until tryLaunch returns non-null.
                                val candidates = BatterySettingsNavigator.candidates(context)
                                var launched: Intent? = null
                                for (candidate in candidates) {
                                    launched = BatterySettingsNavigator.tryLaunch(context, candidate)
                                    if (launched != null) {
                                        break
                                    }
                                }
                                if (launched != null) {
                                    val componentName = launched.component
                                    AppLogger.tree.info("🔋 已尝试跳转: " + (componentName ?: launched.action).toString())
                                } else {
                                    AppLogger.tree.warn("🔋 所有跳转候选均失败，回退到应用详情")
                                    // The app details page is the single fallback when no
                                    // candidate launched.
                                    BatterySettingsNavigator.openAppDetails(context)
                                }
                            }
                        } catch (e: Exception) {
                            AppLogger.tree.error(e, "🔋 导航流程异常，回退到应用详情")
                            BatterySettingsNavigator.openAppDetails(context)
                        }
                    }
                    PermissionType.APP_START_MANAGEMENT -> {
                        try {
                            // Filled in priority order: the details page for non-store installs,
                            // then manufacturer-specific screens, then the details page and the
                            // settings screen.
                            val launchedList = mutableListOf<Intent>()
                            // The install-source check runs only on Android 13 (API 33) and above.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Apps not installed from a known store also get the app details page
                                val isThirdParty = try {
                                    val installerPkg = context.packageManager.getInstallerPackageName(context.packageName)
                                    // A missing or blank installer package counts as not from a
                                    // known store.
                                    if (installerPkg == null || installerPkg.isBlank()) {
                                        true
                                    } else {
                                        val knownMarkets = arrayOf(
                                            "com.android.vending",
                                            "com.huawei.appmarket",
                                            "com.xiaomi.market",
                                            "com.oppo.market",
                                            "com.bbk.appstore",
                                            "com.samsung.android.app.samsungapps"
                                        )
                                        // Membership is an exact package-name match against the
                                        // listed stores.
                                        !knownMarkets.toSet().contains(installerPkg)
                                    }
                                } catch (e: Exception) {
                                    // If the installer can't be read, the app is treated as not
                                    // from a known store.
                                    true
                                }
                                if (isThirdParty) {
                                    val fallback = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    fallback.data = Uri.parse("package:" + context.packageName)
                                    fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    launchedList.add(fallback)
                                }
                            }
                            // Locale.ROOT keeps the lowercasing independent of the device
                            // language; the branches match by substring, and only the first
                            // matching branch adds intents.
                            val mfr = Build.MANUFACTURER.lowercase(Locale.ROOT)
                            when {
                                mfr.contains("xiaomi") -> {
                                    launchedList.addAll(AutoStartIntents.xiaomiIntents(context))
                                }
                                // Honor shares the Huawei list, and realme shares the OPPO list.
                                mfr.contains("huawei") || mfr.contains("honor") -> {
                                    launchedList.addAll(AutoStartIntents.huaweiIntents())
                                }
                                mfr.contains("oppo") || mfr.contains("realme") -> {
                                    launchedList.addAll(AutoStartIntents.oppoIntents())
                                }
                                mfr.contains("vivo") -> {
                                    launchedList.addAll(AutoStartIntents.vivoIntents())
                                }
                                mfr.contains("meizu") -> {
                                    // Meizu gets a single candidate built here, carrying this
                                    // package's name in the packageName extra.
                                    val meizuCandidates = mutableListOf<Intent>()
                                    val meizu = Intent("com.meizu.safe.security.SHOW_APPSEC")
                                    meizu.addCategory(Intent.CATEGORY_DEFAULT)
                                    meizu.putExtra("packageName", context.packageName)
                                    meizu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    meizuCandidates.add(meizu)
                                    launchedList.addAll(meizuCandidates)
                                }
                                mfr.contains("samsung") -> {
                                    launchedList.addAll(AutoStartIntents.samsungIntents(context))
                                }
                            }
                            // These two end the list for every manufacturer, so one with no branch
                            // still gets the details page and then general settings.
                            val fallbackDetails = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            fallbackDetails.data = Uri.parse("package:" + context.packageName)
                            fallbackDetails.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            launchedList.add(fallbackDetails)
                            val fallbackSettings = Intent(Settings.ACTION_SETTINGS)
                            fallbackSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            launchedList.add(fallbackSettings)

                            var launchedIntent: Intent? = null
                            // The first candidate for which tryLaunch returns non-null is logged
                            // and stops the loop.
                            for (candidate in launchedList) {
                                val intent = AutoStartIntents.tryLaunch(context, candidate)
                                if (intent != null) {
                                    val displayName = intent.component ?: intent.action
                                    AppLogger.tree.info("🚀 自启动导航已跳转: " + displayName.toString())
                                    launchedIntent = intent
                                    break
                                }
                            }
                            if (launchedIntent == null) {
                                AppLogger.tree.warn("🚀 自启动导航候选均失败，回退应用信息页")
                                // If nothing launched, the details page is tried a final time
                                // through the same tryLaunch.
                                val detail = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                detail.data = Uri.parse("package:" + context.packageName)
                                detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                AutoStartIntents.tryLaunch(context, detail)
                            }
                        } catch (e: Exception) {
                            // Any exception while building or launching candidates falls back to
                            // one attempt at the details page.
                            AppLogger.tree.error(e, "🚀 自启动导航异常，回退应用信息页")
                            val detail = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            detail.data = Uri.parse("package:" + context.packageName)
                            detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AutoStartIntents.tryLaunch(context, detail)
                        }
                    }
                    PermissionType.BACKGROUND_APP_LOCK -> {
                        // This type needs no system setting, so only a log line is written; the
                        // recheck below still runs when flag is true.
                        AppLogger.tree.info("🔒 锁定后台应用无需系统权限请求")
                    }
                }

                if (flag) {
                    // Starts right after the navigation attempt, whether or not it succeeded, in a
                    // fresh scope; the returned Job isn't kept, so nothing in this class waits for
                    // or cancels it.
                    CoroutineScope(Dispatchers.IO).launch {
                        @Suppress("UNCHECKED_CAST")
                        PermissionCheckAction(context, permissionType, extra as (Boolean) -> Unit).run()
                    }
                }
                return Unit
            }
        }
        return Unit
    }
}

package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Vendor screens where the user allows the app to start by itself, tried in list order by the
 * permission page. Every intent carries FLAG_ACTIVITY_NEW_TASK, since the context may not be an
 * Activity.
 */
object AutoStartIntents {
    /** Starts [intent] when an activity resolves it; returns it, or null when nothing was started. */
    @JvmStatic
    fun tryLaunch(context: Context, intent: Intent): Intent? = ExternalIntentLauncher.launch(context, intent)

    @JvmStatic
    fun xiaomiIntents(context: Context): List<Intent> = listOf(
        component("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        Intent("miui.intent.action.OP_AUTO_START").addCategory(Intent.CATEGORY_DEFAULT)
            .putExtra("package_name", context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )

    @JvmStatic
    fun huaweiIntents(): List<Intent> = listOf(
        component("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        component("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
    )

    @JvmStatic
    fun oppoIntents(): List<Intent> = listOf(
        component("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        component("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
        component("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
    )

    @JvmStatic
    fun vivoIntents(): List<Intent> = listOf(
        component("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        component("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"),
    )

    @JvmStatic
    fun samsungIntents(context: Context): List<Intent> = listOf(
        component("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")
            .putExtra("package_name", context.packageName),
    )

    private fun component(packageName: String, className: String): Intent =
        Intent().setComponent(ComponentName(packageName, className)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

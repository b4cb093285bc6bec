package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Screens where the user exempts the app from battery optimization: the direct request dialog
 * first, then the system list. Every intent carries FLAG_ACTIVITY_NEW_TASK.
 */
object BatterySettingsNavigator {
    @JvmStatic
    fun candidates(context: Context): List<Intent> = listOf(
        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            .setData(Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )

    /** Starts [intent] when an activity resolves it; returns it, or null when nothing was started. */
    @JvmStatic
    fun tryLaunch(context: Context, intent: Intent): Intent? = ExternalIntentLauncher.launch(context, intent)

    /** Last resort: the app's own details page. */
    @JvmStatic
    fun openAppDetails(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ExternalIntentLauncher.launch(context, intent)
    }
}

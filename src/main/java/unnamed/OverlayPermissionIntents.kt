package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The screens that grant the floating-window (draw over other apps) permission, best first:
 * the app's own page of that setting (DispatchLambda4 case 1 launches the first).
 */
fun buildIntents(context: Context): List<Intent> =
    listOf(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)))

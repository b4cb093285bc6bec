/*
 * Each public entry point picks a title and a message and passes them to the private show, which
 * builds and shows a dialog with a single button. The first two use the caller's title and
 * subtitle when given and otherwise build defaults from the day count and a date printed by
 * formatDate. showRetentionGiftDialog passes its title and message through unchanged.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dialogs telling the user about SVIP days granted by the server (free trial, invitation,
 * retention gift). They only show what the server granted; closing one calls onDismiss once.
 */
object GiftDialogs {

    fun showFreeTrialDialog(
        activity: Activity,
        trialDays: Int,
        endDate: Date,
        onDismiss: () -> Unit,
        title: String?,
        subtitle: String?
    ) {
        // With a null title and a trialDays of 7, the default title carries the number 7, and the
        // default subtitle carries endDate as formatted by formatDate.
        show(
            activity,
            title ?: "恭喜获得 $trialDays 天免费 SVIP",
            subtitle ?: "会员有效期至 ${formatDate(endDate)}",
            onDismiss
        )
    }

    fun showDialog(
        fragmentActivity: Activity,
        trialDays: Int,
        svipExpireTime: Date?,
        onDismiss: () -> Unit,
        title: String?,
        subtitle: String?
    ) {
        // When both subtitle and svipExpireTime are null the message is null, so the dialog shows
        // only its title.
        show(
            fragmentActivity,
            title ?: "恭喜获得 $trialDays 天 SVIP",
            subtitle ?: svipExpireTime?.let { "会员有效期至 ${formatDate(it)}" },
            onDismiss
        )
    }

    fun showRetentionGiftDialog(
        context: Context,
        days: Int,
        expireDate: Date?,
        onDismiss: () -> Unit,
        title: String,
        message: String
    ) {
        show(context, title, message, onDismiss)
    }

    private fun show(context: Context, title: String, message: String?, onDismiss: () -> Unit) {
        // The listener captures this flag, so a second dismiss event cannot run onDismiss again.
        var dismissed = false
        // The button has no click listener, so pressing it only closes the dialog, and closing it
        // reaches the dismiss listener.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("好的", null)
            .setOnDismissListener {
                if (!dismissed) {
                    dismissed = true
                    onDismiss()
                }
            }
            .show()
    }

    /**
     * Gives a four-digit year, two-digit month and two-digit day, with the digits shaped by the
     * device's default locale.
     */
    private fun formatDate(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
}

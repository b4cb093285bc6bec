package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.velvitix.pokerrecorder.ui.auth.WebViewActivity

/** The tappable 《平台声明》 in the welcome agreement prompt; opens the statement in WebViewActivity. */
class LinkSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(widget.context, WebViewActivity::class.java)
        intent.putExtra("extra_url", "https://www.app.example/agreements/platform-statement.html")
        intent.putExtra("extra_title", "平台声明")
        widget.context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

/**
 * The welcome agreement prompt: the message (with its link span) and two buttons, agree and
 * negativeText. It cannot be dismissed without choosing.
 */
fun showDialog(
    context: Context,
    message: CharSequence,
    negativeText: String,
    onAgree: () -> Unit,
    onNegative: () -> Unit,
) {
    val dialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton("同意") { _, _ -> onAgree() }
        .setNegativeButton(negativeText) { _, _ -> onNegative() }
        .show()
    dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
}

/** A banner with no usable link (or whose link failed to open) falls back to the in-app handling. */
fun handleBannerClick(context: Context, openInApp: () -> Unit) {
    openInApp()
}

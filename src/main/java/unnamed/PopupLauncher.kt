package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Shows a server-configured popup (title, text and up to two buttons) from its details JSON.
 * A force-update popup cannot be dismissed by back or an outside tap. Returns the dialog, or null
 * when the details hold nothing to show.
 */
object PopupLauncher {
    @JvmField
    val gson = Gson()

    @JvmStatic
    fun show(activity: Activity, detailsJson: String, onConfirm: (() -> Any?)?, onCancel: (() -> Any?)?): Dialog? {
        val details = gson.fromJson(detailsJson, JsonObject::class.java) ?: return null
        fun text(vararg keys: String): String? = keys.firstNotNullOfOrNull { key ->
            details.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() }
        }
        val title = text("title")
        val message = text("content", "message")
        if (title == null && message == null) return null
        val forceUpdate = details.get("force_update")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(!forceUpdate)
        text("primary_btn_title")?.let { label -> builder.setPositiveButton(label) { _, _ -> onConfirm?.invoke() } }
        text("secondary_btn_title")?.let { label -> builder.setNegativeButton(label) { _, _ -> onCancel?.invoke() } }
        return builder.show()
    }
}

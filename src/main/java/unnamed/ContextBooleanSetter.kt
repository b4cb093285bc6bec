/*
 * Enables or disables the BaseBroadcastReceiver component for the stored context.
 */
package unnamed

import android.content.Context

class ContextBooleanSetter(private val context: Context) {
    suspend operator fun invoke(enabled: Boolean) {
        ComponentToggler.setEnabled(context, BaseBroadcastReceiver::class.java, enabled)
    }
}

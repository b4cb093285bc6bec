package unnamed

import android.app.Dialog
import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.network.model.version.VersionInfo

/** Dismiss action of the optional update dialog: closes it so a later check can show it again. */
class ReleaseDismissLambda(
    private val application: PokerRecorderApplication,
    @Suppress("unused") private val versionInfo: VersionInfo,
    private val dialog: Dialog,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        application.isOptionalUpdateDialogShowing = false
    }
}

package unnamed

import android.app.Activity
import com.velvitix.pokerrecorder.network.model.version.VersionInfo

/** Update button of the update dialogs: downloads and installs the offered APK with SelfUpdater. */
class ReleaseNotesLambda(
    private val activity: Activity,
    private val versionInfo: VersionInfo,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        SelfUpdater.getInstance(activity).startUpdate(versionInfo.downloadUrl, versionInfo.version)
    }
}

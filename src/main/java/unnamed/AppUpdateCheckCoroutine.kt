/*
 * Runs a version check at launch: it logs an attempt event, fetches version info from a repository
 * resolved through a Hilt entry point, and compares it with the hard-coded current version. Each
 * analytics call has its own try block, so a failing event never stops the check. A forced update
 * that is newer shows a dialog, or is stored on the application as pending when no activity is
 * tracked. An optional update does the same unless its version matches the skipped one in
 * preferences. Any other exception is logged and reported as a failure event.
 */
package unnamed

import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.di.VersionRepositoryEntryPoint
import com.velvitix.pokerrecorder.network.model.version.VersionInfo
import dagger.hilt.EntryPoints
import unnamed.Analytics as Analytics2

class AppUpdateCheckCoroutine(
    private val context: PokerRecorderApplication,
    private val application: PokerRecorderApplication
) {
    suspend operator fun invoke() {
        try {
            Analytics2.trackEvent(
                "Update_Check_Attempt",
                mapOf("scene" to "app_launch")
            )
        } catch (_: Exception) {
        }

        try {
            val currentVersion = "1.3.8"
            // If the repository cannot be resolved, the check ends quietly, sending neither a
            // success nor a failure event.
            val versionRepository = try {
                EntryPoints.get(
                    context, VersionRepositoryEntryPoint::class.java
                ).versionRepository()
            } catch (_: Exception) {
                null
            } ?: return

            val result = versionRepository.checkVersion()
            AppLogger.info("🔄 [PokerRecorderApplication] 强制更新检查结果: $result")

            // A failed Result becomes null here, so nothing more happens and no success event is
            // sent.
            val versionInfoOrNull: VersionInfo? = result.getOrNull()

            if (versionInfoOrNull != null && versionInfoOrNull.platform == "android") {
                val hasUpdate = try {
                    // hasUpdate is true only when compareVersions returns a negative value,
                    // meaning "1.3.8" is older than the server version; if the comparison throws,
                    // it counts as no update.
                    application.compareVersions(currentVersion, versionInfoOrNull.version) < 0
                } catch (_: Exception) {
                    false
                }

                try {
                    Analytics2.trackEvent(
                        "Update_Check_Success",
                        mapOf(
                            "scene" to "app_launch",
                            "has_update" to hasUpdate,
                            "latest_version" to versionInfoOrNull.version,
                            "current_version" to currentVersion,
                            "force" to versionInfoOrNull.forceUpdate
                        )
                    )
                } catch (_: Exception) {
                }

                if (versionInfoOrNull.forceUpdate && hasUpdate) {
                    AppLogger.info("🔄 [PokerRecorderApplication] 展示强制更新弹窗")
                    // With no tracked activity, the info is stored on the application for later
                    // display instead of being shown now.
                    val currentActivity = ActivityTracker.currentActivity
                    if (currentActivity == null) {
                        application.pendingForceUpdateInfo = versionInfoOrNull
                    } else {
                        application.showForceUpdateDialog(versionInfoOrNull)
                    }
                } else if (hasUpdate) {
                    val skippedVersion =
                        application.getVersionPrefs().getString("skipped_version", null)
                    // Only an exact string match with the stored skipped version suppresses the
                    // optional dialog; forced updates never check it.
                    if (skippedVersion != null && skippedVersion == versionInfoOrNull.version) {
                        AppLogger.info(
                            "🔄 [PokerRecorderApplication] 该版本已被标记为跳过，忽略可选更新弹窗: %s",
                            skippedVersion
                        )
                        return
                    }

                    val currentActivity = ActivityTracker.currentActivity
                    if (currentActivity == null) {
                        application.pendingOptionalUpdateInfo = versionInfoOrNull
                    } else {
                        application.showOptionalUpdateDialog(versionInfoOrNull)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.error(e, "启动强制更新检查失败")
            try {
                Analytics2.trackEvent(
                    "Update_Check_Failed",
                    mapOf(
                        "scene" to "app_launch",
                        "error" to (e::class.java.simpleName + ":" + (e.message ?: ""))
                    )
                )
            } catch (_: Exception) {
            }
        }
    }
}

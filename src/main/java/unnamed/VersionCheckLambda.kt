/*
 * Runs one update check: it logs an attempt event, asks the updater's repository for version info,
 * and reports either a failure to handler or the result to callback, each on a new IO coroutine.
 * Every Analytics call is wrapped, so an Exception from logging does not stop the check. An
 * exception from the repository or later steps reaches the outer catch, which logs and reports it
 * the same way as a failed response.
 */
package unnamed

import com.velvitix.pokerrecorder.network.model.version.VersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VersionCheckLambda(
    val currentVersion: String,
    val updater: VersionUpdater,
    val callback: (Boolean, VersionInfo?) -> Unit,
    val handler: (Throwable) -> Unit
) {

    @Suppress("SwallowedException")
    suspend operator fun invoke() {
        try {
            try {
                Analytics.logEvent(
                    "Update_Check_Attempt",
                    mapOf("current_version" to currentVersion)
                )
            } catch (inner: Exception) {
            }
            val repository = updater.repository.value
            val response = repository.checkVersion()

            val failure = response.exceptionOrNull()
            if (failure != null) {
                AppLogger.error(failure, "检查版本更新失败")
                try {
                    Analytics.logEvent(
                        "Update_Check_Failed",
                        mapOf(
                            "error" to "${failure.javaClass.simpleName}:${failure.message ?: ""}",
                            "current_version" to currentVersion
                        )
                    )
                } catch (inner: Exception) {
                }
                // The handler runs on a separate IO coroutine not tied to the caller, and the
                // return skips the success path.
                CoroutineScope(Dispatchers.IO).launch { handler(failure) }
                return
            }
            val info = response.getOrNull()
            // Info for any other platform, or none, means no update; for example, platform "ios"
            // gives next = null and hasUpdate = false.
            val next = if (info?.platform == "android") info else null
            // versionInfo is overwritten even with null, which clears any earlier result.
            updater.versionInfo = next
            // There is an update only when compareVersions returns a negative value for (current,
            // latest).
            val hasUpdate = next != null && updater.compareVersions(currentVersion, next.version) < 0
            AppLogger.log(
                "Updater|check hasUpdate=%s latest=%s current=%s",
                hasUpdate,
                next?.version,
                currentVersion
            )
            try {
                Analytics.logEvent(
                    "Update_Check_Success",
                    mapOf(
                        "has_update" to hasUpdate,
                        "latest_version" to (next?.version ?: ""),
                        "current_version" to currentVersion,
                        "force" to (next?.forceUpdate ?: false)
                    )
                )
            } catch (inner: Exception) {
            }
            CoroutineScope(Dispatchers.IO).launch { callback(hasUpdate, next) }
        } catch (e: Exception) {
            AppLogger.error(e, "检查版本更新异常")
            try {
                Analytics.logEvent(
                    "Update_Check_Failed",
                    mapOf(
                        "error" to "${e.javaClass.simpleName}:${e.message ?: ""}",
                        "current_version" to currentVersion
                    )
                )
            } catch (inner: Exception) {
            }
            CoroutineScope(Dispatchers.IO).launch { handler(e) }
        }
    }
}

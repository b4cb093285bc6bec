package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Runs on the main thread once the staged APK has passed verification: shows the download as
 * complete, reports it, and hands the APK to the system installer. Returns true when the installer
 * was started (the staged file is then kept).
 */
fun SelfUpdater.DownloadSuccessTask(
    version: String,
    apkSize: Long,
    stagedApk: File
): Boolean {
    progress.value = 100
    runCatching {
        Analytics.trackEvent(
            "Update_Download_Success",
            mapOf("version" to version, "bytes" to apkSize)
        )
    }
    return try {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", stagedApk)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        isDownloading.value = false
        true
    } catch (e: ActivityNotFoundException) {
        reportDownloadFailure("installer_unavailable", version, emptyMap())
        false
    } catch (e: IllegalArgumentException) {
        reportDownloadFailure("installer_unavailable", version, emptyMap())
        false
    }
}

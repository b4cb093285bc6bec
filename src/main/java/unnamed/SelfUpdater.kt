/*
 * Downloads an update APK through the system DownloadManager, checks it, and hands it to an
 * install step, publishing progress and a downloading flag as state flows. startUpdate validates
 * the input and launches one main-scope coroutine. Inside it, downloadApk enqueues the request and
 * pollDownloadStatus waits for a final status. copyVerifiedApk then copies the file into the cache
 * on the IO dispatcher, checks its size and runs ApkVerifier before DownloadSuccessTask. Any
 * DownloadException, IOException or IllegalStateException ends in reportDownloadFailure, and
 * updateJob keeps a second call from starting a parallel download.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.widget.Toast
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelfUpdater(context: Context) {
    /**
     * The application context is kept so the shared instance from getInstance does not hold on to
     * an activity.
     */
    val context: Context = context.applicationContext
    /**
     * Main.immediate runs the launched block at once on the main thread up to its first
     * suspension, so toasts from the catch blocks are shown on the main thread.
     */
    val scope = CoroutineScope(Dispatchers.Main.immediate)
    @JvmField
    var updateJob: Job? = null
    @JvmField
    val progress = MutableStateFlow(0)
    val database = progress
    @JvmField
    val isDownloading = MutableStateFlow(false)
    val isInstalling = isDownloading

    fun startUpdate(downloadUrl: String, version: String) {
        // A previous download is still running
        if (updateJob?.isCompleted == false) return
        val downloadUri = Uri.parse(downloadUrl).normalizeScheme()
        if (downloadUri.scheme != "https" || downloadUri.host.isNullOrBlank() || downloadUri.userInfo != null || version.isBlank()) {
            // Rejected input is reported without launching anything, and isDownloading stays
            // unchanged.
            reportDownloadFailure("invalid_update_metadata", version, emptyMap())
            return
        }
        progress.value = 0
        isDownloading.value = true
        updateJob = scope.launch {
            // A failed download is reported (its toast and event) instead of reaching the uncaught handler.
            try {
                downloadApk(downloadUri, version)
            } catch (e: DownloadException) {
                reportDownloadFailure(e.reason, version, e.details)
            } catch (e: CancellationException) {
                // CancellationException is a subclass of IllegalStateException, so it must be
                // caught and rethrown here first; otherwise a cancelled job would be reported as
                // io_error.
                throw e
            } catch (e: IOException) {
                reportDownloadFailure("io_error", version, mapOf("error" to e.javaClass.simpleName))
            } catch (e: IllegalStateException) {
                reportDownloadFailure("io_error", version, mapOf("error" to e.javaClass.simpleName))
            } finally {
                // Resets the flag on every exit path, including cancellation.
                isDownloading.value = false
            }
        }
    }

    suspend fun downloadApk(downloadUrl: Uri, version: String) {
        val downloadManager = context.getSystemService(DownloadManager::class.java)!!
        // A random name gives each attempt its own destination file, so a leftover file from an
        // earlier run is never read as this download.
        val dispatching = "poker-update-${UUID.randomUUID()}.download"
        val accessibleDownloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val request = DownloadManager.Request(downloadUrl).apply {
            setTitle("AI扑克记牌器")
            setDescription("正在下载新版本 $version")
            setMimeType("application/octet-stream")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setAllowedOverRoaming(false)
            setVisibleInDownloadsUi(false)
            // Without an external files dir, no destination is set and DownloadManager chooses the
            // location; the copy step then falls back to other read paths.
            if (accessibleDownloadDir != null) {
                setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, dispatching)
            }
        }
        val downloadId = downloadManager.enqueue(request)
        try {
            Analytics.trackEvent(
                "Update_Download_Started",
                mapOf(
                    "version" to version,
                    "download_id" to downloadId,
                    "url_host" to downloadUrl.host
                )
            )
            // Suspends on the main thread until the download succeeds or one of its exceptions is
            // thrown.
            val downloadStatus = pollDownloadStatus(downloadManager, downloadId)
            val accessibleFile = accessibleDownloadDir?.let { File(it, dispatching) }
            withContext(Dispatchers.IO) {
                copyVerifiedApk(downloadManager, downloadId, accessibleFile, downloadStatus, version)
            }
        } finally {
            // Runs after the copy, so the staged cache copy survives. runCatching keeps a removal
            // error from replacing the exception already in flight.
            runCatching { downloadManager.remove(downloadId) }
        }
    }

    suspend fun pollDownloadStatus(
        downloadManager: DownloadManager,
        downloadId: Long
    ): DownloadStatus {
        val query = DownloadManager.Query().setFilterById(downloadId)
        while (true) {
            // use closes the cursor on each pass before the delay, and the labelled return leaves
            // the loop with the cursor closed.
            downloadManager.query(query)?.use { cursor ->
                if (!cursor.moveToFirst()) throw DownloadException("missing_download")
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    return@pollDownloadStatus DownloadStatus(
                        expectedBytes = total,
                        uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                    )
                }
                if (status == DownloadManager.STATUS_FAILED) {
                    throw DownloadException(
                        "download_manager_failed",
                        mapOf(
                            "status" to status,
                            "status_name" to "FAILED",
                            "reason_code" to cursor.getInt(
                                cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON)
                            )
                        )
                    )
                }
                // Total is not positive while the size is unknown; progress then stays at its last
                // value. Pending, running and paused statuses fall through to the next poll.
                if (total > 0L) {
                    val downloaded = cursor.getLong(
                        cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    )
                    // Capped below 100 until the staged APK has been handed over
                    progress.value = ((downloaded * 100L) / total).coerceIn(0L, 99L).toInt()
                }
            } ?: throw DownloadException("missing_download")
            delay(500L)
        }
    }

    suspend fun copyVerifiedApk(
        downloadManager: DownloadManager,
        downloadId: Long,
        downloadedFile: File?,
        downloadStatus: DownloadStatus,
        version: String
    ) {
        val updateDir = File(context.cacheDir, "self_updates").apply {
            // The second isDirectory covers a directory created elsewhere between the check and
            // mkdirs. A failure throws IllegalStateException, which startUpdate reports as
            // io_error.
            check(isDirectory || mkdirs() || isDirectory)
        }
        // Remove update files older than a day left over from earlier attempts
        val cutoffTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        // Only files matching the staged-name pattern and untouched for over a day are deleted, so
        // newer staged files are left alone.
        updateDir.listFiles()
            ?.filter { isUpdateFileName(it.name) && it.lastModified() < cutoffTime }
            ?.forEach { it.delete() }
        val destination = File.createTempFile("update-", ".apk", updateDir)
        var installerAccepted = false
        try {
            openDownloadStream(downloadManager, downloadId, downloadedFile, downloadStatus.uri).use { input ->
                destination.outputStream().use { output -> input.copyTo(output) }
            }
            val copiedBytes = destination.length()
            val downloadedBytes = downloadStatus.expectedBytes
            // An unknown expected size (<= 0) only requires a non-empty copy
            if (copiedBytes <= 0L || (downloadedBytes > 0L && copiedBytes != downloadedBytes)) {
                throw DownloadException(
                    "download_size_mismatch",
                    mapOf("bytes" to copiedBytes, "expected_bytes" to downloadedBytes)
                )
            }
            // A non-null result is a rejection whose name goes into the failure details.
            ApkVerifier(context, 1).verify(destination, version)?.let { rejection ->
                throw DownloadException(
                    "apk_verification_failed",
                    mapOf("rejection" to rejection.name)
                )
            }
            withContext(Dispatchers.Main) {
                // Only a true result keeps the staged file; otherwise finally deletes it, as it
                // does after any throw above.
                installerAccepted = DownloadSuccessTask(
                    version = version,
                    apkSize = copiedBytes,
                    stagedApk = destination
                )
            }
        } finally {
            if (!installerAccepted) destination.delete()
        }
    }

    fun openDownloadStream(
        downloadManager: DownloadManager,
        downloadId: Long,
        downloadedFile: File?,
        downloadUri: String?
    ): InputStream =
        downloadedFile?.runCatching { inputStream() }
            ?.getOrNull()
            ?: runCatching { downloadManager.openDownloadedFile(downloadId) }
                .getOrNull()
                ?.let { ParcelFileDescriptor.AutoCloseInputStream(it) }
            ?: downloadUri?.let { context.contentResolver.openInputStream(Uri.parse(it)) }
            ?: throw DownloadException("missing_download_file")

    fun reportDownloadFailure(
        reason: String,
        version: String,
        extra: Map<String, Any?>
    ) {
        // Tracking errors are swallowed so the log line and toast still happen. On a key clash,
        // reason and version override the entries in extra.
        runCatching {
            Analytics.trackEvent("Update_Download_Failed", extra + mapOf("reason" to reason, "version" to version))
        }
        AppLogger.w(
            "Updater|update download rejected: %s (%s)",
            reason,
            extra["rejection"]
        )
        // Only apk_verification_failed gets its own message; every other reason shares the generic
        // one.
        Toast.makeText(
            context,
            if (reason == "apk_verification_failed") {
                "更新包安全校验失败，请重新检查更新"
            } else {
                "更新包下载失败，请重试"
            },
            Toast.LENGTH_LONG
        ).show()
    }

    companion object {
        /**
         * Volatile makes the double-checked lock below publish a fully built instance to other
         * threads.
         */
        @Volatile
        private var instance: SelfUpdater? = null

        /** The updater the update buttons share, so a tap while a download runs starts no second one. */
        @JvmStatic
        fun getInstance(context: Context): SelfUpdater =
            instance ?: synchronized(this) { instance ?: SelfUpdater(context).also { instance = it } }
    }
}

/** Where a finished download can be read from: its expected size and DownloadManager's local URI. */
data class DownloadStatus(val expectedBytes: Long, val uri: String?)

/** Staged update files are named by File.createTempFile("update-", ".apk", ...). */
private fun isUpdateFileName(name: String): Boolean = name.startsWith("update-") && name.endsWith(".apk")

package unnamed

import java.io.File

class DownloadSuccessTask(
    val host: SelfUpdater,
    val version: String,
    val bytes: Long,
    val expectedSize: SizeInfo,
    val result: ol0,
    val file: File,
) {
    suspend fun run() {
        val updater = host
        val ver = version
        val total = bytes
        val expected = expectedSize
        val ok = result
        val tempFile = file
        // Progress is set to 100 before verification, so it shows complete even if verification
        // fails.
        updater.progress.setProgress(100)
        Analytics2.track(
            "Update_Download_Success",
            Kc0("version", ver),
            Kc0("bytes", total),
            Kc0("expected_bytes", expected.size),
        )
        val verified = Analytics2.verifyFile(updater.context, tempFile, ver)
        // result holds the outcome of verifying the file, not just of the download.
        ok.a = verified
    }
}

package unnamed

import android.content.Context
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.os.Build
import java.io.File

/** Records the projected screen into a diagnostic video file with MediaRecorder. */
class DiagnosticVideoRecorder(private val context: Context) {
    @JvmField
    var outputFile: File? = null
    private var recorder: MediaRecorder? = null
    private var display: VirtualDisplay? = null

    fun start(projection: MediaProjection, file: File, screenSize: Pair<Int, Int>) {
        stop()
        val (width, height) = screenSize
        val mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        mediaRecorder.setVideoSize(width, height)
        mediaRecorder.setVideoFrameRate(VIDEO_FPS)
        mediaRecorder.setVideoEncodingBitRate(VIDEO_BIT_RATE)
        mediaRecorder.setOutputFile(file.absolutePath)
        try {
            mediaRecorder.prepare()
            display = projection.createVirtualDisplay(
                "DiagnosticVideoRecorder",
                width,
                height,
                context.resources.displayMetrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mediaRecorder.surface,
                null,
                null,
            )
            mediaRecorder.start()
        } catch (e: Exception) {
            display?.release()
            display = null
            mediaRecorder.release()
            throw e
        }
        recorder = mediaRecorder
        outputFile = file
    }

    fun stop() {
        val mediaRecorder = recorder
        recorder = null
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            AppLogger.log.warn(e, "DiagnosticVideoRecorder stop failed")
        } finally {
            mediaRecorder?.release()
            display?.release()
            display = null
        }
    }

    private companion object {
        const val VIDEO_FPS = 15
        const val VIDEO_BIT_RATE = 2_000_000
    }
}

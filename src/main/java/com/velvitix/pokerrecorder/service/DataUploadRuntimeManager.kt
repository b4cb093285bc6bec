/*
 * Singleton that decides, frame by frame, whether to upload. `updateConfig` and `disable` switch
 * uploads on and off. `submitObservation` filters a frame, compresses it on the caller's thread,
 * then uploads the image and then its JSON on an IO scope. An atomic flag allows one upload in
 * flight; frames that arrive meanwhile are dropped, not queued.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.Bitmap
import com.google.gson.Gson
import com.velvitix.pokerrecorder.di.OSSServiceEntryPoint
import com.velvitix.pokerrecorder.network.model.config.DataUploadConfig
import dagger.hilt.android.EntryPointAccessors
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppLogger

/**
 * 录制数据上传：服务端配置开启时，把识别帧（图片 + 识别结果 JSON）上传到 OSS。
 * 配置检查失败时关闭；同一时间只上传一帧，识别结果未变化的帧不重复上传。
 */
class DataUploadRuntimeManager private constructor(context: Context) {
    private val appContext = context.applicationContext
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val uploading = AtomicBoolean(false)

    @Volatile
    private var config: DataUploadConfig? = null

    @Volatile
    private var enabled = false
    /**
     * Compared by list equality, so the same labels in the same order count as unchanged; this
     * field is not volatile.
     */
    private var lastLabels: List<String>? = null

    fun updateConfig(config: DataUploadConfig, enabled: Boolean) {
        this.config = config
        this.enabled = enabled
        // Clearing it lets the first frame under a new config upload even if its labels match the
        // last upload.
        lastLabels = null
    }

    fun disable(reason: String) {
        enabled = false
        config = null
        lastLabels = null
        AppLogger.logger.info("数据上传已关闭: $reason")
    }

    fun submitObservation(
        cards: List<PokerImageProcessor.RecognizedCard>,
        roundNumber: Int,
        frameNumber: Int,
        bitmap: Bitmap?,
        timestamp: Long
    ) {
        val current = config
        if (!enabled || current == null || bitmap == null || bitmap.isRecycled) return
        val labels = cards.map { it.label }
        // An unchanged frame returns before the atomic flag is touched. A frame dropped because an
        // upload is in flight leaves `lastLabels` as it was. For example, `[As, Kd]` followed by
        // `[As, Kd]` skips the second.
        if (labels == lastLabels || !uploading.compareAndSet(false, true)) return
        // Set before compression, so a frame that fails to compress still counts as the last one
        // seen.
        lastLabels = labels
        // The frame is compressed here, before the caller can recycle the bitmap.
        val image = try {
            ByteArrayOutputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
                out.toByteArray()
            }
        } catch (e: Exception) {
            // Frees the flag here, since no upload coroutine will run to release it.
            uploading.set(false)
            AppLogger.logger.warn(e, "数据上传帧压缩失败")
            return
        }
        // Serialised by Gson into a JSON object with one label and confidence entry per card.
        val record = mapOf(
            "config_id" to current.configId,
            "round" to roundNumber,
            "frame" to frameNumber,
            "timestamp" to timestamp,
            "cards" to cards.map { mapOf("label" to it.label, "confidence" to it.confidence) }
        )
        scope.launch {
            try {
                // Resolved from the application component on each upload.
                val ossService = EntryPointAccessors.fromApplication(appContext, OSSServiceEntryPoint::class.java).ossService()
                // The image and the JSON share one base name; config 7, timestamp 1000 and frame 3
                // give `7_1000_3.jpg` and `7_1000_3.json`.
                val name = "${current.configId}_${timestamp}_$frameNumber"
                ossService.uploadImage(image, ossService.generateImageObjectKey("$name.jpg"))
                // Runs only if the image upload returned without throwing.
                ossService.uploadTextFile(Gson().toJson(record), ossService.generateJsonObjectKey("$name.json"))
            } catch (e: Exception) {
                AppLogger.logger.warn(e, "数据上传失败")
            } finally {
                // Freed whether the upload succeeded or failed, so the next new frame can upload.
                uploading.set(false)
            }
        }
    }

    companion object {
        @Volatile
        private var instance: DataUploadRuntimeManager? = null

        @JvmStatic
        fun getInstance(context: Context): DataUploadRuntimeManager =
            instance ?: synchronized(this) { instance ?: DataUploadRuntimeManager(context).also { instance = it } }
    }
}

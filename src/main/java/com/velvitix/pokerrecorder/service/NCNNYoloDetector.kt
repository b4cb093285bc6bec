/*
 * Wraps a native NCNN object detector reached through JNI. The companion's initializer loads the
 * native library once. loadModel checks the model spec and the .bin/.param files, creates a native
 * handle if none exists yet, and initializes it. detectObjects then runs inference on a Bitmap and
 * records latency and settings through InferenceMetrics. loadModel, detectObjects and release are
 * synchronized on the instance, and most failures set lastErrorMessage to a prefixed code and
 * return false or an empty list instead of throwing.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.util.Locale
import unnamed.AppLogger
import unnamed.DetectorConfig
import unnamed.InferenceMetrics

class NCNNYoloDetector(private val context: Context) {

    data class DetectionResult(
        val x: Float,
        val y: Float,
        val width: Float,
        val height: Float,
        val confidence: Float,
        val classId: Float
    ) {
        /**
         * Truncates toward zero, so a classId of 2.9f gives 2 and getClassName returns "object_2".
         */
        val classIdAsInt: Int get() = classId.toInt()

        fun getClassName(): String {
            return "object_$classIdAsInt"
        }
    }

    /**
     * Zero means no native instance exists; it is set only by ensureNativeHandle and cleared only
     * by release.
     */
    @Volatile
    private var nativeHandle: Long = 0
    @Volatile
    var isModelLoaded = false
        private set
    var lastErrorMessage: String? = null
        private set
    /**
     * These three values are written by loadModel and read back by detectObjects to describe the
     * backend in metrics; lastThreads stays -1 until the first load.
     */
    private var lastUseVulkan: Boolean = false
    private var lastThreads: Int = -1
    private var runtimeTelemetry: Map<String, Any?> = emptyMap()

    private external fun nativeCreate(): Long

    private external fun nativeInit(
        handle: Long,
        modelPath: String,
        paramPath: String,
        useVulkan: Boolean,
        threads: Int,
        inputWidth: Int,
        inputHeight: Int
    ): Boolean

    private external fun nativeRelease(handle: Long)

    private external fun nativeGetLastError(handle: Long): String

    private external fun nativeDetectObjects(
        handle: Long,
        bitmap: Bitmap,
        threshold: Float,
        nmsThreshold: Float
    ): Array<DetectionResult>

    /**
     * Reuses a live handle, so repeated loadModel calls re-initialize the same native instance; a
     * new one is created only after release has zeroed the field.
     */
    private fun ensureNativeHandle(): Long {
        val currentHandle = nativeHandle
        if (currentHandle != 0L) {
            return currentHandle
        }
        return nativeCreate().also { nativeHandle = it }
    }

    @Synchronized
    fun detectObjects(
        bitmap: Bitmap,
        threshold: Float = 0.5f,
        nmsThreshold: Float = 0.1f
    ): List<DetectionResult> {
        // Both checks are needed because release zeroes the handle while a failed reload only
        // clears isModelLoaded.
        if (!isModelLoaded || nativeHandle == 0L) {
            lastErrorMessage = "ncnn_detector_not_initialized"
            return emptyList()
        }

        val startTime = System.currentTimeMillis()
        var failed = false
        // On a thrown exception the result falls back to an empty list and failed marks that the
        // native error query should be skipped.
        val rawDetections = runCatching {
            nativeDetectObjects(nativeHandle, bitmap, threshold, nmsThreshold).toList()
        }.onFailure {
            failed = true
            val reason = it.message ?: it::class.java.simpleName
            lastErrorMessage = "ncnn_native_detect_exception:$reason"
            AppLogger.error(it, "NCNN native detect failed")
        }.getOrDefault(emptyList())
        // A blank native error becomes null, so a successful call clears any earlier message.
        if (!failed) {
            val nativeError = runCatching { nativeGetLastError(nativeHandle) }.getOrNull()
            lastErrorMessage = nativeError?.takeIf { it.isNotBlank() }
        }

        // Metrics are recorded even after a failure; in that case detections_count is 0.
        val inferenceLatencyMs = System.currentTimeMillis() - startTime
        InferenceMetrics.recordInference(
            context,
            DetectorConfig(
                "NCNN",
                lastUseVulkan,
                lastThreads,
                null,
                if (lastUseVulkan) "VULKAN" else "CPU",
                null
            ),
            inferenceLatencyMs,
            runtimeTelemetry + mapOf(
                "threshold" to threshold,
                "nms_threshold" to nmsThreshold,
                "detections_count" to rawDetections.size
            )
        )

        return rawDetections
    }

    @Synchronized
    fun loadModel(
        useVulkan: Boolean,
        threads: Int,
        modelPath: String?,
        paramPath: String?,
        modelSpec: DetectionModelSpec,
        runtimeTelemetry: Map<String, Any?> = emptyMap()
    ): Boolean {
        // Settings are stored before validation, so metrics after a failed load describe that
        // failed attempt.
        this.runtimeTelemetry = runtimeTelemetry
        lastUseVulkan = useVulkan
        lastThreads = threads
        // Cleared first so a failed reload blocks detection even though an older handle may still
        // exist.
        isModelLoaded = false
        if (!isRuntimeAvailable()) {
            lastErrorMessage = "ncnn_native_library_unavailable"
            return false
        }
        val specValidationError = NcnnYoloRuntimeContract.INSTANCE.validateModelSpec(modelSpec)
        if (specValidationError != null) {
            lastErrorMessage = specValidationError
            return false
        }

        // A null or blank path becomes a null File, and the error message then shows "null".
        val binFile = modelPath?.takeIf { it.isNotBlank() }?.let(::File)
        val paramFile = paramPath?.takeIf { it.isNotBlank() }?.let(::File)
        // The model binary is checked before the param file; each error reports its own path
        if (binFile == null || !binFile.exists() ||
            binFile.extension.lowercase(Locale.ROOT) != "bin"
        ) {
            lastErrorMessage = "ncnn_model_bin_missing_or_invalid:${binFile?.absolutePath ?: "null"}"
            return false
        }
        if (paramFile == null || !paramFile.exists() ||
            paramFile.extension.lowercase(Locale.ROOT) != "param"
        ) {
            lastErrorMessage = "ncnn_param_missing_or_invalid:${paramFile?.absolutePath ?: "null"}"
            return false
        }

        // The return inside getOrElse leaves loadModel itself, skipping nativeInit.
        val nativeCreateResultHandle = runCatching { ensureNativeHandle() }.getOrElse {
            lastErrorMessage = "ncnn_native_create_exception:${it.message ?: it::class.java.simpleName}"
            AppLogger.error(it, "NCNN native create failed")
            return false
        }

        // Cleared here so a message present after the init step can only come from an init
        // exception; a plain false result then falls back to the native error text.
        lastErrorMessage = null
        val loadSuccess = runCatching {
            nativeInit(
                handle = nativeCreateResultHandle,
                modelPath = binFile.absolutePath,
                paramPath = paramFile.absolutePath,
                useVulkan = useVulkan,
                threads = threads,
                inputWidth = modelSpec.inputWidth,
                inputHeight = modelSpec.inputHeight
            )
        }.onFailure {
            lastErrorMessage = "ncnn_native_init_exception:${it.message ?: it::class.java.simpleName}"
            AppLogger.error(it, "NCNN native init failed")
        }
            .getOrDefault(false)
        isModelLoaded = loadSuccess

        if (!loadSuccess) {
            val nativeError = lastErrorMessage ?: nativeGetLastError(nativeCreateResultHandle)
            lastErrorMessage = nativeError
        } else {
            lastErrorMessage = null
        }

        return loadSuccess
    }

    @Synchronized
    fun release() {
        val currentHandle = nativeHandle
        // The field is zeroed before the native call, so the detector ends up unloaded even if
        // nativeRelease throws.
        nativeHandle = 0
        isModelLoaded = false
        if (currentHandle != 0L) {
            runCatching { nativeRelease(currentHandle) }
                .onFailure { AppLogger.warning(it, "NCNN native release failed") }
        }
    }

    companion object {
        private const val TAG = "NCNNYoloDetector"
        @Volatile
        private var nativeLibraryLoaded = false

        /**
         * If the library fails to load, the flag stays false and every loadModel call fails with
         * ncnn_native_library_unavailable.
         */
        init {
            try {
                System.loadLibrary("ncnnyolodetector")
                nativeLibraryLoaded = true
                AppLogger.info("NCNN native library loaded successfully")
            } catch (e: UnsatisfiedLinkError) {
                AppLogger.error(e, "Failed to load NCNN native library")
            }
        }

        @JvmStatic
        fun isRuntimeAvailable(): Boolean {
            return nativeLibraryLoaded
        }

        @JvmStatic
        private external fun nativeIsVulkanAvailable(): Boolean

        /**
         * Returns false when the library is missing or when the native query throws.
         */
        @JvmStatic
        fun isVulkanSupported(): Boolean {
            return if (!nativeLibraryLoaded) {
                false
            } else {
                runCatching { nativeIsVulkanAvailable() }.getOrDefault(false)
            }
        }
    }
}

/*
 * Runs object detection on bitmaps through a native MNN session reached over JNI. loadModel
 * resolves the thread count, the runtime cache path and the model source (a file on disk, or the
 * bundled asset read into memory as bytes), creates the single native handle on first use and
 * loads into it. detectObjects then runs the native detector on that handle and records timing and
 * counts in InferenceMetrics, and release writes the cache when the policy asks and frees the
 * handle. All three share nativeHandle, isModelLoaded and the last load settings, and are
 * synchronized on the instance, so detection returns results only after a successful load.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.Bitmap
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken
import com.velvitix.pokerrecorder.security.NativeKeyProvider
import java.io.File
import unnamed.AppLogger
import unnamed.DetectorConfig
import unnamed.InferenceMetrics

/**
 * JNI wrapper of one MNN YOLO session in libmnnyolodetector. Bundled models are read from the
 * encrypted asset named by NativeKeyProvider; .mnn.enc files are handed to native code encrypted.
 */
class MNNYoloDetector(private val context: Context) {

    /**
     * Returned by nativeDetect. classId arrives as a Float, so classIdAsInt truncates it: 2.0f
     * gives 2 and className "object_2".
     */
    data class DetectionResult(
        val x: Float,
        val y: Float,
        val width: Float,
        val height: Float,
        val confidence: Float,
        val classId: Float
    ) {
        val classIdAsInt: Int get() = classId.toInt()

        val className: String get() = "object_$classIdAsInt"
    }

    @Volatile
    private var nativeHandle: Long = 0

    @Volatile
    var isModelLoaded = false
        private set
    var lastErrorMessage: String = ""
        private set
    private var runtimeCacheFile: File = File(context.cacheDir, "mnn_bundled.cache")
    /**
     * Decides whether the native runtime cache is written after each inference and on release. It
     * starts as the live detector policy until setRuntimeCacheWritePolicy replaces it.
     */
    private var writePolicy = MnnRuntimeCachePolicy.liveDetectorPolicy()
    private var lastUseGpu = false
    /**
     * These settings from the last load are reused as the DetectorConfig in every metrics record.
     */
    private var lastThreads = -1
    private var lastPrecision = 2
    private var runtimeTelemetry: Map<String, Any?> = emptyMap()

    private external fun nativeCreate(): Long

    private external fun nativeLoadModel(
        handle: Long,
        modelPath: String?,
        encryptedModel: ByteArray?,
        cachePath: String,
        forwardType: Int,
        threads: Int,
        precisionMode: Int,
        modelArch: Int,
        inputWidth: Int,
        inputHeight: Int
    ): Boolean

    private external fun nativeDetect(handle: Long, bitmap: Bitmap, scoreThreshold: Float, iouThreshold: Float): Array<DetectionResult>

    private external fun nativeUpdateRuntimeCache(handle: Long): Boolean

    private external fun nativeGetLastError(handle: Long): String

    private external fun nativeRelease(handle: Long)

    @Synchronized
    fun loadModel(
        useGpu: Boolean = true,
        numThreads: Int = -1,
        precisionMode: Int = 2,
        modelFilePath: String? = null,
        cacheFilePath: String? = null,
        architecture: Companion.ModelArchitecture = Companion.ModelArchitecture.YOLO11,
        inputTensorWidth: Int,
        inputTensorHeight: Int,
        runtimeTelemetry: Map<String, Any?> = emptyMap(),
        cancellationToken: RuntimeBenchmarkCancellationToken = RuntimeBenchmarkCancellationToken.NONE
    ): Boolean {
        this.runtimeTelemetry = runtimeTelemetry
        lastUseGpu = useGpu
        // The requested count goes through resolveRouteProcessorThreadCount for the chosen
        // backend, and the resolved value is what both native code and metrics receive.
        lastThreads = resolveRouteProcessorThreadCount(
            numThreads,
            if (useGpu) PokerImageProcessor.ProcessorType.MNN_OPENCL else PokerImageProcessor.ProcessorType.MNN_CPU
        )
        lastPrecision = precisionMode
        // Cleared before anything can fail, so a failed reload leaves detectObjects returning
        // empty lists even if an earlier model had loaded.
        isModelLoaded = false
        if (!nativeLibraryLoaded) {
            lastErrorMessage = "mnn_native_library_unavailable"
            return false
        }
        // A blank path counts as no path and selects the bundled asset. A given path that does not
        // exist fails before any native call.
        val modelFile = modelFilePath?.takeIf { it.isNotBlank() }?.let(::File)
        if (modelFile != null && !modelFile.exists()) {
            lastErrorMessage = "mnn_model_missing:${modelFile.absolutePath}"
            return false
        }
        // The cache path comes from cacheFilePath if set, then a name derived from the model file,
        // then mnn_bundled.cache in cacheDir; with no paths at all, the bundled cache is used.
        runtimeCacheFile = cacheFilePath?.takeIf { it.isNotBlank() }?.let(::File)
            ?: modelFile?.let { ModelRuntimeCacheNaming.INSTANCE.mnnRuntimeCacheFile(it) }
            ?: File(context.cacheDir, "mnn_bundled.cache")
        // Bundled models come from the encrypted asset and are decrypted natively.
        val encryptedAsset = if (modelFile == null) {
            runCatching { context.assets.open(NativeKeyProvider.getMnnEncAssetName()).use { it.readBytes() } }
                .getOrElse {
                    lastErrorMessage = "mnn_bundled_asset_unavailable:${it.message ?: it.javaClass.simpleName}"
                    return false
                }
        } else {
            null
        }
        // Cancellation is checked only here, after the asset read and before the handle is created
        // or the model loaded.
        cancellationToken.throwIfCancelled()
        val loaded = runCatching {
            // One handle serves each instance: it is created on the first load and reused by later
            // loads until release sets it back to 0.
            val handle = nativeHandle.takeIf { it != 0L } ?: nativeCreate().also { nativeHandle = it }
            nativeLoadModel(
                handle,
                modelFile?.absolutePath,
                encryptedAsset,
                runtimeCacheFile.absolutePath,
                if (useGpu) FORWARD_OPENCL else FORWARD_CPU,
                lastThreads,
                precisionMode,
                architecture.nativeValue,
                inputTensorWidth,
                inputTensorHeight
            )
        }.getOrElse {
            lastErrorMessage = "mnn_native_load_exception:${it.message ?: it.javaClass.simpleName}"
            AppLogger.error(it, "MNN native load failed")
            false
        }
        isModelLoaded = loaded
        // On failure, a message already set by the exception path is kept. Otherwise the native
        // error text is fetched, which is empty when there is no handle.
        lastErrorMessage = if (loaded) "" else lastErrorMessage.ifBlank { nativeError() }
        return loaded
    }

    @Synchronized
    fun detectObjects(
        bitmap: Bitmap,
        confidenceThreshold: Float = 0.5f,
        iouThreshold: Float = 0.1f,
        cancellationToken: RuntimeBenchmarkCancellationToken = RuntimeBenchmarkCancellationToken.NONE
    ): List<DetectionResult> {
        if (!isModelLoaded || nativeHandle == 0L) {
            lastErrorMessage = "mnn_detector_not_initialized"
            return emptyList()
        }
        cancellationToken.throwIfCancelled()
        // The elapsed time runs up to the metrics call, so it also covers the optional cache
        // write.
        val startTime = System.currentTimeMillis()
        val detections = runCatching {
            nativeDetect(nativeHandle, bitmap, confidenceThreshold, iouThreshold).toList()
        }.getOrElse {
            lastErrorMessage = "mnn_native_detect_exception:${it.message ?: it.javaClass.simpleName}"
            AppLogger.error(it, "MNN native detect failed")
            emptyList()
        }
        if (writePolicy.shouldUpdateRuntimeCacheAfterInference) {
            // The result and any failure of the cache write are ignored.
            runCatching { nativeUpdateRuntimeCache(nativeHandle) }
        }
        InferenceMetrics.recordInference(
            context,
            DetectorConfig(
                "MNN",
                lastUseGpu,
                lastThreads,
                lastPrecision.toString(),
                if (lastUseGpu) "OPENCL" else "CPU",
                null
            ),
            System.currentTimeMillis() - startTime,
            runtimeTelemetry + mapOf(
                "threshold" to confidenceThreshold,
                "nms_threshold" to iouThreshold,
                "detections_count" to detections.size
            )
        )
        return detections
    }

    fun setRuntimeCacheWritePolicy(policy: MnnRuntimeCachePolicy.NativeWritePolicy) {
        writePolicy = policy
    }

    fun getRuntimeCacheFile(): File = runtimeCacheFile

    @Synchronized
    fun release() {
        // The field is zeroed before native work, so a later detectObjects sees no handle even if
        // the native release throws; such failures are only logged.
        val handle = nativeHandle
        nativeHandle = 0
        isModelLoaded = false
        if (handle != 0L) {
            runCatching {
                if (writePolicy.shouldUpdateRuntimeCacheOnRelease) nativeUpdateRuntimeCache(handle)
                nativeRelease(handle)
            }.onFailure { AppLogger.warning(it, "MNN native release failed") }
        }
    }

    /**
     * Returns an empty string when there is no handle or when the native call throws.
     */
    private fun nativeError(): String =
        nativeHandle.takeIf { it != 0L }?.let { runCatching { nativeGetLastError(it) }.getOrNull() }.orEmpty()

    companion object {
        // Backend codes passed as forwardType to nativeLoadModel, chosen by useGpu.
        private const val FORWARD_CPU = 0
        private const val FORWARD_OPENCL = 3

        @Volatile
        private var nativeLibraryLoaded = false

        // Runs once when the companion is initialized. A load failure is only logged, and
        // loadModel then fails with mnn_native_library_unavailable before touching any external
        // function.
        init {
            try {
                System.loadLibrary("mnnyolodetector")
                nativeLibraryLoaded = true
            } catch (e: UnsatisfiedLinkError) {
                AppLogger.error(e, "Failed to load MNN native library")
            }
        }

        /** Output decoding of the native session: YOLO11 needs NMS, YOLO26 end-to-end does not. */
        enum class ModelArchitecture(val nativeValue: Int) {
            YOLO11(0),
            YOLO26_E2E(1)
        }
    }
}

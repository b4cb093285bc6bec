/*
 * Runs a YOLO-style object detector over Bitmaps with TensorFlow Lite, on the CPU or through a GPU
 * delegate. loadModel decrypts the model bytes, builds interpreter options (after a GPU
 * compatibility probe when GPU is requested), creates the interpreter and sizes direct input and
 * output buffers from the tensor shapes. detectObjects fills the input buffer from the bitmap,
 * runs inference and hands the output to one of two decoders chosen by the model architecture. The
 * interpreter, buffers, dimensions and last-config fields are shared instance state, and
 * loadModel, detectObjects and release are synchronized on the instance. release closes the
 * interpreter before the delegate and zero-fills the decrypted model buffer it keeps.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import com.velvitix.pokerrecorder.security.NativeKeyProvider
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.max
import kotlin.math.min
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.gpu.CompatibilityList
import org.tensorflow.lite.gpu.GpuDelegate
import unnamed.AppLogger
import unnamed.ContextProps
import unnamed.AesDecryptFunction
import unnamed.DetectorConfig
import unnamed.InferenceMetrics

/**
 * 基于YOLO的图像处理器，使用TensorFlow Lite
 * 支持加载远程模型和本地模型
 */
class TFLiteImageProcessor(private val context: Context) {

    companion object {
        private const val TAG = "TFLiteImageProcessor"
        private const val INPUT_CHANNELS = 3
        /**
         * With mean 0 and std 255, each channel byte maps into 0..1: 255 becomes 1.0 and 128
         * becomes about 0.502.
         */
        private const val PIXEL_MEAN = 0f
        private const val PIXEL_STD = 255f
        /**
         * Bounds the class ids accepted by the end-to-end decoder to 0..27. The YOLO11 decoder
         * takes its class count from the output shape instead.
         */
        private const val NUM_CLASSES = 28
        private const val DETECTION_SIZE = 32
        private const val MAX_DETECTIONS = 33600

        @JvmStatic
        fun isGpuSupported(): Boolean {
            val diagnosticsLogger = AppLogger
            return try {
                diagnosticsLogger.info(
                    "[TFLite GPU Probe] marker=is_gpu_supported_before_compatibility_list,%s",
                    RuntimeDisplayDiagnostics.snapshot()
                )
                // elapsedRealtime is monotonic, so the logged durations are not affected by
                // wall-clock changes.
                val startedAt = SystemClock.elapsedRealtime()
                // use closes the compatibility list when the block exits, including when the
                // support check throws.
                CompatibilityList().use { compatibilityList ->
                    diagnosticsLogger.info(
                        "[TFLite GPU Probe] marker=is_gpu_supported_after_compatibility_list,elapsedMs=%d,%s",
                        SystemClock.elapsedRealtime() - startedAt,
                        RuntimeDisplayDiagnostics.snapshot()
                    )
                    val supportStartedAt = SystemClock.elapsedRealtime()
                    val supported = compatibilityList.isDelegateSupportedOnThisDevice
                    diagnosticsLogger.info(
                        "[TFLite GPU Probe] marker=is_gpu_supported_after_delegate_support_check,elapsedMs=%d,delegateSupported=%s,%s",
                        SystemClock.elapsedRealtime() - supportStartedAt,
                        supported,
                        RuntimeDisplayDiagnostics.snapshot()
                    )
                    // This last expression becomes the value of use and therefore the method's
                    // result.
                    supported
                }
            } catch (e: Exception) {
                diagnosticsLogger.warning(
                    e,
                    "[TFLite GPU Probe] marker=is_gpu_supported_exception,%s",
                    RuntimeDisplayDiagnostics.snapshot()
                )
                false
            }
        }
    }

    /**
     * Null until loadModel builds an interpreter. It is reset to null by release.
     */
    private var interpreter: Interpreter? = null
    /**
     * The decrypted model buffer, kept only when writable so release can zero it after the
     * interpreter is closed.
     */
    private var ownedModelBuffer: ByteBuffer? = null
    /**
     * Held so it can be closed after the interpreter that uses it.
     */
    private var gpuDelegate: GpuDelegate? = null

    /**
     * Direct buffers sized once in prepareBuffers and reused by every detectObjects call, which is
     * one reason detection is synchronized.
     */
    private var inputBuffer: ByteBuffer? = null
    private var outputBuffer: ByteBuffer? = null

    /**
     * Filled from the interpreter's tensor shapes. While they are still 0, preprocessImage falls
     * back to the bitmap's own size.
     */
    private var modelInputWidth: Int = 0
    private var modelInputHeight: Int = 0
    private var modelNumDetections: Int = 0
    private var modelDetectionSize: Int = 0
    /**
     * Selects the output decoder and supplies the declared shapes checked in prepareBuffers. It is
     * replaced at the start of each loadModel.
     */
    private var modelSpec: DetectionModelSpec = ModelConfig.INSTANCE.bundledDefaultModelSpec
    /**
     * Merged into every inference metrics record made by detectObjects.
     */
    private var lastRuntimeTelemetry: Map<String, Any?> = emptyMap()

    /**
     * Becomes true only after the buffers have been prepared. release sets it back to false.
     */
    var isModelLoaded: Boolean = false
        private set

    /**
     * These are set before the interpreter is created, so after a failed load they describe the
     * attempted configuration. detectObjects reports them in its metrics.
     */
    private var lastUseGpu: Boolean? = null
    private var lastThreads: Int? = null
    private var lastPrecision: String? = null
    private var lastDelegate: String? = null
    /**
     * Set only when buffer or shape preparation fails and cleared by a successful load. Other load
     * failures leave it unchanged.
     */
    var lastErrorMessage: String? = null
        private set

    /**
     * 检测实体
     */
    data class DetectionResult(
        val x: Float, val y: Float, val width: Float, val height: Float,
        val confidence: Float, val classId: Int
    )

    /**
     * 边界框信息（用于NMS）
     */
    data class BoundingBox(
        val x1: Float, val y1: Float, val x2: Float, val y2: Float,
        val area: Float, val detection: DetectionResult
    )

    private fun applyInterpreterPrecisionPolicy(
        options: Interpreter.Options,
        precision: TfliteRuntimePrecision
    ) {
        /**
         * The same precision flag is passed to the GPU delegate options, so CPU and GPU runs share
         * one precision policy.
         */
        options.setAllowFp16PrecisionForFp32(precision.allowFp16Precision)
        AppLogger.info(
            "[TFLite Precision] Interpreter.Options.setAllowFp16PrecisionForFp32=%s",
            precision.allowFp16Precision
        )
    }

    /**
     * 设置GPU Delegate精度策略
     */
    private fun applyGpuPrecisionPolicy(
        options: GpuDelegate.Options,
        precision: TfliteRuntimePrecision
    ): GpuDelegate.Options {
        // Mirrors the interpreter-level flag: precision loss on the GPU is allowed exactly when
        // fp16 is allowed for fp32.
        options.setPrecisionLossAllowed(precision.allowFp16Precision)
        AppLogger.info(
            "[TFLite Precision] GpuDelegate.Options.setPrecisionLossAllowed=%s",
            precision.allowFp16Precision
        )
        return options
    }

    private fun logGpuProbe(phase: String, detail: String? = null) {
        // A null or blank detail adds nothing. Otherwise a trailing comma is added so the fields
        // stay comma-separated, e.g. "elapsedMs=12" yields "marker=x,elapsedMs=12,modelSpec=...".
        val extra = detail?.takeUnless { it.isBlank() }?.let { "$it," }.orEmpty()
        AppLogger.info(
            "[TFLite GPU Probe] marker=%s,%smodelSpec=%s,%s",
            phase,
            extra,
            "${modelSpec.architecture.name}:${modelSpec.inputWidth}x${modelSpec.inputHeight}",
            RuntimeDisplayDiagnostics.snapshot(context)
        )
    }

    /**
     * Logs the outcome and timing of the support check, then rethrows any failure so loadModel
     * fails instead of quietly changing mode.
     */
    private fun checkDelegateSupport(compatibilityList: CompatibilityList): Boolean {
        val startedAt = SystemClock.elapsedRealtime()
        return try {
            val supported = compatibilityList.isDelegateSupportedOnThisDevice
            logGpuProbe(
                "after_delegate_support_check",
                "elapsedMs=${SystemClock.elapsedRealtime() - startedAt},delegateSupported=$supported"
            )
            supported
        } catch (e: Throwable) {
            logGpuProbe(
                "delegate_support_check_failed",
                "elapsedMs=${SystemClock.elapsedRealtime() - startedAt},error=${e.javaClass.simpleName}:${e.message}"
            )
            throw e
        }
    }

    /**
     * Returns options only when the device reports delegate support; otherwise it throws. There is
     * no CPU fallback here, so the exception ends loadModel.
     */
    private fun createGpuDelegateOptions(precision: TfliteRuntimePrecision): GpuDelegate.Options {
        logGpuProbe("before_compatibility_list")
        val compatibilityListStartedAt = SystemClock.elapsedRealtime()
        // Constructor failures are logged with their elapsed time and rethrown.
        val compatibilityList = try {
            CompatibilityList()
        } catch (e: Throwable) {
            logGpuProbe(
                "compatibility_list_failed",
                "elapsedMs=${SystemClock.elapsedRealtime() - compatibilityListStartedAt},error=${e.javaClass.simpleName}:${e.message}"
            )
            throw e
        }
        // The list is closed once the block finishes, while the options object it helped produce
        // is still returned.
        return compatibilityList.use { list ->
            logGpuProbe(
                "after_compatibility_list",
                "elapsedMs=${SystemClock.elapsedRealtime() - compatibilityListStartedAt}"
            )
            val delegateSupported = checkDelegateSupport(list)

            if (delegateSupported) {
                val optionsStartedAt = SystemClock.elapsedRealtime()
                val bestOptions = applyGpuPrecisionPolicy(GpuDelegate.Options(), precision)
                logGpuProbe(
                    "after_best_options",
                    "elapsedMs=${SystemClock.elapsedRealtime() - optionsStartedAt}"
                )
                bestOptions
            } else {
                // Thrown inside use, so the compatibility list is still closed before the
                // exception leaves.
                throw IllegalStateException("GPU Delegate not supported on this device")
            }
        }
    }

    /**
     * A null or blank path loads the bundled encrypted asset named by NativeKeyProvider. Otherwise
     * only paths ending in .tflite.enc are accepted, in any letter case (e.g. "m.TFLITE.ENC"); the
     * file is read whole into memory before decryption.
     */
    private fun loadModelBuffer(modelPath: String?): ByteBuffer {
        if (modelPath.isNullOrBlank()) {
            return decryptModel(context.assets.open(NativeKeyProvider.getTfliteEncAssetName()).use { it.readBytes() })
        }

        return when {
            modelPath.endsWith(".tflite.enc", ignoreCase = true) ->
                decryptModel(File(modelPath).readBytes())

            else -> throw IllegalArgumentException("Unencrypted TFLite model is not supported in release")
        }
    }

    /**
     * 加载模型
     * @param useGpu 是否使用GPU加速
     * @param modelPath 模型路径，如果为空则加载默认加密的assets模型
     * @return 是否成功加载
     */
    @Synchronized
    fun loadModel(
        useGpu: Boolean = true,
        numThreads: Int = -1,
        modelSpec: DetectionModelSpec = ModelConfig.INSTANCE.bundledDefaultModelSpec,
        modelPath: String? = null,
        precisionName: String? = null,
        runtimeTelemetry: Map<String, Any?> = emptyMap()
    ): Boolean {
        // Any leftover interpreter, delegate or model buffer is released first, so reloading does
        // not leak the previous one and isModelLoaded drops to false during the load.
        if (interpreter != null || ownedModelBuffer != null || gpuDelegate != null) {
            release()
        }
        // The new spec is stored before anything can fail, so logs and prepareBuffers use it even
        // on a failed load.
        this.modelSpec = modelSpec
        this.lastRuntimeTelemetry = runtimeTelemetry
        // A null precision name is passed to the policy's normalize call as is.
        val precision = TfliteRuntimePrecisionPolicy.INSTANCE.normalize(precisionName)
        val sourceType = if (modelPath.isNullOrBlank()) "bundled" else "remote"

        AppLogger.info(
            "开始初始化TensorFlow Lite模型: source=$sourceType (useGpu=$useGpu, numThreads=$numThreads, precision=${precision.wireValue}, arch=${modelSpec.architecture.name}, path=${modelPath ?: "asset"})"
        )
        AppLogger.info(
            "[TFLite GPU Probe] marker=load_model_start,source=%s,path=%s,useGpu=%s,numThreads=%d,precision=%s,allowFp16Precision=%s,modelSpec=%s,%s",
            sourceType,
            modelPath ?: "asset:${NativeKeyProvider.getTfliteEncAssetName()}",
            useGpu,
            numThreads,
            precision.wireValue,
            precision.allowFp16Precision,
            "${modelSpec.architecture.name}:${modelSpec.inputWidth}x${modelSpec.inputHeight}",
            RuntimeDisplayDiagnostics.snapshot(context)
        )

        // Read or decryption failures propagate out of loadModel. The method only returns true;
        // every failure surfaces as an exception.
        val modelBuffer = loadModelBuffer(modelPath)
        // The buffer from decryptModel is direct and writable, so it is kept for zeroing on
        // release. A read-only buffer would not be kept.
        ownedModelBuffer = modelBuffer.takeIf { !it.isReadOnly }
        val interpreterOptions = Interpreter.Options().apply {
            applyInterpreterPrecisionPolicy(this, precision)
        }

        if (useGpu) {
            // Throws when the GPU delegate is unsupported, so a GPU request never silently turns
            // into a CPU run.
            val gpuOptions = createGpuDelegateOptions(precision)
            val delegateStartedAt = SystemClock.elapsedRealtime()
            val delegate = GpuDelegate(gpuOptions)
            logGpuProbe(
                "after_gpu_delegate_create",
                "elapsedMs=${SystemClock.elapsedRealtime() - delegateStartedAt}"
            )
            // Stored before the interpreter is built, so a later release can still close the
            // delegate if interpreter creation throws.
            gpuDelegate = delegate
            interpreterOptions.addDelegate(delegate)

            AppLogger.info("🔧 TensorFlow Lite GPU配置详情:")
            AppLogger.info("  GPU Delegate: 已启用")
            AppLogger.info("  精度模式: ${precision.wireValue}")
            lastUseGpu = true
            // No thread count applies in GPU mode, so the metrics report null.
            lastThreads = null
            lastPrecision = precision.wireValue
            lastDelegate = "GPU"
        } else {
            // A value of 0 or less picks a count from the cores. 12 cores give 4, 8 cores give 7,
            // 6 give 5, and 4 give 4.
            val finalNumThreads = if (numThreads > 0) {
                numThreads
            } else {
                Runtime.getRuntime().availableProcessors().let { cores ->
                    when {
                        cores > 8 -> 4
                        cores > 4 -> cores - 1
                        else -> cores
                    }
                }
            }

            interpreterOptions.setNumThreads(finalNumThreads)
            AppLogger.info("TensorFlow Lite CPU模式，线程数: $finalNumThreads")
            lastUseGpu = false
            lastThreads = finalNumThreads
            lastPrecision = precision.wireValue
            lastDelegate = "CPU"
        }

        val interpreterCreateStartedAt = SystemClock.elapsedRealtime()
        logGpuProbe("before_interpreter_create", "useGpu=$useGpu")
        // On failure the field stays null (a preceding release cleared it). The error is logged
        // with timing and rethrown.
        interpreter = try {
            Interpreter(modelBuffer, interpreterOptions)
        } catch (e: Throwable) {
            logGpuProbe(
                "interpreter_create_failed",
                "elapsedMs=${SystemClock.elapsedRealtime() - interpreterCreateStartedAt},error=${e.javaClass.simpleName}:${e.message}"
            )
            throw e
        }
        logGpuProbe(
            "after_interpreter_create",
            "elapsedMs=${SystemClock.elapsedRealtime() - interpreterCreateStartedAt}"
        )

        // A shape mismatch records lastErrorMessage and rethrows. The interpreter stays assigned
        // but isModelLoaded remains false, so detectObjects returns an empty list.
        try {
            prepareBuffers()
        } catch (e: Exception) {
            lastErrorMessage = e.message ?: e.javaClass.simpleName
            AppLogger.error(
                e,
                "[TFLite Shape Check] failed, source=$sourceType, path=${modelPath ?: "asset"}, declared=${modelSpec.inputWidth}x${modelSpec.inputHeight}, arch=${modelSpec.architecture.name}"
            )
            throw e
        }
        // Set only after interpreter and buffers both exist, which is what detectObjects checks
        // first.
        isModelLoaded = true
        lastErrorMessage = null

        logModelInfo()
        AppLogger.info("TensorFlow Lite模型加载成功 (${if (useGpu) "GPU" else "CPU"})")
        return true
    }

    /**
     * 准备输入和输出缓冲区
     */
    private fun prepareBuffers() {
        // Must run after the interpreter has been created, because every size here comes from its
        // tensors.
        val interp = interpreter ?: throw IllegalStateException("解释器未初始化")

        // 获取输入形状
        val inputTensor = interp.getInputTensor(0)
        val inputShape = inputTensor.shape()

        // 从原始输入形状中提取尺寸
        modelInputHeight = inputShape[1]
        modelInputWidth = inputShape[2]

        AppLogger.info(
            "输入形状(原始): ${inputShape.contentToString()}, declaredModelSpec=${modelSpec.inputWidth}x${modelSpec.inputHeight}, arch=${modelSpec.architecture.name}"
        )
        // Any exception from the spec's check ends loading through loadModel's catch, which
        // records the message.
        modelSpec.requireMatchingInputShape(modelInputWidth, modelInputHeight)

        // 计算输入缓冲区大小
        val inputSize = inputShape.let { shape ->
            // [1, H, W, C] 格式 (NHWC)
            shape[1] * shape[2] * shape[3]
        }

        val inputBufferSize = inputSize * 4 // float32 = 4 bytes
        // Direct and in native order, as the interpreter expects for a raw float32 buffer.
        inputBuffer = ByteBuffer.allocateDirect(inputBufferSize).apply {
            order(ByteOrder.nativeOrder())
        }

        // 获取输出形状
        val outputTensor = interp.getOutputTensor(0)
        val outputShape = outputTensor.shape()
        modelSpec.requireMatchingOutputShape(outputShape)

        // 适配输出形状
        if (modelSpec.architecture == DetectionModelArchitecture.YOLO26_E2E) {
            modelNumDetections = outputShape[1]
            modelDetectionSize = outputShape[2]
        } else {
            modelDetectionSize = outputShape[1]
            modelNumDetections = outputShape[2]
        }

        // 计算输出缓冲区大小
        val outputSize = modelDetectionSize * modelNumDetections
        // The output is read as float32, so the byte size is four times the element count.
        val outputBufferSize = outputSize * 4 // float32 = 4 bytes
        outputBuffer = ByteBuffer.allocateDirect(outputBufferSize).apply {
            order(ByteOrder.nativeOrder())
        }

        AppLogger.info("输入形状: ${inputShape.contentToString()}")
        AppLogger.info("输出形状: ${outputShape.contentToString()} -> numDetections=$modelNumDetections, detectionSize=$modelDetectionSize")
    }

    /**
     * 图像预处理 - 将Bitmap转换为模型输入格式
     */
    private fun preprocessImage(bitmap: Bitmap, inputBuffer: ByteBuffer) {
        // 使用模型实际的输入尺寸
        val targetWidth = if (modelInputWidth > 0) modelInputWidth else bitmap.width
        val targetHeight = if (modelInputHeight > 0) modelInputHeight else bitmap.height

        val scaledBitmap = if (bitmap.width != targetWidth || bitmap.height != targetHeight) {
            // Bilinear filtering is enabled for the resize. A bitmap already at the target size is
            // used directly.
            Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
        } else {
            bitmap
        }

        // 标准化参数
        val mean = PIXEL_MEAN
        val std = PIXEL_STD

        // Writing restarts at position 0 on every call, overwriting the previous frame's data.
        inputBuffer.rewind()

        // 将像素数据填充到ByteBuffer - 采用RGB顺序
        val intValues = IntArray(scaledBitmap.width * scaledBitmap.height)
        scaledBitmap.getPixels(
            intValues,
            0,
            scaledBitmap.width,
            0,
            0,
            scaledBitmap.width,
            scaledBitmap.height
        )

        // Alpha is dropped and three floats are written per pixel, so the input tensor is assumed
        // to have three channels. Example: 0xFF804020 gives about 0.502, 0.251 and 0.125.
        for (pixel in intValues) {
            // 提取RGB通道，按NHWC格式存储（RGB顺序）
            val r = ((pixel shr 16) and 0xFF).toFloat()
            val g = ((pixel shr 8) and 0xFF).toFloat()
            val b = (pixel and 0xFF).toFloat()

            // 进行标准化，先推入R、G、B通道
            inputBuffer.putFloat((r - mean) / std)
            inputBuffer.putFloat((g - mean) / std)
            inputBuffer.putFloat((b - mean) / std)
        }
    }

    /**
     * YOLO26 E2E端到端输出后处理
     * numDetections = 输出第二维大小
     * rowWidth = 输出最后一维大小
     */
    private fun postprocessOutputE2E(
        floatBuffer: ByteBuffer,
        confidenceThreshold: Float
    ): List<DetectionResult> {
        // The reads below use absolute byte offsets, so the rewind only resets the position and
        // does not affect which values are read.
        floatBuffer.rewind()

        AppLogger.debug(
            "[YOLO26_E2E] 开始后处理输出结果, numDetections=${modelNumDetections}" +
                ", rowWidth=${modelDetectionSize}"
        )

        val detections = mutableListOf<DetectionResult>()


        for (i in 0 until modelNumDetections) {
            // Each row holds x1, y1, x2, y2, score and class as its first six floats. The byte
            // offset is i*rowWidth*4, so with rowWidth 6, row 2 starts at byte 48.
            val base = i * modelDetectionSize * 4

            val x1 = floatBuffer.getFloat(base)
            val y1 = floatBuffer.getFloat(base + 4)
            val x2 = floatBuffer.getFloat(base + 8)
            val y2 = floatBuffer.getFloat(base + 12)
            val score = floatBuffer.getFloat(base + 16)
            val rawClass = floatBuffer.getFloat(base + 20)
            // toInt truncates the class value, so 3.9 becomes class 3.
            val cls = rawClass.toInt()

            // A score equal to the threshold is kept here, unlike the YOLO11 path, which requires
            // a strictly greater score.
            if (score < confidenceThreshold) continue
            // Ids outside 0..27, e.g. 28 or -1, are logged and skipped.
            if (cls !in 0 until NUM_CLASSES) {
                AppLogger.warn("[YOLO26_E2E] 跳过非法类别ID: $rawClass")
                continue
            }

            // Corners are converted to a center and size: x1=10 and x2=30 give x=20 and width=20.
            // No NMS is applied on this path.
            detections.add(
                DetectionResult(
                    x = (x1 + x2) * 0.5f,
                    y = (y1 + y2) * 0.5f,
                    width = (x2 - x1),
                    height = (y2 - y1),
                    confidence = score,
                    classId = cls
                )
            )
        }

        AppLogger.debug("[YOLO26_E2E] 过滤后检测数量: ${detections.size}")
        return detections
    }

    /**
     * YOLO11 后处理（含 NMS）
     */
    private fun postprocessOutputYolo11(
        floatBuffer: ByteBuffer,
        confidenceThreshold: Float,
        iouThreshold: Float
    ): List<DetectionResult> {
        floatBuffer.rewind()

        AppLogger.debug("[YOLO11] 开始后处理输出结果")
        AppLogger.debug(
            "[YOLO11] detections=${modelNumDetections}, detectionSize=${modelDetectionSize}"
        )

        val detections = mutableListOf<DetectionResult>()

        for (i in 0 until modelNumDetections) {
            // Channel-major layout: channel c of candidate i is float index c*N + i. With N=8400
            // and i=5, centerY is float 8405, read at byte 33,620.
            val centerX = floatBuffer.getFloat(i * 4)
            val centerY = floatBuffer.getFloat((i + modelNumDetections) * 4)
            val width = floatBuffer.getFloat((i + modelNumDetections * 2) * 4)
            val height = floatBuffer.getFloat((i + modelNumDetections * 3) * 4)

            // Starting from 0 means a candidate whose class scores are all 0 or less keeps class 0
            // with confidence 0.
            var maxConfidence = 0f
            var bestClass = 0

            // Class channels start after the four box channels, so their count comes from the
            // output shape rather than NUM_CLASSES.
            for (classId in 0 until modelDetectionSize - 4) {
                val confidence =
                    floatBuffer.getFloat(((classId + 4) * modelNumDetections + i) * 4)
                if (confidence > maxConfidence) {
                    maxConfidence = confidence
                    bestClass = classId
                }
            }

            // Strictly greater than the threshold. Surviving candidates still overlap heavily
            // until NMS runs.
            if (maxConfidence > confidenceThreshold) {
                detections.add(
                    DetectionResult(centerX, centerY, width, height, maxConfidence, bestClass)
                )
            }
        }

        val nmsResults = applyNMS(detections, iouThreshold)

        AppLogger.debug("[YOLO11] NMS后检测数量: ${nmsResults.size}")
        return nmsResults
    }

    /**
     * 后处理调度：根据架构分发
     */
    private fun postprocessOutput(
        floatBuffer: ByteBuffer,
        confidenceThreshold: Float,
        iouThreshold: Float
    ): List<DetectionResult> {
        // Every architecture other than YOLO26_E2E goes through the YOLO11 decoder.
        return when (modelSpec.architecture) {

            DetectionModelArchitecture.YOLO26_E2E ->
                postprocessOutputE2E(floatBuffer, confidenceThreshold)

            else ->
                postprocessOutputYolo11(
                    floatBuffer,
                    confidenceThreshold,
                    iouThreshold
                )
        }
    }

    /**
     * 非极大值抑制算法
     */
    private fun applyNMS(
        detections: List<DetectionResult>,
        iouThreshold: Float
    ): List<DetectionResult> {
        // Suppression ignores class ids, so overlapping boxes of different classes still suppress
        // each other.
        if (detections.isEmpty()) return emptyList()

        // 转换为边界框格式
        val boxes = detections.map { detection ->
            BoundingBox(
                x1 = detection.x - detection.width / 2,
                y1 = detection.y - detection.height / 2,
                x2 = detection.x + detection.width / 2,
                y2 = detection.y + detection.height / 2,
                area = detection.width * detection.height,
                detection = detection
            )
        }.sortedByDescending { it.detection.confidence }

        // Holds indices into the confidence-sorted list, so the result keeps descending-confidence
        // order.
        val selectedBoxes = mutableListOf<Int>()

        // Greedy pass: each box is compared only with boxes already kept, which all have equal or
        // higher confidence.
        for (i in boxes.indices) {
            var shouldSelect = true

            // 检查与已选择的框是否重叠过多
            for (j in selectedBoxes) {
                val iou = calculateIOU(boxes[i], boxes[j])
                // Suppression needs an IoU strictly above the threshold. With the default of 0.1,
                // even small overlaps remove the weaker box.
                if (iou > iouThreshold) {
                    shouldSelect = false
                    break
                }
            }

            if (shouldSelect) {
                selectedBoxes.add(i)
            }
        }

        val result = selectedBoxes.map { boxes[it].detection }
        AppLogger.debug("NMS处理完成，输出检测数量: ${result.size}")
        return result
    }

    /**
     * 计算两个边界框的IOU
     */
    private fun calculateIOU(box1: BoundingBox, box2: BoundingBox): Float {
        // Example: (0,0,10,10) and (5,0,15,10) overlap in a 5x10 region, giving an intersection of
        // 50, a union of 150 and an IoU of about 0.333.
        val x1 = max(box1.x1, box2.x1)
        val y1 = max(box1.y1, box2.y1)
        val x2 = min(box1.x2, box2.x2)
        val y2 = min(box1.y2, box2.y2)

        // Boxes that only touch along an edge count as no overlap.
        if (x1 >= x2 || y1 >= y2) return 0f

        val intersectionArea = (x2 - x1) * (y2 - y1)
        val unionArea = box1.area + box2.area - intersectionArea

        // A zero-size union, e.g. two zero-area boxes, yields 0 instead of dividing by zero.
        return if (unionArea > 0) intersectionArea / unionArea else 0f
    }

    /**
     * 记录模型信息
     */
    private fun logModelInfo() {
        // Logs nothing when no interpreter exists.
        val interp = interpreter
        if (interp != null) {
            AppLogger.info("TensorFlow Lite模型信息:")

            val inputCount = interp.inputTensorCount
            val outputCount = interp.outputTensorCount

            AppLogger.info("  ├─ 输入数量: $inputCount")
            AppLogger.info("  ├─ 输出数量: $outputCount")

            // 记录输入张量信息
            for (i in 0 until inputCount) {
                val tensor = interp.getInputTensor(i)
                val shape = tensor.shape()
                val dtype = tensor.dataType()
                AppLogger.info("  ├─ 输入[$i]: ${shape.contentToString()}, 类型: $dtype")
            }

            // 记录输出张量信息
            for (i in 0 until outputCount) {
                val tensor = interp.getOutputTensor(i)
                val shape = tensor.shape()
                val dtype = tensor.dataType()
                AppLogger.info("  └─ 输出[$i]: ${shape.contentToString()}, 类型: $dtype")
            }
        }
    }

    /**
     * 执行目标检测
     * @param bitmap 输入图像Bitmap
     * @param confidenceThreshold 置信度阈值
     * @param iouThreshold NMS的IOU阈值
     * @return 检测结果列表
     */
    @Synchronized
    fun detectObjects(
        bitmap: Bitmap,
        confidenceThreshold: Float = 0.5f,
        iouThreshold: Float = 0.1f
    ): List<DetectionResult> {
        // Each guard returns an empty list instead of throwing, so an unloaded processor simply
        // yields no detections.
        if (!isModelLoaded) {
            AppLogger.warn("模型未加载，返回空结果")
            return emptyList()
        }

        val interp = interpreter
        if (interp == null) {
            AppLogger.warn("解释器为null，返回空结果")
            return emptyList()
        }

        val inputBuf = inputBuffer
        if (inputBuf == null) {
            AppLogger.warn("输入缓冲区为null，返回空结果")
            return emptyList()
        }

        val outputBuf = outputBuffer
        if (outputBuf == null) {
            AppLogger.warn("输出缓冲区为null，返回空结果")
            return emptyList()
        }

        // Any exception from preprocessing, inference, decoding or metrics recording ends in an
        // empty list. Detections already computed are dropped if metrics recording throws.
        return try {
            val totalInferenceStartTime = System.currentTimeMillis()

            // 图像预处理
            val preprocessStartTime = System.currentTimeMillis()
            preprocessImage(bitmap, inputBuf)
            val preprocessTime = System.currentTimeMillis() - preprocessStartTime
            AppLogger.debug("🔧 [TFLite内部] 图像预处理完成 - 耗时: ${preprocessTime}ms")

            // 执行推理
            val inferenceStartTime = System.currentTimeMillis()
            // Reads the prepared input buffer and writes into the shared output buffer, which the
            // decoders read right after.
            interp.run(inputBuf, outputBuf)
            val inferenceTime = System.currentTimeMillis() - inferenceStartTime
            AppLogger.debug("🧠 [TFLite内部] 模型推理完成 - 耗时: ${inferenceTime}ms")

            // 后处理
            val postprocessStartTime = System.currentTimeMillis()
            val finalDetections =
                postprocessOutput(outputBuf, confidenceThreshold, iouThreshold)
            val postprocessTime = System.currentTimeMillis() - postprocessStartTime

            val totalTime = System.currentTimeMillis() - totalInferenceStartTime
            // In the merged map later entries win: context props override runtime telemetry, and
            // the four fixed keys override both.
            ContextProps.getCurrentProps().let { ctxProps ->
                val reservedKeys = InferenceMetrics.reservedKeys
                val config = DetectorConfig(
                    "TFLite",
                    lastUseGpu,
                    lastThreads,
                    lastPrecision,
                    null,
                    lastDelegate
                )
                InferenceMetrics.recordInference(
                    context,
                    config,
                    totalTime,
                    lastRuntimeTelemetry + ctxProps + mapOf(
                        "threshold" to confidenceThreshold,
                        "nms_threshold" to iouThreshold,
                        "input_size" to "${modelInputWidth}x${modelInputHeight}",
                        "detections_count" to finalDetections.size
                    )
                )
                // Each missing context prop falls back to a default or the model's own input size,
                // for logging only.
                val routeKey = ctxProps["routeKey"] ?: "legacy"
                val packageId = ctxProps["packageId"] ?: "unknown"
                val inputWidth = ctxProps["inputWidth"] ?: modelInputWidth
                val inputHeight = ctxProps["inputHeight"] ?: modelInputHeight
                AppLogger.debug("[TFLite内部] 后处理完成 - route=$routeKey, package=$packageId, input=${inputWidth}x$inputHeight, 耗时: ${postprocessTime}ms, 检测结果: ${finalDetections.size}个")
            }

            finalDetections
        } catch (e: Exception) {
            AppLogger.error(e, "TensorFlow Lite推理异常")
            emptyList()
        }
    }

    private fun cleanup() {
        release()
    }

    /**
     * 释放资源
     */
    @Synchronized
    fun release() {
        try {
            // The interpreter is closed before the delegate because the delegate must outlive the
            // interpreter that uses it.
            interpreter?.close()
            interpreter = null
            // clear resets the position to 0 and the limit to capacity. The whole model buffer is
            // zeroed 8 bytes at a time and then byte by byte; a 13-byte buffer takes one long and
            // five bytes.
            ownedModelBuffer?.let { buffer ->
                buffer.clear()
                while (buffer.remaining() >= 8) {
                    buffer.putLong(0L)
                }
                while (buffer.hasRemaining()) {
                    buffer.put(0.toByte())
                }
                buffer.clear()
            }
            ownedModelBuffer = null

            // If an earlier close throws, the catch is reached first and this delegate and the
            // later fields keep their values.
            gpuDelegate?.close()
            gpuDelegate = null

            inputBuffer = null
            outputBuffer = null
            // After this, detectObjects returns empty lists until the next successful loadModel.
            isModelLoaded = false

            AppLogger.info("TensorFlow Lite资源已释放")
        } catch (e: Exception) {
            AppLogger.error(e, "释放TensorFlow Lite资源时出现异常")
        }
    }

    // Decrypts an OpenSSL-salted model with the native key material into a direct buffer for the interpreter.
    private fun decryptModel(encrypted: ByteArray): ByteBuffer {
        // The native call returns an untyped value, and the cast throws ClassCastException if it
        // is not a byte array.
        val plain = NativeKeyProvider.invokeWithCompatibilityMaterial(AesDecryptFunction(0, encrypted)) as ByteArray
        // The buffer is direct and writable, which is why loadModel keeps it as ownedModelBuffer
        // for zeroing on release.
        return ByteBuffer.allocateDirect(plain.size).order(ByteOrder.nativeOrder()).apply {
            put(plain)
            // Rewinding lets the interpreter read the whole model from position 0.
            rewind()
        }
    }
}

/*
 * Wraps one loaded image processor as a cancellable model route entry. Readiness reflects the
 * processor's loaded state, and release cleans the processor up. For each frame, the shared
 * letterbox step, the model spec, the processor, the route key and the detector token are bundled
 * into a request that DetectionJob runs.
 */
package unnamed

import android.graphics.Bitmap
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken
import com.velvitix.pokerrecorder.service.ConfigurableImageProcessor
import com.velvitix.pokerrecorder.service.DetectionModelSpec
import com.velvitix.pokerrecorder.service.InferenceEngineSelectionSignature

/** Route entry over one loaded image processor: letterbox, detect, map labels (DetectionJob). */
class RouteShadowDetector(
    private val routeKey: RouteKey,
    val detector: ConfigurableImageProcessor,
    val modelSpec: DetectionModelSpec,
    val diagnosticProperties: Map<String, Any?>,
    private val selectionSignature: InferenceEngineSelectionSignature?,
    val detectorToken: String
) : CancellableModelEntry {
    /**
     * One preprocessor per entry, handed to every request this entry builds.
     */
    private val letterbox = LetterboxPreprocessor()

    override fun getRouteKey(): RouteKey = routeKey

    override fun getSelectionSignature(): InferenceEngineSelectionSignature? = selectionSignature

    override fun isReady(): Boolean = detector.isModelLoaded()

    override fun getAttributes(): Map<*, *> = diagnosticProperties

    override fun process(bitmap: Bitmap): ModelResponse =
        processWithCancellation(bitmap, RuntimeBenchmarkCancellationToken.NONE)

    override fun processWithCancellation(bitmap: Bitmap, cancellationToken: RuntimeBenchmarkCancellationToken): ModelResponse {
        val request = WarmupRequest(letterbox, modelSpec, detector, routeKey, detectorToken)
        // The job gets the token, the request, the bitmap and the current time. Its result is cast
        // to ModelResponse, so a job returning another type throws ClassCastException here.
        return DetectionJob(cancellationToken, request, bitmap, System.currentTimeMillis(), 3).invoke() as ModelResponse
    }

    override fun release() {
        detector.cleanup()
    }
}

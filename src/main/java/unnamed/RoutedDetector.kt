/*
 * Contract for a detector that keeps several model routes. Callers check a route's readiness, run
 * detection on a bitmap by route key with score and IoU thresholds and a cancellation token, and
 * finally release it.
 */
package unnamed

import android.graphics.Bitmap
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken
import com.velvitix.pokerrecorder.service.DetectionResult

/** A detector holding several model routes, addressed by route key. */
interface RoutedDetector {
    fun detect(
        routeKey: String,
        bitmap: Bitmap,
        scoreThreshold: Float,
        iouThreshold: Float,
        cancellationToken: RuntimeBenchmarkCancellationToken
    ): List<DetectionResult>

    fun isRouteReady(routeKey: String): Boolean

    fun release()
}

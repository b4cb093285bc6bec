package unnamed

import android.graphics.Bitmap
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken

/** A route entry whose detection run can be cancelled through a benchmark token. */
interface CancellableModelEntry : ModelEntry {
    fun processWithCancellation(bitmap: Bitmap, cancellationToken: RuntimeBenchmarkCancellationToken): ModelResponse
}

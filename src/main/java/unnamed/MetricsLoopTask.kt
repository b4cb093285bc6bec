package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * InferenceMetrics' background loop (launched once per process): each minute it flushes the
 * buckets whose one-minute window has closed, so a window's event goes out even when no later
 * inference arrives to flush it.
 */
class MetricsLoopTask(
    private val mode: Int,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(60_000L)
            // Needs the application context, which the Application sets at start.
            val context = ObservabilityLogger.appContext ?: continue
            val windowStart = (System.currentTimeMillis() / 1000) / 60 * 60
            synchronized(InferenceMetrics.lock) {
                var extras: Map<*, *>? = null
                for (key in (InferenceMetrics.aggregates as Map<*, *>).keys.toList()) {
                    val bucket = InferenceMetrics.aggregates[key] as? PerfBucket ?: continue
                    if (bucket.windowStart != windowStart && bucket.count > 0) {
                        if (extras == null) extras = ContextTask(context, 5).invoke() as Map<*, *>
                        InferenceMetrics.flushBucket(context, bucket, extras)
                        InferenceMetrics.aggregates.remove(key)
                    }
                }
            }
        }
    }
}

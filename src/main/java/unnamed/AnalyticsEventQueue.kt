package unnamed

import android.content.Context
import com.reyun.solar.engine.SolarEngineManager
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Analytics calls made before the SolarEngine SDK is ready. Each queued call checks the SDK again
 * when it runs and queues itself again if it is still not ready.
 */
object AnalyticsEventQueue {
    private const val MAX_PENDING = 200
    private val pending = ConcurrentLinkedQueue<() -> Unit>()

    @JvmStatic
    fun enqueue(call: () -> Unit) {
        while (pending.size >= MAX_PENDING) pending.poll()
        pending.add(call)
    }

    /**
     * SDK pre-initialisation in the main process (the application's "RetryHelper.initialize"):
     * nothing is collected yet; the full start is SolarEngineCoroutine's, under the dependency manager.
     */
    @JvmStatic
    fun initialize(context: Context) {
        SolarEngineManager.getInstance().preInit(context.applicationContext)
    }

    /** Runs the calls queued so far, once each. */
    @JvmStatic
    fun retry() {
        repeat(pending.size) {
            val call = pending.poll() ?: return
            try {
                call()
            } catch (e: Exception) {
                AppLogger.tree.tag("AnalyticsManager")
                AppLogger.tree.warn(e, "补发埋点失败")
            }
        }
    }
}

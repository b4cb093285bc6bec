package unnamed

import android.util.Log
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * Timber tree that ships the app's log lines to the SLS client-log logstore. Lines and telemetry
 * events go through [queue] to the LogEventRouter on one background thread.
 */
class SlsTree(
    private val contextStore: AttributeCollector,
    private val router: LogEventRouter,
    private val transport: ClientLogTransport
) : Timber.Tree() {

    @JvmField val queue = Queue(router)

    /** Where the current recording session id comes from (the queue's router). */
    val sessionIdProvider: Queue get() = queue

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (queue.isWorkerThread()) return
        val level = when (priority) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            else -> "FAULT"
        }
        queue.enqueue(ErrorLogEvent(level, tag ?: "App", message, t))
    }

    /** Writes the noise summary of the ended session at once. */
    fun onSessionEnd(sessionName: String) {
        queue.execute {
            router.summaryAggregator.state.closeInterval("session_end:$sessionName")?.let {
                router.structuredEventWriter.logNoiseSummary(it)
            }
        }
    }

    class Queue(private val router: LogEventRouter) {
        @Volatile private var worker: Thread? = null
        private val executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "sls-client-log").also { it.isDaemon = true; worker = it }
        }

        fun isWorkerThread(): Boolean = Thread.currentThread() === worker

        fun enqueue(event: LogEvent2) = execute { router.dispatch(event) }

        fun getSessionId(): String? = router.getSessionId()

        fun currentId(): String? = router.getSessionId()

        fun execute(task: () -> Unit) {
            executor.execute {
                try {
                    task()
                } catch (e: Throwable) {
                    Log.w("SlsTree", "client log dispatch failed", e)
                }
            }
        }
    }
}

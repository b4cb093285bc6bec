/*
 * Runs a configured piece of work. For expedited specs on SDK levels below 31, it first runs
 * WorkerBlock on the main-thread executor. It then starts the request and suspends until
 * WorkerRunner returns the result.
 */
package unnamed

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 条件满足且 SDK 低于 31 时，先在主线程执行器上运行 WorkerBlock；随后启动任务并返回等待结果。
 */
class ConfigInitLambda(
    private val repository: Repository,
    private val request: ConfigRequest,
    private val executorHolder: TaskExecutorHolder,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repo = repository
        val config = request
        val spec = repo.spec
        val taskExecutor = repo.taskExecutor
        val expedited = spec.expedited
        // withContext suspends until WorkerBlock finishes on the main thread, so start() below
        // never runs before it; when not expedited or on SDK 31 and above this step is skipped
        // entirely.
        if (expedited && Build.VERSION.SDK_INT < 31) {
            val mainThreadExecutor = taskExecutor.mainThreadExecutor
            val dispatcher = mainThreadExecutor.asCoroutineDispatcher()
            withContext(dispatcher) {
                WorkerBlock(config, spec, executorHolder, repo.context)(this)
            }
        }
        RecordingTelemetry.getInstance()
        val work = config.start()
        return WorkerRunner.awaitResult(work, config)
    }
}

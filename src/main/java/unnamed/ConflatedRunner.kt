package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * 一个小助手，处理并发任务合并：当新任务出现时，取消正在运行的任务并调用 [action]。
 *
 * @param [block]   在指定的 [CoroutineScope] 上运行，以通过 [action] 检索值以传递。
 * @param [latest]  同步和最新的 [RunHolder]。
 * @param [action]  以 [block] 得到的值调用的操作，其结果由 [run] 返回。
 */
internal class ConflatedRunner<T : Any?>(
    private val block: (CoroutineScope) -> T,
    private val latest: AtomicReference<RunHolder>,
    private val action: suspend (T) -> Any?,
) {
    /**
     * 保存一次运行的 [job] 以及由 [block] 得到的 [value]。
     */
    internal class RunHolder(
        val job: Job,
        val value: Any?
    )

    /**
     * 在 [context] 上调用 [block]，取消并等待上一次运行结束后，再以其结果调用 [action]。
     *
     * @param context 本次运行所在的协程作用域，同时传给 [block]。
     * @return [action] 的结果。
     */
    suspend fun run(context: CoroutineScope): Any? {
        val job = context.coroutineContext.job
        /**
         * The block runs before the previous run is cancelled, so its value is computed even if a
         * newer run supersedes it.
         */
        val holder = RunHolder(job, block(context))
        val unregister = latest.getAndSet(holder)

        if (unregister != null) {
            // Waits for the previous job to finish, so its action ends before this one starts.
            unregister.job.cancelAndJoin()
        }

        try {
            return action(holder.value as T)
        } finally {
            // 仅当最新记录仍是本次运行时才清除
            while (!latest.compareAndSet(holder, null) && latest.get() === holder);
        }
    }
}

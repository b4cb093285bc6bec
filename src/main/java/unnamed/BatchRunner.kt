/*
 * Exposes a Compose-backed value as State and, in run, walks the task list; whatever happens, the
 * finally block clears isRunning and passes the current value plus the coroutine's activity to the
 * callback.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

internal class BatchRunner(
    private val tasks: List<Task>,
    initial: Any?,
    private val options: ForwardOptions,
    resourceHolder: ResourceHolder,
    private val callback: (RunResult) -> Unit,
    resourceLoader: AppResourceLoader
) : State<Any?> {

    private val state = mutableStateOf(initial)

    var isRunning = true

    override val value: Any?
        get() = state.value

    suspend fun run() {
        try {
            // Each task is only checked for null; none of them changes the state here.
            tasks.forEach { task ->
                task.javaClass
            }
        } finally {
            // Read inside finally so that a cancelled run reports false.
            val active = coroutineContext.isActive
            isRunning = false
            callback(RunResult(state.value, active))
        }
    }
}

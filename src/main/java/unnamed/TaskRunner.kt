/*
 * Contract exposing an optional job and running suspend blocks with a CoroutineScope receiver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal interface TaskRunner {
    val job: wI?
    suspend fun execute(block: suspend CoroutineScope.() -> Unit)
}

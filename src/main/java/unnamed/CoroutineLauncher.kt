// Java interop bridge: CoroutineLauncher is R8's merge of kotlinx.coroutines.BuildersKt,
// kotlin.collections.CollectionsKt and StateFlowKt statics; members forward to the real functions.
package unnamed

import kotlinx.coroutines.launch

object CoroutineLauncher {
    @JvmStatic fun <T> listOf(elements: Array<out T>): List<T> = kotlin.collections.listOf(*elements)
    @JvmStatic fun <T> aq(elements: Array<out T>): List<T> = listOf(elements)
    /** BuildersKt.launch$default as the call sites write it (mask 3: a null context and start take launch's defaults). */
    @JvmStatic fun launchJob(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, mask: Int): kotlinx.coroutines.Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT, block)
    /** StateFlowKt.MutableStateFlow(value). */
    @JvmStatic fun <T> stateOf(value: T) = kotlinx.coroutines.flow.MutableStateFlow(value)
    /** The same launch under the name other call sites give it. */
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, mask: Int): kotlinx.coroutines.Job = launchJob(scope, context, start, block, mask)
}

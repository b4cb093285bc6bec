package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * 异常透传 Flow：上游抛出异常时，先调用 block(collector, cause) 再重新抛出；上游正常结束时调用 block(collector, null)。
 * Exception-transparent flow: if upstream throws, invokes block(collector, cause) before rethrowing; on normal completion invokes block(collector, null).
 */
class ExceptionTransparentFlow(
    val upstream: Flow<Any?>,
    val block: suspend (FlowCollector<Any?>, Throwable?) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            val failure = FlowFailure(e)
            ChannelUtils.invokeCompletion(failure, block, e)
            // The failure is rethrown after the completion block runs, so collectors still see the
            // upstream error and block cannot swallow it.
            throw e
        }
        // 正常结束：通过带上下文检查的 collector 调用 block
        val checkedCollector = ContextCollector(collector, coroutineContext)
        try {
            block(checkedCollector, null)
        } finally {
            // This runs even when block throws, so the checked collector is always released.
            checkedCollector.releaseIntercepted()
        }
    }
}

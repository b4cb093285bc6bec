/*
 * Resumption object for ValueCollector.emit: it records the result delivered on resume, flags the
 * label, then invokes emit through a cast function reference with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectorEmitContinuation(
    private val collector: ValueCollector,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 置最高位，表示由该续体恢复执行
        label = label or Int.MIN_VALUE
        // 以本续体直接调用挂起函数 emit
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}

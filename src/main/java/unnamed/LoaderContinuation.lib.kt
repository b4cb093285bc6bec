// Continuation of StepRunner.run, which no file declares; nothing creates it. Kept verbatim, not compiled.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoaderContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var flow: Function0<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // StepRunner.run is re-entered with null arguments, and the sign bit marks this call as a
        // resumption.
        label = label or Int.MIN_VALUE
        return StepRunner.run(null, null, this)
    }
}

/*
 * Holds the suspended state of ProcessRunner.run between resumptions: the stored result, a
 * ProcessState and the label.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProcessContinuation(
    val owner: ProcessRunner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var state: Any? = null
    var process: ProcessState? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label, then re-enters owner.run with this continuation.
        label = label or Int.MIN_VALUE
        return owner.run(null, null, this)
    }
}

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation3(
    val owner: AuthRepository3,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this call to clearTokenIfPresent as a resumption.
        label = label or Int.MIN_VALUE
        return owner.clearTokenIfPresent(this)
    }
}

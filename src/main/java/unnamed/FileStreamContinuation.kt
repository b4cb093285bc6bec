@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.FileOutputStream
import kotlin.coroutines.jvm.internal.ContinuationImpl

final class FileStreamContinuation(
    @JvmField val owner: FlowState,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    /**
     * These keep the open streams across a suspension of copyToFile.
     */
    @JvmField var firstStream: FileOutputStream? = null
    @JvmField var secondStream: FileOutputStream? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resume, so copyToFile carries on from its
        // saved state instead of starting over; the null argument is not used then.
        this.label = this.label or Int.MIN_VALUE
        return owner.copyToFile(null, this)
    }
}

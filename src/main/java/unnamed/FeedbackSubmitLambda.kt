@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.velvitix.pokerrecorder.network.model.feedback.RecordingAccuracyFeedbackRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class FeedbackSubmitLambda(
    @JvmField val repository: RecordingAccuracyFeedbackRepository,
    @JvmField val data: RecordingAccuracyFeedbackRequest,
    continuation: Continuation<Any?>?,
) : SuspendLambda(1, continuation), Function1<Continuation<*>, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return FeedbackSubmitLambda(repository, data, completion as Continuation<Any?>)
    }

    /**
     * Each invocation works on a fresh copy from create, so its label starts at 0.
     */
    override fun invoke(p1: Continuation<*>): Any? {
        return (create(p1) as FeedbackSubmitLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * The label is set to 1 before submitFeedback runs, so a later resume lands in branch 1. That
     * branch returns the result or rethrows its failure. A suspension marker is passed straight
     * up.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val api = this.repository.api
                val request = this.data
                this.label = 1
                val submitFeedback = api.submitFeedback(request, this)
                if (submitFeedback === coroutineSuspended) {
                    return coroutineSuspended
                }
                return submitFeedback
            }
            1 -> {
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}

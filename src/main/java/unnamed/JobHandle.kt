/*
 * Coroutine context element for a job-like task that callers can start, join, cancel and query for
 * activity or cancellation. Completion handlers and attached children each come back as a
 * registration or attachment object, which lets them be tied to the task.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

interface JobHandle : CoroutineContext.Element {

    fun join(continuation: ContinuationImpl): Any?

    fun cancel(cause: CancellationException?)

    fun invokeOnCompletion(handler: Function1<Throwable?, Unit>): CompletionRegistration

    fun registerHandler(
        cancelling: Boolean,
        immediately: Boolean,
        callback: ReceiverCallback
    ): CompletionRegistration

    fun attachChild(child: ChildTask): ChildAttachment

    val isActive: Boolean

    val isCancelled: Boolean

    val cancellationException: CancellationException

    fun start(): Boolean
}

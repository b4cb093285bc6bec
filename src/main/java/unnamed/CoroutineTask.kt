/*
 * Runs a suspend block as a job that is also its own continuation and scope. startBlock launches
 * the block in one of four modes. Its end arrives through resumeWith, which settles the job state
 * once. onCompletionState then sends the final state to onFailure or onSuccess.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine

/**
 * Base class for coroutines that are at the same time a job, a continuation and a scope.
 */
abstract class CoroutineTask(
    parentContext: CoroutineContext,
    active: Boolean
) : SupportJob(active), Continuation<Any?>, TaskScope {

    init {
        // Links this job to the job found in the parent context, if any
        attachToParent(parentContext.get(JobKey.instance) as JobHandle?)
    }

    /**
     * The task itself is added to the parent context, so code running in this context can find it
     * there.
     */
    final override val context: CoroutineContext = parentContext.plus(this)

    final override fun handleCompletionFailure(exception: FaultException) {
        ExceptionHandling.handle(exception, context)
    }

    final override fun onCompletionState(state: Any?) {
        if (state is CompletedFailure) {
            // The handled flag is true only when the failure's updater field reads 1.
            onFailure(state.failureCause, CompletedFailure.handledUpdater.get(state) == 1)
            return
        }
        onSuccess(state)
    }

    open fun onFailure(cause: Throwable, handled: Boolean) {}

    open fun onSuccess(value: Any?) {}

    /**
     * The mode is chosen by the ordinal of start; receiver becomes the block's receiver and this
     * task its completion.
     */
    fun startBlock(start: StartMode, receiver: CoroutineTask, block: suspend CoroutineTask.() -> Any?) {
        when (start.ordinal) {
            0 -> {
                // Dispatched, cancellable start
                try {
                    val continuation = block.createCoroutineUnintercepted(receiver, this).intercepted()
                    DispatchHelper.resumeCancellable(Unit, continuation)
                } catch (e: Throwable) {
                    // A DispatchFailure is unwrapped, so the task fails with the underlying cause
                    // and the caller sees that same cause.
                    val cause = if (e is DispatchFailure) e.wrapped else e
                    resumeWith(Result.failure(cause))
                    throw cause
                }
            }
            1 -> {
                // Nothing is started here
            }
            // Starts the block through the standard dispatched start, without the cancellable
            // resume used for ordinal 0.
            2 -> block.startCoroutine(receiver, this)
            3 -> {
                // Runs the block right away in the current thread until its first suspension
                val continuation = probeCoroutineCreated(this)
                val result: Any? = try {
                    val continuationContext = continuation.context
                    // Thread context elements are installed for the synchronous run and restored
                    // in finally, even when the block throws.
                    val saved = ThreadContextHelper.update(continuationContext, null)
                    try {
                        probeCoroutineResumed(continuation)
                        block.startCoroutineUninterceptedOrReturn(receiver, continuation)
                    } finally {
                        ThreadContextHelper.restore(continuationContext, saved)
                    }
                } catch (e: Throwable) {
                    // A throw before the first suspension completes this task with the failure
                    // instead of propagating it.
                    continuation.resumeWith(Result.failure(if (e is DispatchFailure) e.wrapped else e))
                    return
                }
                // If the block returns without suspending, its value completes the task at once; a
                // block returning 5 resumes with 5.
                if (result !== COROUTINE_SUSPENDED) {
                    continuation.resume(result)
                }
            }
            else -> throw FaultException(0)
        }
    }

    final override val scopeContext: CoroutineContext
        get() = context

    final override fun resumeWith(result: Result<Any?>) {
        val exception = result.exceptionOrNull()
        // A failure is wrapped with its handled flag set to false, while a success is passed on as
        // its plain value.
        val state = completeOnce(if (exception != null) CompletedFailure(exception, false) else result.getOrNull())
        // When completeOnce reports waiting for children, afterResumed is not called.
        if (state === JobStates.WAITING_FOR_CHILDREN) {
            return
        }
        afterResumed(state)
    }

    /**
     * A subclass named Foo yields "Foo was cancelled".
     */
    final override fun cancellationMessage(): String = javaClass.simpleName.plus(" was cancelled")
}

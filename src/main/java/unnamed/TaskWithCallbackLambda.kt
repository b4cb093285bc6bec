/*
 * Coroutine body that suspends on task.run(input) and then calls callback.onFinish when a callback
 * is set. Label 0 starts the task, and label 1 is the resume point after it suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Runs [task] with [input], then notifies [callback] if one is set. */
class TaskWithCallbackLambda(
    @JvmField val task: ComposeExtra,
    @JvmField val input: ZoomStrategy,
    @JvmField val callback: FinishCallback?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), BiCallback {

    @JvmField var label: Int = 0

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                this.label = 1
                // label is set to 1 first, so a later resumption skips straight to the callback.
                if (task.run(input, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                // A failed task rethrows here, so onFinish is not called.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (callback != null) {
            callback.onFinish()
        }
        return Unit
    }

    public final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope passed as value is not stored; the copy keeps only task, input and callback.
        return TaskWithCallbackLambda(task, input, callback, completion as Continuation<Any?>)
    }

    public final override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as WorkScope, completion as Continuation<*>) as TaskWithCallbackLambda)
            .invokeSuspend(Result.success(Unit))
    }
}

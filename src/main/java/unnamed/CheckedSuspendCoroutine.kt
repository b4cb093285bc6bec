/*
 * Runs WatchLoop.run for one owner and request as a two-argument suspend lambda. create copies the
 * captured owner and request into a fresh instance, invoke creates one and starts it, and
 * invokeSuspend serves as both the first call (label 0) and the resume after WatchLoop.run
 * suspends (label 1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class CheckedSuspendCoroutine(
    val owner: Watcher,
    val request: WatchRequest,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), TwoArgFunction {

    /**
     * 0 before the loop is started and 1 once WatchLoop.run has been called; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = CheckedSuspendCoroutine(owner, request, completion as Continuation<Any?>)
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CheckedSuspendCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val self = this
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (self.label) {
            0 -> {
                result.getOrThrow()
                self.label = 1
                val checkedResult = WatchLoop.run(self.owner, self.request, self)
                // Passing self as the continuation means a suspended loop comes back through
                // invokeSuspend with label 1.
                if (checkedResult === coroutineSuspended) return coroutineSuspended
            }
            // On resume, getOrThrow rethrows a failure from the loop; a success falls through to
            // the throw below.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The watch loop never completes normally.
        throw UnexpectedReturnException(0)
    }
}

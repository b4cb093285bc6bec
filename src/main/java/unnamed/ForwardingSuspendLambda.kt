/*
 * Calls the owner's transform with a captured collector and argument as a two-argument suspend
 * lambda, then returns Unit. create copies the three captured values into a new instance, invoke
 * creates one and starts it, and invokeSuspend handles the first call (label 0) and the resume
 * after a suspension (label 1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ForwardingSuspendLambda(
    val owner: EmitTransformer,
    val collector: Collector2,
    val argument: Any?,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), TwoArgFunction {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ForwardingSuspendLambda(owner, collector, argument, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ForwardingSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // transform is read when the lambda starts, not at construction, so the owner's
                // value at that moment is used.
                val transform = owner.transform
                label = 1
                // The cast fails if transform is not a ThreeArgFunction; this object goes last as
                // the continuation.
                val r = (transform as ThreeArgFunction).invoke(collector, argument, this)
                if (r === coroutineSuspended) return coroutineSuspended
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

// Library coroutine (its ResourceHolder is a renamer-merged library class, not the diagnostics holder), moved
// here verbatim from ResourceLoadCoroutine.kt; nothing constructs it; not compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ResourceLoadCoroutine(
    val holder: ResourceHolder,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), TwoArgFunction {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ResourceLoadCoroutine(holder, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ResourceLoadCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val api = holder.repository
        // Label 0 starts the load. Label 1 is the resumption after it suspended, where only a
        // failure matters and the loaded value is discarded.
        if (label == 0) {
            result.getOrThrow()
            label = 1
            // Label 1 is set before the call so a later resumption takes the second path.
            if (api.loader.load(this) === coroutineSuspended) return coroutineSuspended
            return Unit
        }
        if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        return Unit
    }
}

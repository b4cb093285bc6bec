@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class DelegatingSuspendCoroutine(
    val owner: AuthInterceptor,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), TwoArgFunction {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DelegatingSuspendCoroutine(owner, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DelegatingSuspendCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * Returns whatever loadStoredPrefs returns. If it suspends, the value it later resumes with is
     * returned unchanged from the label 1 branch. Any other label means resume before invoke.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val r = owner.loadStoredPrefs(this)
                if (r === coroutineSuspended) coroutineSuspended else r
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}

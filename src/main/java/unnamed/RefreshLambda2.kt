package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class RefreshLambda2(
    val owner: GameNameInputViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return RefreshLambda2(owner, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        // Each invoke builds a fresh instance, so every call starts at label 0.
        return (create(scope, completion) as RefreshLambda2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.checkResult(result)
                val flow = ComposeUtils.produceIn(owner.inputState)
                val collector = SessionLoadLambda(owner, null)
                // The label is set before collecting, so a suspended collectAll resumes into
                // branch 1, which only rethrows a failure and then returns Unit.
                label = 1
                if (ComposeUtils.collectAll(flow, collector, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> ResultUtils.checkResult(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

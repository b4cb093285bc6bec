/*
 * Coroutine body that sends one user-input action, carrying the given timeout, over the owner's
 * input channel. create builds a fresh copy for each start and invoke runs it. invokeSuspend is a
 * two-state machine: label 0 sends and may suspend, and label 1 is the resume after that send.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SendInputLambda(
    val owner: InputController,
    val timeoutMillis: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        // Each call gets a new instance, so label starts at 0 on every run.
        return SendInputLambda(owner, timeoutMillis, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as SendInputLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.checkResult(result)
                val channel: InputChannel = owner.channel
                val type = DispatcherType.UserInput
                val action = InputAction(timeoutMillis, null)
                // The label is set before send, so a resume after suspension enters branch 1
                // instead of sending again.
                label = 1
                if (channel.send(type, action, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> ResultUtils.checkResult(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

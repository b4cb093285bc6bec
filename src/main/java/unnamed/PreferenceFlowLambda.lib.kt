/*
 * A coroutine state machine for a two-argument suspend lambda that receives a TaskScope and
 * collects action.stream into a FlowCollector3 built with the store and that scope. create makes a
 * fresh instance holding the same action and store and puts the scope in value; invoke then enters
 * invokeSuspend with label 0. Label 0 starts collection and label 1 handles the resume after a
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PreferenceFlowLambda(
    @JvmField val action: ComposeExtra,
    @JvmField val store: StateStore,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<TaskScope, Continuation<*>, Any?> {
    @JvmField
    var value: Any? = null

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PreferenceFlowLambda(action, store, completion as Continuation<Any?>)
        lambda.value = value
        return lambda
    }

    override fun invoke(p1: TaskScope, p2: Continuation<*>): Any? {
        return (create(p1, p2) as PreferenceFlowLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // Rethrows a failure handed in at the first entry before any work starts.
                result.getOrThrow()
                val scope = this.value as TaskScope
                val stream = this.action.stream
                val collector = FlowCollector3(7, this.store, scope)
                // Set before collecting so that, if collectInto suspends, the resume takes branch
                // 1 and does not start a second collection.
                this.label = 1
                if (StateStream.collectInto(stream, collector, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // On resume this only rethrows a failure from collection; otherwise the lambda ends
            // with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

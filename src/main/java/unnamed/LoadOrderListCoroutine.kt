@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.order.OrderListResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class LoadOrderListCoroutine(
    val vm: OrderHistoryViewModel,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), TwoArgFunction {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LoadOrderListCoroutine(vm, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as LoadOrderListCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val self = this
        val vmRef = vm
        val coroutineSuspended = COROUTINE_SUSPENDED
        val currentResult: Any?

        when (self.label) {
            0 -> {
                result.getOrThrow()
                // Loading is raised and any earlier error is cleared before the fetch, so a stale
                // message is not shown while the new request runs.
                vmRef.loading.setValue(true)
                vmRef.errorMessage.setValue(null)
                self.label = 1
                val source = vmRef.source
                // The fetch runs through the source's executor; label 1 makes a resumption read
                // its ApiResponse.
                currentResult = source.executor.execute(OrdersFetchLambda(source, null), true, self)
                if (currentResult === coroutineSuspended) return coroutineSuspended
            }
            1 -> currentResult = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val apiResponse = currentResult as ApiResponse<OrderListResponse>
        // Success with null data counts as an error and publishes apiResponse.message, which may
        // itself be null.
        if (apiResponse.isSuccess && apiResponse.data != null) {
            val data = apiResponse.data
            // A null order list is published as an empty list.
            val orders = data?.orderLst ?: emptyList()
            vmRef.state.publish(null, orders)
        } else {
            vmRef.errorMessage.setValue(apiResponse.message)
        }
        vmRef.loading.setValue(false)
        return Unit
    }
}

/*
 * Sets loading and clears errorMessage before awaiting getOrderHistory, then stores either the
 * order list or the response message, and resets loading after either branch.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the order list into the order history view model. */
class LoadOrderListCoroutine(
    val vm: OrderHistoryViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vmRef = vm
        vmRef.loading.value = true
        vmRef.errorMessage.value = null
        val apiResponse = vmRef.source.getOrderHistory()
        if (apiResponse.isSuccess && apiResponse.data != null) {
            val data = apiResponse.data
            // A null orderLst stores an empty list, replacing any earlier orders.
            val orders = data?.orderLst ?: emptyList()
            vmRef.state.value = orders
        } else {
            vmRef.errorMessage.value = apiResponse.message
        }
        vmRef.loading.value = false
    }
}

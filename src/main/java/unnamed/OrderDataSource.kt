/*
 * Fetches the user's order list through AuthRepository.executeRequest, which wraps the getOrders
 * call.
 */
package unnamed

import com.velvitix.pokerrecorder.network.api.OrderApiService
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.order.OrderListResponse

/** The user's orders. */
class OrderDataSource(val orderApi: OrderApiService, val networkService: AuthRepository) {

    /**
     * Returns the ApiResponse from executeRequest unchanged.
     */
    suspend fun getOrderHistory(): ApiResponse<OrderListResponse> =
        networkService.executeRequest({ orderApi.getOrders() }, true)
}

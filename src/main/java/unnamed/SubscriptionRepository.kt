/*
 * Both calls hand the API method to networkService.executeRequest as a suspend lambda along with a
 * boolean flag, and return its ApiResponse.
 */
package unnamed

import com.velvitix.pokerrecorder.network.api.SubscriptionApiService
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription
import com.velvitix.pokerrecorder.network.model.subscription.VIPPlan

/** Subscription plans and the user's subscription; payment calls go through api with networkService. */
class SubscriptionRepository(val api: SubscriptionApiService, val networkService: AuthRepository) {

    /**
     * This passes true to executeRequest.
     */
    suspend fun getVipPlans(): ApiResponse<List<VIPPlan>> =
        networkService.executeRequest({ api.getVipPlans() }, true)

    /**
     * Unlike getVipPlans, this passes false to executeRequest.
     */
    suspend fun getMySubscription(): ApiResponse<UserSubscription> =
        networkService.executeRequest({ api.getSubscription() }, false)
}

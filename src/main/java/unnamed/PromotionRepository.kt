/*
 * Wraps the two promotion-code API calls in networkService.executeRequest, handing it the call as
 * a lambda plus a flag: true when binding a code, false when checking its status.
 */
package unnamed

import com.velvitix.pokerrecorder.network.api.PromotionApiService
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.promotion.BindPromotionCodeRequest
import com.velvitix.pokerrecorder.network.model.promotion.BindPromotionCodeResponse
import com.velvitix.pokerrecorder.network.model.promotion.CheckPromotionCodeStatusResponse

/** Promotion-code calls. */
class PromotionRepository(val api: PromotionApiService, val networkService: AuthRepository) {

    /**
     * The code string goes into a BindPromotionCodeRequest as given.
     */
    suspend fun bindPromotionCode(code: String): ApiResponse<BindPromotionCodeResponse> =
        networkService.executeRequest({ api.bindPromotionCode(BindPromotionCodeRequest(code)) }, true)

    suspend fun checkPromotionCodeStatus(): ApiResponse<CheckPromotionCodeStatusResponse> =
        networkService.executeRequest({ api.checkPromotionCodeStatus() }, false)
}

/*
 * Requests a prepay order for a subscription product and, when the server returns usable data,
 * launches the payment with a PayReq built from that data. The request goes through the
 * repository's networkService.executeRequest. Three outcomes end in onResult with a failure
 * carrying the same network-error message: any response code other than 200000, a null data body,
 * or any exception.
 */
package unnamed

import android.content.Context
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct
import com.velvitix.pokerrecorder.network.model.subscription.WechatPrepayRequest
import com.velvitix.pokerrecorder.network.model.subscription.WechatPrepayResponse
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.CoroutineScope

class WechatPrepayLambda(
    private val product: SubscriptionProduct,
    private val viewModel: SubscriptionViewModel,
    private val context: Context,
    private val onResult: (PaymentResult) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The product type's enum name is sent lowercased, so a constant named ABC goes out as
            // abc.
            val prepayRequest = WechatPrepayRequest(product.id, product.type.name.lowercase())
            val repository = viewModel.subscriptionRepository
            val response: ApiResponse<WechatPrepayResponse> =
                repository.networkService.executeRequest({ repository.api.createWechatPrepay(prepayRequest) }, true)
            // Only code 200000 counts as success; every other code, whatever its cause, gets the
            // same failure message.
            if (response.code != 200000) {
                onResult(PaymentResult.Failure("网络开小差啦，请检查网络后再试试吧"))
            } else {
                val data = response.data
                if (data == null) {
                    onResult(PaymentResult.Failure("网络开小差啦，请检查网络后再试试吧"))
                } else {
                    // Every signing field is copied unchanged from the server response into the
                    // PayReq; nothing is computed on the client.
                    val req = PayReq().apply {
                        appId = data.appId
                        partnerId = data.partnerId
                        prepayId = data.prepayId
                        packageValue = data.packageValue
                        nonceStr = data.nonceStr
                        timeStamp = data.timeStamp
                        sign = data.sign
                    }
                    // onResult is invoked here only on failure; a success is reported later
                    // through PaymentResultHandler.
                    PaymentLauncher.launch(context, req, PaymentResultHandler(onResult, viewModel))
                }
            }

        } catch (e: Exception) {
            // An exception from the request or from PaymentLauncher.launch is logged and turned
            // into the same failure result, so it does not propagate from this lambda.
            AppLogger.d(e, "微信预支付接口异常")
            onResult(PaymentResult.Failure("网络开小差啦，请检查网络后再试试吧"))
        }
    }
}

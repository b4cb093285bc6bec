/*
 * Requests a WeChat prepay order for the SKU's plan code and type through the view model's
 * repository. It then copies the response into a PayReq and hands it to PaymentLauncher with a
 * PaymentResultHandler that wraps the same callback and view model. A non-success code, missing
 * data and any exception each call the callback once with a Failure carrying the same
 * network-error message.
 */
package unnamed

import android.content.Context
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU
import com.velvitix.pokerrecorder.network.model.subscription.WechatPrepayRequest
import com.velvitix.pokerrecorder.network.model.subscription.WechatPrepayResponse
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.CoroutineScope

class WechatPrepayInvoker(
    val sku: ActivitySKU,
    val viewModel: SubscriptionPlansViewModel,
    val context: Context,
    val callback: (PaymentResult) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val request = WechatPrepayRequest(
                sku.planCode,
                sku.type,
            )
            val repository = viewModel.subscriptionRepository
            val prepayResponse: ApiResponse<WechatPrepayResponse> =
                repository.networkService.executeRequest(
                    { repository.api.createWechatPrepay(request) },
                    true,
                )

            // Only code 200000 counts as success, and any other code fails before data is read.
            if (prepayResponse.code != 200000) {
                callback.invoke(PaymentResult.Failure("网络开小差啦，请检查网络后再试试吧"))
                return
            }

            val response = prepayResponse.data
            if (response == null) {
                callback.invoke(PaymentResult.Failure("网络开小差啦，请检查网络后再试试吧"))
                return
            }

            // Every PayReq field is copied unchanged from the prepay response, and none is checked
            // here.
            val req = PayReq()
            req.appId = response.appId
            req.partnerId = response.partnerId
            req.prepayId = response.prepayId
            req.packageValue = response.packageValue
            req.nonceStr = response.nonceStr
            req.timeStamp = response.timeStamp
            req.sign = response.sign

            PaymentLauncher.launch(
                context,
                req,
                PaymentResultHandler(callback, viewModel),
            )
        } catch (e: Exception) {
            // This also catches exceptions thrown by PaymentLauncher.launch, because the launch is
            // inside the same try.
            AppLogger.error(e, "微信预支付接口异常")
            callback.invoke(PaymentResult.Failure("网络开小差啦，请检查网络后再试试吧"))
        }
    }
}

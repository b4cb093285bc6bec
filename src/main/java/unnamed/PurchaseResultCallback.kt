package unnamed

import androidx.compose.runtime.MutableState
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct

/**
 * Result callback of the first purchase attempt: shows the result in the dialog state and tracks
 * it with the product selected on the page (as the retry callback does, without its retry event).
 */
class PurchaseResultCallback(
    private val dialogState: MutableState<PaymentResult?>,
    private val selectedProduct: MutableState<SubscriptionProduct?>,
) : (PaymentResult) -> Unit {
    override fun invoke(newResult: PaymentResult) {
        dialogState.value = newResult
        val product = selectedProduct.value
        when (newResult) {
            is PaymentResult.Success -> if (product != null) Analytics.track(
                "Purchase_Subscription_Success",
                mapOf("product_id" to product.id, "product_type" to product.type.name, "period" to product.title)
            )
            is PaymentResult.Failure -> if (product != null) Analytics.track(
                "Purchase_Subscription_Failed",
                mapOf(
                    "product_id" to product.id, "product_type" to product.type.name,
                    "period" to product.title, "message" to newResult.message
                )
            )
            else -> Analytics.track("Purchase_CancelPayment", null)
        }
    }
}

/*
 * Reports a payment error to Analytics as a Purchase_PaymentError_Alert event whose four string
 * fields describe the error kind and the product; both branches build the same keys, so each event
 * has one shape.
 */
package unnamed

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct
import kotlinx.coroutines.CoroutineScope

class ReportPurchaseErrorLambda(
    private val failure: PaymentResult,
    private val product: SubscriptionProduct?,
) {
    /**
     * product_type comes from the name of product.type and period from product.title, so a
     * Cancelled result on a non-null product sends error_type cancelled plus that product's id,
     * type name and title.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val failure1 = failure
        // Only Cancelled and Failure send an event, differing just in error_type; a null
        // product reports empty id, type and period.
        when (failure1) {
            is PaymentResult.Cancelled -> Analytics.trackEvent(
                "Purchase_PaymentError_Alert", mapOf(
                    "error_type" to "cancelled",
                    "product_id" to (product?.id ?: ""),
                    "product_type" to (product?.type?.name ?: ""),
                    "period" to (product?.title ?: "")
                )
            )

            is PaymentResult.Failure -> Analytics.trackEvent(
                "Purchase_PaymentError_Alert", mapOf(
                    "error_type" to "failed",
                    "product_id" to (product?.id ?: ""),
                    "product_type" to (product?.type?.name ?: ""),
                    "period" to (product?.title ?: "")
                )
            )
        }

    }
}

@file:JvmName("PurchaseDialogs")

package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The payment step of ActivityScreenKt.ActivityScreen: the purchase button asks for confirmation
// (pendingPurchaseState), the dialog's confirmation starts the payment in the view model.

/**
 * The purchase shown by [PaymentDialog]: the SKU chosen when the button was pressed, waiting for the user's
 * confirmation, or, once WeChat answered that it was cancelled or failed, that [result].
 */
data class PendingPurchase(val sku: ActivitySKU, val result: PaymentResult? = null)

/**
 * kind 0: the purchase button. Not logged in: starts the login (from an Activity context); otherwise
 * the selected SKU becomes the pending purchase, which shows the payment dialog.
 * kind 1: the dialog's confirmation (or its 重新支付). Closes the dialog and pays the selected SKU through the
 * view model; a successful payment refreshes the membership tier, any other result shows in the dialog.
 */
class PurchaseLambda(
    private val viewModel: SubscriptionPlansViewModel,
    private val context: Context,
    private val pendingPurchaseState: MutableState<PendingPurchase?>,
    private val scope: CoroutineScope,
    private val authManager: AuthManager,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            if (!authManager.isLoggedIn()) {
                val activity = context as? Activity ?: return
                scope.launch { authManager.startLoginIfAllowed(activity, false) }
                return
            }
            val sku = viewModel.selectedSku.value as ActivitySKU? ?: return
            pendingPurchaseState.value = PendingPurchase(sku)
        } else {
            val sku = viewModel.selectedSku.value as ActivitySKU? ?: return
            pendingPurchaseState.value = null
            viewModel.purchase(context) { result: Any? ->
                if (result is PaymentResult.Success) scope.launch { viewModel.subscriptionService?.refreshSubscriptionStatus() }
                else pendingPurchaseState.value = PendingPurchase(sku, result as PaymentResult)
            }
        }
    }
}

/**
 * Asks to confirm paying [product] (the pending SKU); [onConfirm] pays, [onDismiss] drops the purchase. A pending
 * purchase with a result shows it as the subscription page does (您已取消支付 / 支付失败, [onConfirm] pays again).
 */
@Composable
fun PaymentDialog(
    pending: PendingPurchase,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    product: SubscriptionProduct? = null,
    modifier: Modifier? = null,
) {
    if (pending.result != null) {
        SubscriptionDialogs.SubscriptionDialog(pending.result, onDismiss, onConfirm, product, null, currentComposer, 0, 0x20)
        return
    }
    val title = product?.title ?: pending.sku.name
    val price = product?.price ?: "¥" + pending.sku.price / 1000
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text("确认支付") } },
        modifier = modifier ?: Modifier,
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text("确认支付") },
        text = { Text("$title  $price") },
    )
}

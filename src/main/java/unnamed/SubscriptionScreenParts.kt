package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig
import com.velvitix.pokerrecorder.network.model.activity.PageStyleMode
import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct
import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// Effects, actions and list content of SubscriptionScreens.SubscriptionScreen (view model SubscriptionViewModel).

/**
 * On entering the page, once per saved state ([checkedState]): with an activity campaign running in the
 * activity page style, opens the activity subscription page instead ([onOpenActivity], callback4).
 */
class ResultEffect(
    private val onOpenActivity: (() -> Unit)?,
    private val checkedState: MutableState<Any?>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (onOpenActivity == null || checkedState.value != null) return
        checkedState.value = true
        val client = ApiClient.instance ?: return
        val manager = ActivityConfigManager.getInstance(context, client.activityRepository)
        if (manager.featureEnabledState.value && manager.activityConfigState.value?.styleMode == PageStyleMode.ACTIVITY) onOpenActivity.invoke()
    }
}

/** kind 24: while the page is shown, the status bar icons are light (the page is dark); restored on leaving. */
class ContextViewAction(@JvmField val kind: Int, private val context: Context, private val view: View) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val window = (context as? Activity)?.window
        val controller = window?.let { WindowCompat.getInsetsController(it, view) }
        val wasLight = controller?.isAppearanceLightStatusBars
        controller?.isAppearanceLightStatusBars = false
        return object : DisposableEffectResult {
            override fun dispose() {
                if (wasLight != null) controller?.isAppearanceLightStatusBars = wasLight
            }
        }
    }
}

/** The preferred offer the page was opened with ([source], e.g. "vip_month") becomes the default product. */
class SourceEffect(
    private val source: String?,
    private val viewModel: SubscriptionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProductTypeSelector(source, viewModel).select()
    }
}

/**
 * When the member's tier changes (e.g. after paying), remembers it and closes a cancel or failure dialog still open;
 * the success dialog of the payment that changed it stays until the user closes it.
 */
class TierChangeEffect(
    private val currentTier: MutableState<SubscriptionTier?>,
    private val selectedTier: State<SubscriptionTier?>,
    private val dialogState: MutableState<PaymentResult?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tier = selectedTier.value
        if (tier != currentTier.value) {
            currentTier.value = tier
            if (dialogState.value !is PaymentResult.Success) dialogState.value = null
        }
    }
}

/** Logs which page style the subscription page shows (activity campaign or the plain page). */
class ActivityStyleEffect(
    private val activityStyle: Boolean,
    private val config: State<ActivityConfig?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.instance.debug("[SubscriptionScreen] activity style: $activityStyle (${config.value?.name ?: "-"})")
    }
}

/**
 * The purchase button: like PurchaseRetryAction, logs in first if needed (from an Activity) and then pays
 * the selected product through the view model; the result lands in [dialogState].
 */
class PurchaseAction(
    private val selectedProduct: State<SubscriptionProduct?>,
    private val viewModel: SubscriptionViewModel,
    private val context: Context,
    private val dialogState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val authManager: AuthManager,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val product = selectedProduct.value ?: return
        Analytics.trackEvent("Purchase_Button_Click", mapOf("product_id" to product.id, "product_type" to product.type.name))
        val onPurchase = DispatchLambda4(viewModel, context, product, dialogState as MutableState<Boolean>, 6)
        val activity = context as? Activity ?: return
        scope.launch { RetryPurchaseTask(authManager, activity, onPurchase)(this) }
    }
}

/** kind 24, the payment error dialog's leave action: reports the error text with the selected product. */
class ProductStateAction(@JvmField val kind: Int, private val selectedProduct: State<SubscriptionProduct?>) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        val product = selectedProduct.value
        Analytics.trackEvent("Purchase_PaymentError_Leave", mapOf("product_id" to (product?.id ?: ""), "error" to (message?.toString() ?: "")))
    }
}

/**
 * The rows of SubscriptionScreens.ProductList: the products of the list (the one chosen outlined, a tap
 * selects it through [onSelect]), then the membership's expiry and the features of membership.
 */
class ProductListContent(
    private val tier: SubscriptionTier,
    private val products: List<SubscriptionProduct>?,
    private val userSubscription: UserSubscription?,
    private val gameCount: Int,
    private val selected: SubscriptionProduct?,
    private val onSelect: (SubscriptionProduct) -> Unit,
    private val features: List<FeatureItem>?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { Text("已记录 $gameCount 局", color = Color(0xB3FFFFFF), fontSize = 13.sp, modifier = Modifier.padding(16.dp, 8.dp)) }
        scope.items(products ?: emptyList()) { product -> ProductRow(product, product.id == selected?.id) { onSelect(product) } }
        val expire = if (tier == SubscriptionTier.SVIP) userSubscription?.svipExpireTime else userSubscription?.vipExpireTime
        if (tier != SubscriptionTier.NONE && expire != null) {
            scope.item { Text("会员有效期至 " + java.text.SimpleDateFormat("yyyy-MM-dd").format(expire), color = Color(0xB3FFFFFF), fontSize = 13.sp,
                modifier = Modifier.padding(16.dp, 8.dp)) }
        }
        scope.items(features ?: emptyList()) { feature -> Text("· " + feature.text, color = Color.White, fontSize = 14.sp, modifier = Modifier.padding(16.dp, 4.dp)) }
    }

    @Composable
    private fun ProductRow(product: SubscriptionProduct, chosen: Boolean, onClick: () -> Unit) {
        val accent = if (product.type == SubscriptionProduct.VIPType.SVIP) Color(0xFFB388FF) else Color(0xFFE9C46A)
        Column(
            Modifier.padding(16.dp, 6.dp).fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color(0xFF1E1E24))
                .border(if (chosen) 2.dp else 1.dp, if (chosen) accent else Color(0x33FFFFFF), RoundedCornerShape(14.dp))
                .clickable(onClick = onClick).padding(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(product.title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                Text(product.price, color = accent, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }
            if (product.perDayPrice.isNotEmpty()) Text(product.perDayPrice, color = Color(0xB3FFFFFF), fontSize = 12.sp)
            if (product.description.isNotEmpty()) Text(product.description, color = Color(0xB3FFFFFF), fontSize = 13.sp)
        }
    }
}

/** The retry button's label of SubscriptionScreens' error view. */
object IconPainter {
    @JvmField
    val content: @Composable RowScope.() -> Unit = { Text("重试") }
}

/**
 * The card content of SubscriptionScreens.ProductCard: the purchase button for [product] (its text by the
 * member's [tier]: upgrade for VIP, renew for SVIP) and the agreement link, over the fading [brush].
 */
class ProductCardBody(
    brush: Brush,
    product: SubscriptionProduct?,
    onPurchaseClick: () -> Unit,
    tier: SubscriptionTier,
    onAgreementClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    private val card = AgreementCard(
        brush, null, null, onPurchaseClick, product != null, Color.White.value.toLong(),
        when {
            product == null -> "请选择会员套餐"
            tier == SubscriptionTier.VIP -> "立即升级 " + product.price
            tier == SubscriptionTier.SVIP -> "立即续费 " + product.price
            else -> "确认协议并支付 " + product.price
        },
        onAgreementClick,
    )

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = card(scope, composer, changed)
}

/*
 * Composes the content of the subscription page. PageContentLambda reads the VIP or SVIP SKU list,
 * the selection and the promotion labels from Compose State for one pager page and passes them to
 * ActivityScreenKt.PlanSection; PlanSectionLambda is that section's list content and draws one
 * PlanRow per SKU. SKU and tab clicks go back to SubscriptionPlansViewModel through selectSku and
 * switchTab. AgreementCard draws the banner gradient, the purchase button and the agreement line,
 * and GameCountBadge shows the recorded count. Because the states are read inside invoke, a change
 * to any of them recomposes the page that read it.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig
import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU
import java.util.Date

// Page, list and banner content of ActivityScreenKt.ActivityScreen.

/** One page of the pager: page 0 lists the VIP plans, page 1 the SVIP plans (ActivityScreenKt.PlanSection). */
class PageContentLambda(
    private val viewModel: SubscriptionPlansViewModel,
    private val vipSkusState: State<List<ActivitySKU>?>,
    private val selectedSkuState: State<ActivitySKU?>,
    private val activityConfigState: State<ActivityConfig?>,
    private val svipSkusState: State<List<ActivitySKU>?>,
    @JvmField val kind: Int,
) : (PagerScope, Int, Composer, Int) -> Unit {
    /**
     * Only page 0 is VIP; every other page index shows the SVIP list.
     */
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val vip = page == 0
        // A list that is still null, for example while loading, becomes empty, so the page renders
        // with no cards instead of failing.
        val skus = (if (vip) vipSkusState.value else svipSkusState.value) ?: emptyList()
        val selected = selectedSkuState.value
        // The labels are the values of promotionLabels, in the map's iteration order. When the
        // config, skuConfig or the map is missing, the list is empty, and SKUs without features
        // then show no tag line.
        val tags = activityConfigState.value?.skuConfig?.promotionLabels?.values?.toList() ?: emptyList()
        // A new Date() and new click lambdas are created on every recomposition of the page. With
        // no SKU selected, an empty plan code is passed, so no row is outlined unless a SKU's
        // planCode is also empty.
        ActivityScreenKt.PlanSection(
            skus, vip, selected?.planCode ?: "", selected, tags, Date(),
            { sku: ActivitySKU -> viewModel.selectSku(sku) },
            { tier: SubscriptionTier -> viewModel.switchTab(tier) },
            Modifier, composer, 0,
        )
    }
}

/**
 * The rows of PlanSection: one card per SKU, the selected one (by planCode) outlined; a click selects the SKU
 * and its tab. A SKU's features are shown, or [defaultTags] when it has none.
 */
class PlanSectionLambda(
    private val skus: List<ActivitySKU>,
    private val planCode: String?,
    private val vip: Boolean,
    @Suppress("UNUSED_PARAMETER") selectedSku: ActivitySKU?,
    private val onTabSelected: (SubscriptionTier) -> Unit,
    private val onSkuClick: (ActivitySKU) -> Unit,
    private val defaultTags: List<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are keyed by SKU id, so ids must be unique within one list, because LazyColumn
        // rejects duplicate keys. A click selects the SKU first and then switches to the tab of
        // this list (VIP for page 0, SVIP otherwise).
        scope.items(skus, key = { it.id }) { sku -> PlanRow(sku, sku.planCode == planCode) {
            onSkuClick(sku)
            onTabSelected(if (vip) SubscriptionTier.VIP else SubscriptionTier.SVIP)
        } }
    }

    @Composable
    private fun PlanRow(sku: ActivitySKU, selected: Boolean, onClick: () -> Unit) {
        // The accent colours the price, the tag line and, when the row is selected, its 2 dp
        // border; unselected rows get a 1 dp translucent white border.
        val accent = if (vip) Color(0xFFE9C46A) else Color(0xFFB388FF)
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color(0xFF1E1E24))
                .border(if (selected) 2.dp else 1.dp, if (selected) accent else Color(0x33FFFFFF), RoundedCornerShape(14.dp))
                .clickable(onClick = onClick).padding(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(sku.name, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                // The stored price is divided by 1000 before it is shown after the ¥ sign.
                Text("¥" + sku.price / 1000, color = accent, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }
            // The description line is drawn only when it is non-null and non-empty.
            sku.description?.takeIf { it.isNotEmpty() }?.let { Text(it, color = Color(0xB3FFFFFF), fontSize = 13.sp) }
            // An empty features list falls back to defaultTags in the same way as a null one.
            val tags = sku.features?.takeIf { it.isNotEmpty() } ?: defaultTags
            if (tags.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(tags.joinToString(" · "), color = accent, fontSize = 12.sp)
            }
        }
    }
}

/**
 * The Card content of ActivityScreenKt.GradientBanner: the gradient, the purchase button (its configured
 * background image under [buttonText], enabled only with a SKU selected) and the agreement link.
 */
class AgreementCard(
    private val brush: Brush,
    private val backgroundImageUrl: String?,
    @Suppress("UNUSED_PARAMETER") context: Context?,
    private val onPurchaseClick: () -> Unit,
    private val enabled: Boolean,
    private val contentColor: Long,
    private val buttonText: String,
    private val onAgreementClick: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * This lambda is built once per AgreementCard instance, so every value it shows is the one
     * passed to the constructor; new values need a new AgreementCard.
     */
    private val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().background(brush).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Without a selection, the button is grey and clickable(enabled = false) drops its
            // taps.
            Box(
                Modifier.fillMaxWidth().height(52.dp).clip(RoundedCornerShape(26.dp))
                    .background(if (enabled) Color(0xFFE9C46A) else Color(0xFF555555))
                    .clickable(enabled = enabled, onClick = onPurchaseClick),
                contentAlignment = Alignment.Center,
            ) {
                // The configured image fills the whole button, cropped, and sits underneath the
                // text; a null or empty URL leaves the plain colour.
                if (!backgroundImageUrl.isNullOrEmpty()) {
                    AsyncImage(backgroundImageUrl, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                }
                // contentColor is a packed colour value passed as a Long and reinterpreted as the
                // ULong that Color expects.
                Text(buttonText, color = Color(contentColor.toULong()), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(8.dp))
            Row {
                // The line reads "paying means you agree to" followed by the agreement title; only
                // the title (line below) is clickable.
                Text("支付即表示同意", color = Color(0x99FFFFFF), fontSize = 12.sp)
                Spacer(Modifier.width(2.dp))
                Text("《会员服务协议》", color = Color(0xFFE9C46A), fontSize = 12.sp, modifier = Modifier.clickable(onClick = onAgreementClick))
            }
        }
    }
}

/** The recorded game count under the header logo (Collect.renderIcon / Collect.Badge). */
@Composable
fun GameCountBadge(count: Int, modifier: Modifier?) {
    // A null modifier falls back to the plain Modifier.
    Text("已记录 $count 局", color = Color(0xB3FFFFFF), fontSize = 13.sp, modifier = modifier ?: Modifier)
}

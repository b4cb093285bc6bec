@file:JvmMultifileClass
@file:JvmName("ComposeUiUtils")

package unnamed

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.velvitix.pokerrecorder.network.model.activity.TabDecorationConfig

/**
 * The VIP / SVIP tab row of ActivityScreen: [selected] is the tab chosen in the view model, [progress] the
 * pager position (0 = VIP page, 1 = SVIP page) that moves the highlight while swiping; a click goes to [onTabClick].
 * The decoration configs carry no fields yet.
 */
@Composable
fun tabRow(
    selected: SubscriptionTier,
    progress: Float,
    onTabClick: (SubscriptionTier) -> Unit,
    @Suppress("UNUSED_PARAMETER") vipDecoration: TabDecorationConfig?,
    @Suppress("UNUSED_PARAMETER") svipDecoration: TabDecorationConfig?,
    modifier: Modifier?,
) {
    val highlighted = if (progress >= 0.5f || (progress == 0f && selected == SubscriptionTier.SVIP)) 1 else 0
    TabRow(selectedTabIndex = highlighted, modifier = modifier ?: Modifier, containerColor = Color.Transparent, contentColor = Color.White) {
        listOf(SubscriptionTier.VIP, SubscriptionTier.SVIP).forEachIndexed { index, tier ->
            Tab(selected = index == highlighted, onClick = { onTabClick(tier) }, text = {
                Text(tier.name, fontSize = 18.sp, fontWeight = if (index == highlighted) FontWeight.Bold else FontWeight.Normal)
            })
        }
    }
}

/**
 * HorizontalPager under the order the Java call site uses: [pageContent] is the page composable as compiled
 * (PagerScope, page, Composer, changed), e.g. PageContentLambda.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun horizontalPager(
    modifier: Modifier,
    state: PagerState,
    contentPadding: PaddingValues? = null,
    @Suppress("UNUSED_PARAMETER") pageSize: Any? = null,
    key: ((Int) -> Any)? = null,
    flingBehavior: TargetedFlingBehavior,
    reverseLayout: Boolean = false,
    @Suppress("UNUSED_PARAMETER") pageSpacing: Any? = null,
    pageContent: Any,
) {
    val content = pageContent as Function4<PagerScope, Int, androidx.compose.runtime.Composer, Int, Unit>
    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding ?: PaddingValues(),
        flingBehavior = flingBehavior,
        reverseLayout = reverseLayout,
        key = key,
    ) { page -> content(this, page, currentComposer, 0) }
}

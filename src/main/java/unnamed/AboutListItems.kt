package unnamed

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

/*
 * The pieces of the About list that PlayerCountAction kind 1 adds to its LazyColumn. The same page in
 * Kotlin is SettingsPages.AboutUsPage: sections 12 dp apart, the update check in its own row.
 */

/** LazyListScope.item with the given composable item body (a ComposableLambda over LazyItemScope). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.addItem(content: Any) = item(content = content as @Composable LazyItemScope.() -> Unit)

object AboutList {
    /** composableLambdaInstance, argument order as at the call sites: body, tracked, key. */
    fun eventDispatcher(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)

    private fun gap(key: Int, height: Int): ComposableLambda =
        composableLambdaInstance(key, false, @Composable { _: LazyItemScope -> Spacer(Modifier.height(height.dp)) })

    /** The fixed items between the sections (AboutUsPage: 12 dp apart, 16 dp page padding). */
    object PresetListItems {
        val afterLabel = gap(1, 12)
        val afterActions = gap(2, 12)
        val afterDetails = gap(3, 12)
        val footerTop = gap(4, 16)
        val footerBottom = gap(5, 16)
    }
}

/**
 * The update-check row of the About list: checks for a newer version than [version] with [updater];
 * a newer one goes to [foundVersion] and opens the page's dialog through [dialogVisible], as in
 * AboutUsPage. [subscriptionFlow] and [state] are the page's, handed in with them.
 */
class DetailsSectionContent(
    private val updater: VersionUpdater,
    private val subscriptionFlow: MutableState<Any?>,
    private val foundVersion: MutableState<Any?>,
    private val dialogVisible: MutableState<Boolean>,
    private val state: LazyListState,
    private val version: String
) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        ((@Composable { Section() }) as (Composer, Int) -> Unit).invoke(composer, changed)

    @Composable
    private fun Section() {
        val context = LocalContext.current
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color(AppColors.cardBackground.toULong()))
                .clickable {
                    // The check answers on an IO thread; the toasts go to the main thread.
                    val main = ContextCompat.getMainExecutor(context)
                    updater.checkForUpdate(version, { hasUpdate, info ->
                        if (hasUpdate && info != null) {
                            foundVersion.value = info
                            dialogVisible.value = true
                        } else main.execute { Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show() }
                    }) { main.execute { Toast.makeText(context, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show() } }
                }.padding(16.dp)
        ) {
            Text("检查更新", color = Color(AppColors.textPrimary.toULong()), fontSize = 16.sp)
        }
    }
}

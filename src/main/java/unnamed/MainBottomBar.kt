package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Style
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController

/** A bottom-bar tab: its route, label and icon. */
class TabItem(@JvmField val route: String, val label: String, val icon: ImageVector)

private val mainTabs = listOf(
    TabItem("ai_record", "AI记牌", Icons.Filled.Style),
    TabItem("membership_tab", "会员", Icons.Filled.WorkspacePremium),
    TabItem("profile", "我的", Icons.Filled.Person),
)

/**
 * The main screen's tab bar, shown only on the tab routes (MainRoutes): the sliding highlight of
 * the current tab (ScreenContentLambda kind 2) under one cell per tab. A tap switches tabs the way
 * every tab switch does (NavRouteLambda kind 1: pop to ai_record saving state, single top, restore).
 */
@Composable
fun MainBottomBar(navController: NavHostController, entry: NavBackStackEntry?, visible: Boolean) {
    if (!visible) return
    val destination = entry?.destination
    BoxWithConstraints(
        Modifier.fillMaxWidth().background(Color(AppColors.background.toULong())).navigationBarsPadding().height(64.dp)
    ) {
        ScreenContentLambda(2, mainTabs, destination).invoke(this, currentComposer, 0)
        Row(Modifier.fillMaxSize()) {
            for (tab in mainTabs) {
                val selected = destination?.hierarchy?.any { it.route == tab.route } == true
                val tint = Color((if (selected) AppColors.accent else AppColors.muted).toULong())
                Column(
                    Modifier.weight(1f).fillMaxHeight().clickable { navController.navigate(tab.route) { NavRouteLambda(1).invoke(this) } },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(tab.icon, tab.label, tint = tint)
                    Text(tab.label, color = tint, fontSize = 11.sp)
                }
            }
        }
    }
}

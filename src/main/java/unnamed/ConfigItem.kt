package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** One row of the about page's document list: its icon, its title and what a tap opens. */
data class ConfigItem(val icon: ImageVector, val title: String, val onClick: () -> Unit)

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One row of the profile menu (MenuItemRow reads the fields). Colours are packed Color values; a null
 * backgroundColor takes the surface colour. A drawable iconRes wins over the vector icon.
 */
data class MenuItem(
    @JvmField val title: String,
    @JvmField val icon: ImageVector? = null,
    @JvmField val iconRes: Int? = null,
    @JvmField val iconTint: Long = AppColors.textColor,
    @JvmField val titleColor: Long = AppColors.textPrimary,
    @JvmField val backgroundColor: Long? = null,
    @JvmField val trailing: (@Composable () -> Unit)? = null,
    @JvmField val showArrow: Boolean = true,
    @JvmField val arrowTint: Long = AppColors.hintText,
    @JvmField val onClick: () -> Unit,
)

package unnamed

/**
 * The app palette under the names the purchase dialogs use for it (packed colours): the same dark theme as
 * AppColors, a surface card with an outline border and the gold accent.
 */
object AppPalette {
    @JvmField val accent: Long = AppColors.accent
    @JvmField val onAccent: Long = AppColors.onAccent
    @JvmField val surface: Long = AppColors.cardBackground
    @JvmField val outline: Long = AppColors.outline
    @JvmField val cardBorder: Long = AppColors.outline
    @JvmField val textSecondary: Long = AppColors.secondaryText
}

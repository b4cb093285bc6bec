package unnamed;

/**
 * Colours of the AI-record setup cards, taken from the app theme in AppColors (packed Compose
 * Color values, read as long).
 */
public final class Palette {
    public static final long TEXT_DEFAULT = AppColors.textColor;
    public static final long TEXT_SECONDARY = AppColors.secondaryText;
    /** Progress track; callers draw it at 20 % alpha. */
    public static final long TRACK = AppColors.primary;
    /** Content colour on the primary button. */
    public static final long BUTTON_CONTENT = AppColors.onPrimary;
    public static final long BORDER_COLOR = AppColors.outline;
    public static final long ACCENT = AppColors.accent;

    private Palette() {
    }
}

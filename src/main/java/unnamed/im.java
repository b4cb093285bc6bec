package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Theme colours of the purchase and tip screens, as packed Compose Color values, under the short
 * names the screens read them by. Brand colours come from AppColors.
 */
public final class im {
    /** primary */
    public static final long a = AppColors.primary;
    /** tip text */
    public static final long d = AppColors.textColor;
    /** brand accent: buttons, emphasis, plain card text */
    public static final long f = AppColors.accent;
    /** secondary text */
    public static final long h = AppColors.secondaryText;
    /** card border */
    public static final long j = AppColors.outline;
    /** content on the accent colour */
    public static final long k = AppColors.onAccent;
    /** VIP card container */
    public static final long n = ColorKt.Color(0xFF2B2F36L);
    /** VIP card border */
    public static final long q = ColorKt.Color(0xFFE5C07BL);
    /** VIP secondary text */
    public static final long r = ColorKt.Color(0xFFC9CDD4L);
    /** link text */
    public static final long w = AppColors.primary;
    /** selected highlight */
    public static final long x = AppColors.highlight;

    private im() {
    }
}

package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * App theme colours (dark theme on the #141414 window) as packed Compose Color values: Java
 * reads them as long, Kotlin wraps them in Color(...). The one-letter fields are the names some screens read the same colours under.
 */
public final class AppColors {
    public static final long primary = ColorKt.Color(0xFFFFB800L);
    public static final long onPrimary = ColorKt.Color(0xFF141414L);
    public static final long accent = ColorKt.Color(0xFFFFC53DL);
    public static final long accentColor = ColorKt.Color(0xFFFFFFFFL);
    public static final long onAccent = ColorKt.Color(0xFF141414L);
    public static final long highlight = ColorKt.Color(0xFFFF7A45L);
    public static final long background = ColorKt.Color(0xFF141414L);
    public static final long cardBackground = ColorKt.Color(0xFF1F1F1FL);
    public static final long secondaryContainer = ColorKt.Color(0xFF2A2A2AL);
    public static final long outline = ColorKt.Color(0xFF3A3A3AL);
    public static final long scrim = ColorKt.Color(0x99000000L);
    public static final long textPrimary = ColorKt.Color(0xFFFFFFFFL);
    public static final long primaryText = textPrimary;
    public static final long titleText = textPrimary;
    public static final long TITLE = textPrimary;
    public static final long textColor = ColorKt.Color(0xFFE6E6E6L);
    public static final long labelColor = ColorKt.Color(0xFFBFBFBFL);
    public static final long secondaryText = ColorKt.Color(0xFFA6A6A6L);
    public static final long muted = ColorKt.Color(0xFF8C8C8CL);
    public static final long mutedText = muted;
    public static final long hintText = ColorKt.Color(0xFF737373L);
    public static final long HINT = hintText;
    public static final long WARNING = ColorKt.Color(0xFFFF4D4FL);
    public static final long BORDER = outline;
    public static final long darkContainer = ColorKt.Color(0xFF262626L);
    public static final long darkBorder = ColorKt.Color(0xFF404040L);
    public static final long buttonContainer = ColorKt.Color(0x1AFFFFFFL);
    public static final long buttonBorder = ColorKt.Color(0x4DFFFFFFL);
    public static final long a = primary;
    public static final long e = secondaryContainer;
    public static final long g = primary;
    public static final long i = textPrimary;
    public static final long l = textPrimary;
    /** Read and then unused by the product card (a leftover of the colour lookup). */
    public static final int flags = 0;

    private AppColors() {
    }
}

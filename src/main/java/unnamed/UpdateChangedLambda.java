/*
 * Two-argument callback that stores the arguments of one $icon.a call. When invoked with a
 * composer, it replays them into $icon.a, passes $changed through cS.ai(changed | 1) and $default
 * unchanged, and returns cF0.a.
 */
package unnamed;

public final class UpdateChangedLambda extends YT implements JL {
    public final F50 $colors;
    public final float $contentPaddingEnd;
    public final float $contentPaddingStart;
    public final int $default;
    public final boolean $enabled;
    public final jb0 $icon;
    public final G40 $iconAlignment;
    public final Kr0 $iconContentGap;
    public final boolean $isActive;
    public final Qz0 $itemTextStyle;
    public final int $changed;

    public UpdateChangedLambda(jb0 icon, boolean enabled, boolean isActive, F50 colors, G40 iconAlignment, Qz0 itemTextStyle, Kr0 iconContentGap, float contentPaddingStart, float contentPaddingEnd, int changed, int defaultFlags) {
        super(2);
        this.$icon = icon;
        this.$enabled = enabled;
        this.$isActive = isActive;
        this.$colors = colors;
        this.$iconAlignment = iconAlignment;
        this.$itemTextStyle = itemTextStyle;
        this.$iconContentGap = iconContentGap;
        this.$contentPaddingStart = contentPaddingStart;
        this.$contentPaddingEnd = contentPaddingEnd;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ep composer = (ep) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set before cS.ai runs; for example, $changed 4 becomes 5 before that call.
        int updatedChanged = cS.ai(this.$changed | 1);
        int defaultFlags = this.$default;
        // The composer is the ninth argument, after the eight captured values, and is followed by
        // the updated changed flags and $default.
        this.$icon.a(this.$enabled, this.$isActive, this.$colors, this.$iconAlignment, this.$itemTextStyle, this.$iconContentGap, this.$contentPaddingStart, this.$contentPaddingEnd, composer, updatedChanged, defaultFlags);
        return cF0.a;
    }
}

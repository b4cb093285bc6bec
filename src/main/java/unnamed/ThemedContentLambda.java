/*
 * Composable content lambda that takes a Composer and change flags. When the low two bits of the
 * flags are 2 and the composer is skipping, it skips to the group end. Otherwise it picks the
 * enabled or disabled color from $colors and provides it as the local content color while
 * composing $content inside that scope. It always returns Unit.
 */
package unnamed;

public final class ThemedContentLambda extends ArityLambda implements SuspendFunction2 {
    public final ComposeHolder2 $colors;
    public final ComposableLambda4 $content;
    public final boolean $enabled;

    public ThemedContentLambda(ComposeHolder2 colors, boolean enabled, ComposableLambda4 content) {
        super(2);
        this.$colors = colors;
        this.$enabled = enabled;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(1264683960);
            composer.end(false);
            ProvidableLocal localContentColor = ThemeHolder.localContentColor;
            // The color is read again on each invocation. For example, with $enabled false,
            // disabledColor is provided to $content.
            long color = this.$enabled ? this.$colors.enabledColor : this.$colors.disabledColor;
            DrawableLoader.load(localContentColor.provides(new Color2(color)), EnumEntriesFactory.create(-1728894036, new ContentLambda(this.$content, 6, (byte) 0), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one text call so the composer can run it again. invoke casts the first
 * argument to the composer and unboxes the changed count without using it. It then forwards the
 * stored text, Modifier2, TextStyleSpec and line settings to ComposeUtils3.showText.
 */
package unnamed;

public final class ContentInvoker extends ArityLambda implements TwoArgFunction
{
    public final String text;
    public final Modifier2 style;
    public final TextStyleSpec modifier;
    public final int minLines;
    public final boolean softWrap;
    public final int maxLines;
    public final int overflow;
    public final int flags;
    
    public ContentInvoker(final String text, final Modifier2 style, final TextStyleSpec modifier, final int minLines, final boolean softWrap, final int maxLines, final int overflow, final int flags) {
        super(2);
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object changed) {
        final UiComposer composer = (UiComposer)o;
        ((Number)changed).intValue();
        // Bit 1 is ORed into the stored flags before IdGenerator.adjustFlags, so the call always
        // sees that bit set. For example, stored flags 4 become 5 before adjustment.
        final int forcedBit = 1;
        final int changedFlags = IdGenerator.adjustFlags(this.flags | forcedBit);
        final boolean softWrap = this.softWrap;
        final int maxLines = this.maxLines;
        ComposeUtils3.showText(this.text, this.style, this.modifier, this.minLines, softWrap, maxLines, this.overflow, composer, changedFlags);
        return VoidResult.INSTANCE;
    }
}

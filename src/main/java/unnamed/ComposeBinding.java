/*
 * Replays a text render call with stored arguments when invoked with a Composer. Mode 0 calls
 * CollectionUtils.render and any other mode calls renderAlt. The integer second argument is
 * unboxed but has no effect.
 */
package unnamed;

public final class ComposeBinding implements Function2 {
    public final Modifier2 state;
    public final TextStyleSpec modifier;
    public final HighlightedText owner;
    public final int mode;
    public final int flags;

    /**
     * The fourth argument is the flags value and the fifth is the mode, the reverse of their field
     * order.
     */
    public ComposeBinding(HighlightedText owner, Modifier2 state, TextStyleSpec modifier, int i, int i2) {
        this.mode = i2;
        this.owner = owner;
        this.state = state;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                HighlightedText highlightedText = this.owner;
                Modifier2 modifier2 = this.state;
                TextStyleSpec textStyleSpec = this.modifier;
                // Bit 0 is forced on in flags before IdGenerator.nextFlags derives the value
                // passed on, so stored flags of 4 are handed to nextFlags as 5.
                CollectionUtils.render(highlightedText, modifier2, textStyleSpec, composer, IdGenerator.nextFlags(this.flags | 1));
                break;
            default:
                HighlightedText highlightedText2 = this.owner;
                Modifier2 modifier3 = this.state;
                TextStyleSpec textStyleSpec2 = this.modifier;
                CollectionUtils.renderAlt(highlightedText2, modifier3, textStyleSpec2, composer, IdGenerator.nextFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}

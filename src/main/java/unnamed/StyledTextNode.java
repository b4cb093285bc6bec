/*
 * Node built on StyledNodeBase from enabled, label and onClick arguments that also publishes
 * content under the Text semantics key.
 */
package unnamed;

public final class StyledTextNode extends StyledNodeBase {
    public TextContent content;

    /**
     * Writes whatever content holds at the moment applyTo runs through the setter of
     * SemanticsActionKeys.Text.
     */
    @Override
    public final void applyTo(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        TextContent textContent = this.content;
        KProperty[] properties = SemanticsActions.properties;
        SemanticsPropertyAccessor key = SemanticsActionKeys.Text;
        KProperty property = SemanticsActions.properties[23];
        key.set(semanticsPropertyReceiver, textContent);
    }

    public StyledTextNode(ComposeExtra paintCache, StyledOwner styledOwner, boolean enabled, String label, StyleSource analyticState, Function0 onClick) {
        super(paintCache, styledOwner, enabled, label, analyticState, onClick);
    }
}

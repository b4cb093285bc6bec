/*
 * A modifier node for stylus hover icons. It reports event types 3 and 4 as handled and no others.
 * applyFocus writes the given icon into the PointerIconState found through a composition local,
 * and does nothing when that local gives null.
 */
package unnamed;

public final class PointerIconNode extends FocusableNode {
    @Override
    public final boolean isKeyHandled(int type) {
        if (type == 3||type == 4) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getTypeName() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    @Override
    public final void applyFocus(PointerIcon2 icon) {
        PointerIconProvider provider = (PointerIconProvider) RecorderUiUtils.readCompositionLocal(this, PointerIconKeysHolder.iconServiceKey);
        if (provider != null) {
            ((PointerIconState) provider).icon = icon;
        }
    }
    public PointerIconNode(PointerIconType iconType, NodeDelegate delegate) {
        super(iconType, delegate);
    }
}

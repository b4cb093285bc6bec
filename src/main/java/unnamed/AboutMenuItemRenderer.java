/*
 * Two-argument callback that draws one menu row with the stored item and position flags, given a
 * composer and an Integer change value.
 */
package unnamed;

public final class AboutMenuItemRenderer implements SuspendFunction2 {
    public final AboutMenuItem item;
    public final boolean isFirst;
    public final boolean isLast;
    public final boolean showDivider;

    public AboutMenuItemRenderer(AboutMenuItem item, boolean isFirst, boolean isLast, boolean showDivider, int defaults) {
        this.item = item;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.showDivider = showDivider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        DrawableLoader.aboutMenuItemRow(this.item, this.isFirst, this.isLast, this.showDivider, composer, IdGenerator.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}

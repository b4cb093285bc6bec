/*
 * Zero-argument action that captures every placement input at construction and, when run, places
 * one measured item through the layout owner.
 */
package unnamed;

public final class DeferredLayoutAction extends ArityLambda implements NoArgFunction {
    public final LayoutOwner owner;
    public final ItemConstraints constraints;
    public final OaidHolderType measurable;
    public final long timeMillis;
    public final ColorValue color;
    public final int lineCount;
    public final boolean clip;
    public final float radius;
    public final boolean enabled;

    public DeferredLayoutAction(LayoutOwner owner, ItemConstraints constraints, OaidHolderType measurable, long timeMillis, ColorValue color, int lineCount, boolean clip, float radius, boolean enabled) {
        super(0);
        this.owner = owner;
        this.constraints = constraints;
        this.measurable = measurable;
        this.timeMillis = timeMillis;
        this.color = color;
        this.lineCount = lineCount;
        this.clip = clip;
        this.radius = radius;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The constraints passed on are derived from the base constraints and the item's own
        // index, rather than used as given.
        int index = this.measurable.index();
        ItemConstraints itemConstraints = IdGenerator.offset(this.constraints, index);
        LayoutOwner layoutOwner = this.owner;
        int lines = this.lineCount;
        boolean clipped = this.clip;
        // The other captured values (time, colour, line count, clip, radius and enabled) go to
        // placeItem unchanged, and the action always returns the unit value.
        layoutOwner.placeItem(itemConstraints, this.measurable, this.timeMillis, this.color, lines, clipped, this.radius, this.enabled);
        return UnitValue.INSTANCE;
    }
}

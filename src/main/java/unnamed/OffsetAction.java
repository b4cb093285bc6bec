/*
 * Places the measured target at the negated offset along one axis: x when mode is 0, y for any
 * other mode. For example, offset 12 places it at (-12, 0) in mode 0 and at (0, -12) otherwise.
 */
package unnamed;

public final class OffsetAction extends ArityLambda implements Function1 {

    public final int mode;
    public final Placeable target;
    public final int offset;

    public OffsetAction(int offset, int mode, Placeable target) {
        // Declares an arity of one, matching the single placement scope that invoke receives.
        super(1);
        this.mode = mode;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.mode) {
            case 0: {
                PlacementScope placementScope = (PlacementScope) scope;
                int x = -this.offset;
                PlacementScope.place(placementScope, this.target, x, 0);
                return Unit.INSTANCE;
            }
            default: {
                PlacementScope placementScope = (PlacementScope) scope;
                int y = -this.offset;
                PlacementScope.place(placementScope, this.target, 0, y);
                return Unit.INSTANCE;
            }
        }
    }
}

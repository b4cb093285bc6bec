/*
 * Action that sets the captured visibility state's visible value to false and returns the unit
 * value; mode does not change the outcome.
 */
package unnamed;

public final class SetFalseAction implements Action0 {
    public final int mode;
    public final VisibilityState state;

    public SetFalseAction(VisibilityState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.visible.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            default:
                this.state.visible.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}

/*
 * Function0 that runs two stored actions in order, first and then second, and returns Unit.
 */
package unnamed;

public final class SequentialAction implements Function0 {
    public final int mode;
    public final Function0 first;
    public final Function0 second;

    /**
     * The arguments map runtime to first, on to second and side to mode.
     */
    public SequentialAction(Function0 runtime, Function0 on, int side) {
        this.mode = side;
        this.first = runtime;
        this.second = on;
    }

    @Override
    public Object invoke() {

        // Modes 0, 1 and 2 behave the same and call second unconditionally, so second must be
        // non-null for them. Any other mode runs first and then runs second only if it is
        // non-null.
        switch (mode) {
            case 0:

                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 1:

                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 2:

                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            default:

                first.invoke();
                Function0 m = second;
                if (m != null) {
                    m.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}

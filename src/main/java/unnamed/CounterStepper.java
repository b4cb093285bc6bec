/*
 * Moves one of two int counters up or down by one. kind 0 changes the z field of an ep target, and
 * any other kind changes the count of a CounterHolder target.
 */
package unnamed;

public final class CounterStepper {
    /**
     * The target must match the type that kind selects, or each call fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CounterStepper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((ep) this.target).z--;
                return;
            default:
                ((CounterHolder) this.target).count--;
                return;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((ep) this.target).z++;
                return;
            default:
                ((CounterHolder) this.target).count++;
                return;
        }
    }
}

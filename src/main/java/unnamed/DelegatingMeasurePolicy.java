/*
 * Answers each of the four inset queries by forwarding it to whichever EdgeInsets is currently
 * held in a mutable value, so replacing the held value changes every later answer without
 * replacing this object.
 */
package unnamed;

public final class DelegatingMeasurePolicy implements EdgeInsets {
    public final MutableValue policyState;

    public DelegatingMeasurePolicy(V8 source) {
        super();
        // The source must also be an EdgeInsets, because every getter casts the held value to that
        // type.
        this.policyState = androidx.compose.runtime.d.j(source);
    }

    @Override
    public final int getTop(Density density) {
        return ((EdgeInsets)this.policyState.getValue()).getTop(density);
    }

    @Override
    public final int getBottom(Density density) {
        return ((EdgeInsets)this.policyState.getValue()).getBottom(density);
    }

    @Override
    public final int getLeft(Density density, Timeout direction) {
        return ((EdgeInsets)this.policyState.getValue()).getLeft(density, direction);
    }

    @Override
    public final int getRight(Density density, Timeout direction) {
        return ((EdgeInsets)this.policyState.getValue()).getRight(density, direction);
    }
}

/*
 * Holds the current and next block constraints plus a stack of markers, none of which can be
 * reassigned, and compares instances by the value of all three.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintsState {
    public final BlockConstraints currentConstraints;
    public final BlockConstraints nextConstraints;
    public final ArrayList markersStack;

    /**
     * Each argument is checked non-null through Intrinsics.r before assignment, and the markers
     * list is stored as given, so later changes to that list show up in equals and hashCode.
     */
    public ConstraintsState(BlockConstraints currentConstraints, BlockConstraints nextConstraints, ArrayList markersStack) {
        Intrinsics.r(currentConstraints, "currentConstraints");
        Intrinsics.r(nextConstraints, "nextConstraints");
        Intrinsics.r(markersStack, "markersStack");
        this.currentConstraints = currentConstraints;
        this.nextConstraints = nextConstraints;
        this.markersStack = markersStack;
    }

    @Override
    public final boolean equals(Object o) {
        ConstraintsState other;
        if(o instanceof ConstraintsState) {
            other = (ConstraintsState)o;
        }
        else {
            other = null;
        }

        return other != null && Intrinsics.i(this.currentConstraints, other.currentConstraints) && Intrinsics.i(this.nextConstraints, other.nextConstraints) && Intrinsics.i(this.markersStack, other.markersStack);
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with multiplier 37. For example, hashes 1, 2 and 3 give
        // (1*37+2)*37+3 = 1446.
        return (((this.currentConstraints.hashCode() * 37) + this.nextConstraints.hashCode()) * 37) + this.markersStack.hashCode();
    }
}

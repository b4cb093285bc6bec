/*
 * An immutable value holding three layout and update settings. Field-wise equals, hashCode and
 * toString make equal configurations compare, hash and print alike.
 */
package unnamed;

public final class LayoutConfig {
    public final boolean canDismissOnBackgroundTap;
    public final double secondaryButtonWidthRatio;
    public final boolean forceUpdate;

    public LayoutConfig(boolean z, double d, boolean z2) {
        this.canDismissOnBackgroundTap = z;
        this.secondaryButtonWidthRatio = d;
        this.forceUpdate = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutConfig)) {
            return false;
        }
        LayoutConfig layoutConfig = (LayoutConfig) obj;
        if (this.canDismissOnBackgroundTap != layoutConfig.canDismissOnBackgroundTap) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.secondaryButtonWidthRatio, layoutConfig.secondaryButtonWidthRatio) != 0) {
            return false;
        }
        return this.forceUpdate == layoutConfig.forceUpdate;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with multiplier 31, as (h1*31 + h2)*31 + h3, using the same
        // fields that equals compares.
        int e = (Boolean.hashCode(this.canDismissOnBackgroundTap) * 31 + Double.hashCode(this.secondaryButtonWidthRatio)) * 31;
        return Boolean.hashCode(this.forceUpdate) + e;
    }

    @Override
    public final String toString() {
        boolean z = this.canDismissOnBackgroundTap;
        double d = this.secondaryButtonWidthRatio;
        // The output looks like LayoutConfig(canDismissOnBackgroundTap=true,
        // secondaryButtonWidthRatio=0.5, forceUpdate=false).
        StringBuilder sb = new StringBuilder("LayoutConfig(canDismissOnBackgroundTap=");
        sb.append(z);
        sb.append(", secondaryButtonWidthRatio=");
        sb.append(d);
        sb.append(", forceUpdate=");
        sb.append(this.forceUpdate);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Immutable value of an anchor point and an enabled flag, with field-by-field equality, hashing
 * and text form.
 */
package unnamed;

/**
 * Window centre as fractions of the display (0..1 on each axis). While enabled it decides the
 * window's position after every screen change.
 */
public final class RelativeAnchor {
    public final double anchorX;
    public final double anchorY;
    public final boolean enabled;

    public RelativeAnchor(double anchorX, double anchorY, boolean enabled) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RelativeAnchor)) {
            return false;
        }
        RelativeAnchor other = (RelativeAnchor) obj;
        // Double.compare rather than == treats NaN as equal to itself and 0.0 as unequal to -0.0,
        // which keeps equals consistent with Double.hashCode.
        return Double.compare(other.anchorX, this.anchorX) == 0 && Double.compare(other.anchorY, this.anchorY) == 0 && other.enabled == this.enabled;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with multiplier 31, so swapping anchorX and anchorY usually
        // changes the result.
        return (Double.hashCode(this.anchorX) * 31 + Double.hashCode(this.anchorY)) * 31 + Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        return "RelativeAnchor(anchorX=" + this.anchorX + ", anchorY=" + this.anchorY + ", enabled=" + this.enabled + ")";
    }
}

/*
 * Immutable value holding a center point, an integer area, a radius, an integer threshold and a
 * PixelBox bounds, with equals, hashCode and toString that cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class Boundary {
    public final int area;
    public final PixelBox bounds;
    public final double centerX;
    public final double centerY;
    public final double radius;
    public final int threshold;

    public Boundary(double centerX, double centerY, int area, double radius, int threshold, PixelBox bounds) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.area = area;
        this.radius = radius;
        this.threshold = threshold;
        this.bounds = bounds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Boundary)) {
            return false;
        }
        Boundary boundary = (Boundary) obj;
        // Double.compare instead of == makes NaN equal to NaN and keeps 0.0 and -0.0 distinct,
        // which matches how Double.hashCode treats them, so equal objects hash alike.
        if (Double.compare(this.centerX, boundary.centerX) != 0) {
            return false;
        }
        if (Double.compare(this.centerY, boundary.centerY) != 0) {
            return false;
        }
        if (this.area != boundary.area) {
            return false;
        }
        if (Double.compare(this.radius, boundary.radius) != 0) {
            return false;
        }
        if (this.threshold != boundary.threshold) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bounds, boundary.bounds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the centerX hash times 31, then folds in centerY, area, radius and threshold
        // with multiplier 31, in the same order equals checks them, and adds the bounds hash last;
        // bounds must be non-null or this throws NullPointerException.
        return this.bounds.hashCode() + HashMixer.mixInt(this.threshold, HttpStatusFormatter.mixDouble(HashMixer.mixInt(this.area, HttpStatusFormatter.mixDouble(Double.hashCode(this.centerX) * 31, 31, this.centerY), 31), 31, this.radius), 31);
    }

    @Override
    public final String toString() {
        return "Boundary(centerX=" + this.centerX + ", centerY=" + this.centerY + ", area=" + this.area + ", radius=" + this.radius + ", threshold=" + this.threshold + ", bounds=" + this.bounds + ")";
    }
}

/*
 * Immutable value holding three points, (x1, y1), (x2, y2) and (x3, y3), and passing 2 to the yd0
 * superclass. equals compares the six coordinates one by one, hashCode folds them in the same
 * order, and toString prints them under the label CurveTo.
 */
package unnamed;

public final class CubicCurveTo extends yd0 {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CubicCurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CubicCurveTo)) {
            return false;
        }
        CubicCurveTo cubicCurveTo = (CubicCurveTo) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which == would not. So
        // two curves holding NaN in the same place are equal.
        return Float.compare(this.x1, cubicCurveTo.x1) == 0 && Float.compare(this.y1, cubicCurveTo.y1) == 0 && Float.compare(this.x2, cubicCurveTo.x2) == 0 && Float.compare(this.y2, cubicCurveTo.y2) == 0 && Float.compare(this.x3, cubicCurveTo.x3) == 0 && Float.compare(this.y3, cubicCurveTo.y3) == 0;
    }

    public final int hashCode() {
        // x1's hash times 31 goes through px.a once each for y1, x2, y2 and x3, and y3's hash is
        // added last, so swapping any two coordinates usually changes the result.
        return Float.hashCode(this.y3) + px.a(px.a(px.a(px.a(Float.hashCode(this.x1) * 31, 31, this.y1), 31, this.x2), 31, this.y2), 31, this.x3);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("CurveTo(x1=").append(this.x1).append(", y1=").append(this.y1)
                .append(", x2=").append(this.x2).append(", y2=").append(this.y2)
                .append(", x3=").append(this.x3).append(", y3=");
        return nm.m(builder, this.y3, ')');
    }
}

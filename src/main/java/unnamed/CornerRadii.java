/*
 * Holds one RectMeasurer per corner of a shape. The constructor takes them clockwise from
 * top-left: top-left, top-right, bottom-right, bottom-left. Swapping two arguments mirrors the
 * corners. ZERO_CORNER_SIZE is a shared j0 built from 0.0f.
 */
package unnamed;

public final class CornerRadii {
    public static final j0 ZERO_CORNER_SIZE = new j0(0.0f);
    public final RectMeasurer cornerBottomLeft;
    public final RectMeasurer cornerBottomRight;
    public final RectMeasurer cornerTopLeft;
    public final RectMeasurer cornerTopRight;

    public CornerRadii(RectMeasurer topLeft, RectMeasurer topRight, RectMeasurer bottomRight, RectMeasurer bottomLeft) {
        this.cornerTopLeft = topLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomRight = bottomRight;
        this.cornerBottomLeft = bottomLeft;
    }
}

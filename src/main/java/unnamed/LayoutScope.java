/*
 * Drawing interface whose abstract operations take fully resolved arguments, plus static helpers
 * that fill in defaults before delegating. Each helper reads a bit mask in which a set bit
 * replaces one argument with a fixed default, such as offset 0, alpha 1, style PF.a, or the area
 * left between the offset and getSize(). Sizes, offsets and centers are longs packing two floats,
 * which minusOffset combines. getSize and getCenter both derive from getDrawContext().D().
 */
package unnamed;

public interface LayoutScope extends hx {
    /**
     * Bit 16 selects cap 0, and without it the cap is 1; the passed width is always used.
     */
    static void drawCircleStrokeDefault(LayoutScope layoutScope, long color, long start, long end, float width, int mask) {
        layoutScope.drawCircleStroke(color, start, end, width, (mask & 16) != 0 ? 0 : 1);
    }

    /**
     * The offset is always 0L; bit 4 makes the size the whole getSize() area, and bit 64 picks
     * mode 3 over 0.
     */
    static void drawRectFillDefault(LayoutScope layoutScope, long color, long size, int mask) {
        layoutScope.drawRectFill(color, 0L, (mask & 4) != 0 ? minusOffset(layoutScope.getSize(), 0L) : size, (mask & 64) != 0 ? 3 : 0);
    }

    static void drawImageDefault(xU target, Yg brush, long offset, long size, long radius, rB style, int mask) {
        long topLeft = (mask & 2) != 0 ? 0L : offset;
        // Computed after topLeft so that a defaulted size fills from the resolved offset; the size
        // comes from target.a, and alpha is fixed at 1.
        long resolvedSize = (mask & 4) != 0 ? minusOffset(target.a.getSize(), topLeft) : size;
        target.e(brush, topLeft, resolvedSize, radius, 1.0f, (mask & 32) != 0 ? PF.a : style);
    }

    static void drawLayoutDefault(LayoutScope layoutScope, u7 image, long size, long targetSize, float alpha, Yf colorFilter, int quality, int mask) {
        long resolvedSize;
        float resolvedAlpha;
        // Bit 16 reuses size as the target size, otherwise targetSize is used; bit 512 forces
        // quality 1, and the offset is always 0L.
        if ((mask & 16) != 0) {
            resolvedSize = size;
        } else {
            resolvedSize = targetSize;
        }
        if ((mask & 32) != 0) {
            resolvedAlpha = 1.0f;
        } else {
            resolvedAlpha = alpha;
        }
        layoutScope.drawLayout(image, 0L, size, resolvedSize, resolvedAlpha, colorFilter, (mask & 512) != 0 ? 1 : quality);
    }

    static void drawPatternDefault(LayoutScope layoutScope, Yg brush, long offset, long size, float alpha, rB style, int mask) {
        long topLeft;
        float resolvedAlpha;
        long resolvedSize;
        if ((mask & 2) != 0) {
            topLeft = 0;
        } else {
            topLeft = offset;
        }
        if ((mask & 8) != 0) {
            resolvedAlpha = 1.0f;
        } else {
            resolvedAlpha = alpha;
        }
        // The size uses the already resolved topLeft: size (100, 80) with offset (20, 10) gives
        // (80, 70).
        if ((mask & 4) != 0) {
            resolvedSize = minusOffset(layoutScope.getSize(), topLeft);
        } else {
            resolvedSize = size;
        }
        layoutScope.drawPattern(brush, topLeft, resolvedSize, resolvedAlpha, (mask & 16) != 0 ? PF.a : style);
    }

    static void drawPathDefault(LayoutScope layoutScope, M7 path, long color, zw0 style, int mask) {
        layoutScope.drawPath(path, color, (mask & 8) != 0 ? PF.a : style);
    }

    static void drawFloatDefault(LayoutScope layoutScope, long color, float radius, long center, int mask) {
        layoutScope.drawFloat(radius, color, (mask & 4) != 0 ? layoutScope.getCenter() : center);
    }

    static void drawRectangleDefault(LayoutScope layoutScope, long color, long offset, long size, long corner, rB style, int mask) {
        // The offset is reset first, so the size that bit 4 computes is measured from 0 and covers
        // the full area.
        if ((mask & 2) != 0) {
            offset = 0L;
        }
        layoutScope.drawRectangle(color, offset, (mask & 4) != 0 ? minusOffset(layoutScope.getSize(), offset) : size, corner, (mask & 16) != 0 ? PF.a : style);
    }

    static void drawPointsDefault(LayoutScope layoutScope, cd0 points, Yg brush, float alpha, zw0 style, int mask) {
        // Bit 4 gives alpha 1, bit 8 gives style PF.a, and bit 32 gives mode 3 instead of 0.
        layoutScope.drawPoints(points, brush, (mask & 4) != 0 ? 1.0f : alpha, (mask & 8) != 0 ? PF.a : style, (mask & 32) != 0 ? 3 : 0);
    }

    // Both values pack two floats: the first in the high 32 bits, the second in the low 32 bits.
    static long minusOffset(long size, long offset) {
        float width = Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (offset >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL)) - Float.intBitsToFloat((int) (offset & 0xffffffffL));
        // The low half is masked so that a negative height's sign extension cannot overwrite the
        // width bits; for example, (100, 50) minus (10, 5) packs (90, 45).
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    mK0 getDrawContext();

    void drawArc(long color, float startAngle, float sweepAngle, long offset, long size, rB style);

    void drawCircleStroke(long color, long start, long end, float width, int cap);

    void drawFloat(float radius, long color, long center);

    void drawLayout(u7 image, long offset, long size, long targetSize, float alpha, Yf colorFilter, int quality);

    void drawPath(M7 path, long color, rB style);

    void drawPattern(Yg brush, long offset, long size, float alpha, rB style);

    void drawPoints(cd0 points, Yg brush, float alpha, rB style, int mode);

    void drawRectFill(long color, long offset, long size, int mode);

    void drawRectangle(long color, long offset, long size, long corner, rB style);

    default long getCenter() {
        return eT.A(getDrawContext().D());
    }

    default long getSize() {
        return getDrawContext().D();
    }

    hU getLayoutDirection();
}

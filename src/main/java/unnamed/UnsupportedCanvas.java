/*
 * Singleton CanvasLike in which every operation, from clipping and each draw call to path
 * building, transforms, save, restore and close, throws UnsupportedOperationException without
 * looking at its arguments. It keeps no state and records nothing, so it fits only where a
 * CanvasLike must exist but is never drawn on; any call to it fails at once.
 */
package unnamed;

public final class UnsupportedCanvas implements CanvasLike {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int mode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void close() {
        // close throws too, so code that closes canvases in a finally block will raise this
        // exception from there.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float start, float sweep, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawBitmap(RasterImage image) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(float radius, long center, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImage(RasterImage image, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(long start, long end, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawOval(FillBrush brush, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(ShapePath path, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPie(float left, float top, float right, float bottom, float start, float sweep, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawVertices(FillBrush brush, long first, long second, long third, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void lineTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rotate() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        // There is no save stack: save, saveLayer and restore all throw regardless of pairing.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void saveLayer() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void transform(float[] matrix) {
        // The matrix array is never read, so even a null or wrongly sized array yields the same
        // exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(float dx, float dy) {
        throw new UnsupportedOperationException();
    }
}

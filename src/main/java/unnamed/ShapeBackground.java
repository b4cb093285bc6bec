/*
 * Draws a color and, if set, a brush behind content. When shape is Nk0.a both go straight through
 * qB.F and qB.ao with no outline; otherwise they are drawn inside the shape's outline. That
 * outline is cached with the canvas size, layout direction and shape it was built for, and is
 * rebuilt only when one of them changes. J drops the cache, and a rebuild runs a V1 callback
 * through O5.J, after which M takes and clears tmpOutline.
 */
package unnamed;

public final class ShapeBackground extends I40 implements pB, v90 {
    public long color;
    public Yg brush;
    public float alpha;
    public Kr0 shape;
    public long lastSize;
    public hU lastLayoutDirection;
    public bT lastOutline;
    public Kr0 lastShape;
    public bT tmpOutline;

    @Override
    public final void J() {
        // Resets every cache key and the cached outline before calling iK0.C(this), so no outline
        // from earlier state is carried over.
        this.lastSize = 9205357640488583168L;
        this.lastLayoutDirection = null;
        this.lastOutline = null;
        this.lastShape = null;
        iK0.C(this);
    }

    @Override
    public final void M(xU scope) {
        if (this.shape == Nk0.a) {
            // The color is drawn only when gm.c reports it differs from gm.h; the same check
            // guards the outline fill below.
            if (!gm.c(this.color, gm.h)) {
                qB.F(scope, this.color, 0L, 126);
            }
            Yg brush = this.brush;
            if (brush != null) {
                qB.ao(scope, brush, 0L, 0L, this.alpha, null, 118);
            }
        } else {
            qB drawContext = scope.a;
            bT outline;
            // Reuse needs all three keys to match: canvas size, layout direction and shape.
            if (Xs0.a(drawContext.d(), this.lastSize) && scope.getLayoutDirection() == this.lastLayoutDirection && FR.i(this.lastShape, this.shape)) {
                outline = this.lastOutline;
                FR.o(outline);
            } else {
                O5.J(this, new V1(6, this, scope));
                outline = this.tmpOutline;
                // tmpOutline is cleared once taken, so it holds the outline only between the
                // callback and this read.
                this.tmpOutline = null;
            }
            // The keys are refreshed on both paths, so the next call compares against this one.
            this.lastOutline = outline;
            this.lastSize = drawContext.d();
            this.lastLayoutDirection = scope.getLayoutDirection();
            this.lastShape = this.shape;
            FR.o(outline);
            if (!gm.c(this.color, gm.h)) {
                eT.w(scope, outline, this.color);
            }
            Yg brush = this.brush;
            if (brush != null) {
                float alpha = this.alpha;
                PF fill = PF.a;
                // The brush follows the outline kind: cb0 fills its Lk0 rectangle, db0 fills a
                // rounded rectangle when it has no path and its path otherwise, bb0 fills its
                // path, and any other kind throws Wm.
                if (outline instanceof cb0) {
                    Lk0 rect = ((cb0) outline).f;
                    long packedPos = ((long) Float.floatToRawIntBits(rect.a) << 32) | (Float.floatToRawIntBits(rect.b) & 4294967295L);
                    scope.aa(brush, packedPos, eT.J(rect), alpha, fill);
                } else {
                    M7 path;
                    if (outline instanceof db0) {
                        db0 roundedOutline = (db0) outline;
                        path = roundedOutline.g;
                        if (path == null) {
                            Ym0 roundRect = roundedOutline.f;
                            // One radius, read from the high 32 bits of roundRect.h, is used for
                            // both corner axes.
                            float radius = Float.intBitsToFloat((int) (roundRect.h >> 32));
                            long packedPos = ((long) Float.floatToRawIntBits(roundRect.a) << 32)
                                    | (Float.floatToRawIntBits(roundRect.b) & 4294967295L);
                            float width = roundRect.b();
                            float height = roundRect.a();
                            scope.e(brush, packedPos,
                                    ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L),
                                    ((long) Float.floatToRawIntBits(radius) << 32)
                                    | (Float.floatToRawIntBits(radius) & 4294967295L), alpha, fill);
                        } else {
                            scope.au(path, brush, alpha, fill, 3);
                        }
                    } else {
                        if (!(outline instanceof bb0)) {
                            throw new Wm(0);
                        }
                        path = ((bb0) outline).f;
                        scope.au(path, brush, alpha, fill, 3);
                    }
                }
            }
        }
        scope.a();
    }
}

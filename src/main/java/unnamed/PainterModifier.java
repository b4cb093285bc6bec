/*
 * Sizes and draws content from a painter: measuring runs the incoming constraints through
 * modifyConstraints, and M paints the painter scaled by contentScale and placed by alignment. When
 * useIntrinsicSize holds, modifyConstraints fits the painter's own size into the constraints, and
 * the intrinsic methods B, P, f and k return the larger of the child's answer and that fitted
 * size. Sizes travel as packed longs with the width float in the high 32 bits and the height float
 * in the low 32, and a painter size equal to 9205357640488583168L turns intrinsic sizing off.
 */
package unnamed;

public final class PainterModifier extends I40 implements nU, pB {
    public Ic0 painter;
    public boolean sizeToIntrinsics;
    public j5 alignment;
    public pr contentScale;
    public float alpha;
    public Yf colorFilter;

    /**
     * Clearing the sign bit and requiring the bits below 2139095040 rejects infinities and NaN in
     * the low 32-bit float; the sentinel size also returns false.
     */
    public static boolean hasFiniteHeight(long j) {
        return !Xs0.a(j, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
    }

    /**
     * Same test as hasFiniteHeight, applied to the width float in the high 32 bits.
     */
    public static boolean hasFiniteWidth(long j) {
        return !Xs0.a(j, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32))) & Integer.MAX_VALUE) < 2139095040;
    }

    @Override
    public final int B(KZ kz, J20 measurable, int i) {
        // With intrinsic sizing the result is never below Hq.i of the constraints built from i, so
        // the painter can raise the child's answer but not lower it; otherwise the child's value
        // passes through.
        if (useIntrinsicSize()) {
            long constraints = modifyConstraints(Kq.b(i, 0, 13));
            int intrinsic = measurable.U(i);
            return Math.max(Hq.i(constraints), intrinsic);
        }
        return measurable.U(i);
    }

    @Override
    public final void M(xU scope) {
        // Any axis the painter leaves non-finite falls back to the canvas size from canvas.d()
        // before scaling.
        long intrinsicSize = this.painter.h();
        boolean finiteWidth = hasFiniteWidth(intrinsicSize);
        Gi canvas = scope.a;
        float width = finiteWidth ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (canvas.d() >> 32));
        float height = hasFiniteHeight(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 4294967295L))
                : Float.intBitsToFloat((int) (canvas.d() & 4294967295L));
        long srcSize = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
        long scaledSize;
        // A zero canvas axis short-circuits to a zero scaled size, so contentScale is never asked
        // to fit into an empty area.
        if (Float.intBitsToFloat((int) (canvas.d() >> 32)) == 0.0f
                || Float.intBitsToFloat((int) (canvas.d() & 4294967295L)) == 0.0f) {
            scaledSize = 0L;
        } else {
            scaledSize = O5.O(srcSize, this.contentScale.a(srcSize, canvas.d()));
        }
        // Both sizes are rounded to whole pixels before alignment, e.g. a scaled 10.4 by 20.6
        // becomes 10 by 21, giving an integer offset split into dx and dy.
        long offset = this.alignment.a(((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32)
                | (Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L))) & 4294967295L),
                ((long) Math.round(Float.intBitsToFloat((int) (canvas.d() >> 32))) << 32)
                | (Math.round(Float.intBitsToFloat((int) (canvas.d() & 4294967295L))) & 4294967295L), scope.getLayoutDirection());
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 4294967295L);
        ((e10) canvas.b.b).E(dx, dy);
        // The translation is undone in finally, so an exception from painter.g cannot leave later
        // drawing shifted by dx and dy.
        try {
            this.painter.g(scope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            ((e10) canvas.b.b).E(-dx, -dy);
        }
        scope.a();
    }

    @Override
    public final int P(KZ kz, J20 measurable, int i) {
        // Same rule as B on the other axis: constraints come from Kq.b(0, i, 7) and the floor is
        // Hq.j.
        if (useIntrinsicSize()) {
            long constraints = modifyConstraints(Kq.b(0, i, 7));
            int intrinsic = measurable.P(i);
            return Math.max(Hq.j(constraints), intrinsic);
        }
        return measurable.P(i);
    }

    @Override
    public final boolean ay() {
        return false;
    }

    /**
     * Both the flag and a painter size other than the sentinel are required.
     */
    public final boolean useIntrinsicSize() {
        return this.sizeToIntrinsics && this.painter.h() != 9205357640488583168L;
    }

    public final long modifyConstraints(long j) {
        boolean hasBoundedSize = Hq.d(j) && Hq.c(j);
        boolean hasFixedSize = Hq.f(j) && Hq.e(j);
        // && binds tighter than ||, so fixed constraints take this early return even with
        // intrinsic sizing on; it rebuilds from Hq.h(j) and Hq.g(j) without reading the painter.
        if (!useIntrinsicSize() && hasBoundedSize || hasFixedSize) {
            return Hq.a(j, Hq.h(j), 0, Hq.g(j), 0, 10);
        }
        long intrinsicSize = this.painter.h();
        // A non-finite intrinsic axis falls back to Hq.j(j) or Hq.i(j), and both axes are clamped
        // into j by Kq.g and Kq.f before any scaling.
        int width = hasFiniteWidth(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : Hq.j(j);
        int height = hasFiniteHeight(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L))) : Hq.i(j);
        int constrainedWidth = Kq.g(width, j);
        int constrainedHeight = Kq.f(height, j);
        long size = ((long) Float.floatToRawIntBits(constrainedWidth) << 32) | (Float.floatToRawIntBits(constrainedHeight) & 4294967295L);
        // The painter's size, or the clamped size on a non-finite axis, is fitted into the clamped
        // size by contentScale; a zero clamped axis collapses the result to 0.
        if (useIntrinsicSize()) {
            float srcWidth = !hasFiniteWidth(this.painter.h()) ? Float.intBitsToFloat((int) (size >> 32)) : Float.intBitsToFloat((int) (this.painter.h() >> 32));
            float srcHeight = !hasFiniteHeight(this.painter.h()) ? Float.intBitsToFloat((int) (size & 4294967295L))
                    : Float.intBitsToFloat((int) (this.painter.h() & 4294967295L));
            long srcSize = ((long) Float.floatToRawIntBits(srcWidth) << 32) | (Float.floatToRawIntBits(srcHeight) & 4294967295L);
            if (Float.intBitsToFloat((int) (size >> 32)) == 0.0f || Float.intBitsToFloat((int) (size & 4294967295L)) == 0.0f) {
                size = 0L;
            } else {
                size = O5.O(srcSize, this.contentScale.a(srcSize, size));
            }
        }
        // Rounded and clamped into j once more, since the scaled size may be fractional or exceed
        // the bounds.
        return Hq.a(j, Kq.g(Math.round(Float.intBitsToFloat((int) (size >> 32))), j), 0,
                Kq.f(Math.round(Float.intBitsToFloat((int) (size & 4294967295L))), j), 0, 10);
    }

    @Override
    public final P20 e(Q20 scope, J20 measurable, long j) {
        // The child is measured once with the adjusted constraints, and the reported size is
        // exactly the child's width and height.
        df0 placeable = measurable.a(modifyConstraints(j));
        int width = placeable.a;
        int height = placeable.b;
        Y7 placement = new Y7(placeable, 8);
        return scope.u(width, height, dD.a, placement);
    }

    @Override
    public final int f(KZ kz, J20 measurable, int i) {
        // Like P, but floors the child's S answer.
        if (useIntrinsicSize()) {
            long constraints = modifyConstraints(Kq.b(0, i, 7));
            int intrinsic = measurable.S(i);
            return Math.max(Hq.j(constraints), intrinsic);
        }
        return measurable.S(i);
    }

    @Override
    public final int k(KZ kz, J20 measurable, int i) {
        // Like B, but floors the child's b answer.
        if (useIntrinsicSize()) {
            long constraints = modifyConstraints(Kq.b(i, 0, 13));
            int intrinsic = measurable.b(i);
            return Math.max(Hq.i(constraints), intrinsic);
        }
        return measurable.b(i);
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")";
    }
}

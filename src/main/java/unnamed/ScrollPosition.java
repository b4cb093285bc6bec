/*
 * Tracks a scroll offset against the bounds passed to update. Each update sets maxOffset to the
 * scrollable size minus the container size. When the bounds' a or b change, it shifts the offset
 * so the new edges fit the container. It then passes the offset through NR.w with 0 and that size,
 * and stores the container size in scrollIndex.
 */
package unnamed;

public final class ScrollPosition {
    public static final uK0 SAVER = QR.z(no0.y, gp0.q);
    public final nu0 offset;
    public final nu0 maxOffset;
    public final pu0 scrollIndex;
    public Lk0 bounds;
    public long lastPackedValue;
    public final c60 orientation;

    public ScrollPosition(Wa0 o, float offset) {
        this.offset = androidx.compose.runtime.d.f(offset);
        this.maxOffset = androidx.compose.runtime.d.f(0f);
        this.scrollIndex = androidx.compose.runtime.d.g(0);
        this.bounds = Lk0.e;
        this.lastPackedValue = gB0.b;
        this.orientation = androidx.compose.runtime.d.i(o, Ef0.m);
    }

    public final float getOffset() {
        return this.offset.h();
    }

    public final void update(Wa0 orientation, Lk0 bounds, int containerSize, int scrollableAreaSize) {
        // This is negative when the scrollable area is smaller than the container.
        float boundsSize = (float) (scrollableAreaSize - containerSize);
        this.maxOffset.i(boundsSize);
        Lk0 currentBounds = this.bounds;
        // Only a and b are compared, so a change in c or d alone does not move the offset.
        if ((bounds.a != currentBounds.a) || (bounds.b != currentBounds.b)) {
            boolean isVertical = orientation == Wa0.Vertical;
            // The vertical case takes its edges from b and d; any other orientation uses a and c.
            float newTop = isVertical ? bounds.b : bounds.a;
            float newBottom = isVertical ? bounds.d : bounds.c;
            float offset = this.getOffset();
            float offsetWithContainer = offset + containerSize;
            float nudge = 0f;

            // Example: offset 100, container 300, edges 350..450. Since 450 > 400, nudge = 50 and
            // the offset becomes 150, so the bottom lines up with the container edge. A span
            // taller than the container that starts above the offset is also aligned by its
            // bottom.
            if (newBottom > offsetWithContainer || (newTop < offset && newBottom - newTop > containerSize)) {
                // offset by this amount to make bottom align with the container edge
                nudge = newBottom - offsetWithContainer;
            } else if (newTop < offset && newBottom - newTop <= containerSize) {
                // offset by this amount to make top align with the container edge
                nudge = newTop - offset;
            }

            this.offset.i(this.getOffset() + nudge);
            // Stored only when the bounds change, so repeated calls with the same a and b apply no
            // further nudge.
            this.bounds = bounds;
        }
        this.offset.i(NR.w(this.getOffset(), 0f, boundsSize));
        this.scrollIndex.i(containerSize);
    }

}

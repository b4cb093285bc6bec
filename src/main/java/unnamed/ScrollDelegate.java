/*
 * Nested-scroll callback whose scroll multiplier defaults to zero unless an implementation
 * overrides it.
 */
package unnamed;

public interface ScrollDelegate {
    default float getScrollMultiplier() {
        return 0;
    }

    void onNestedScroll(Density density, int i, int[] iArr, Timeout timeout, int[] iArr2);
}

/*
 * Base for elements that carry two counts and an execute step taking Ql, sc, Dt0 and Cl0.
 */
package unnamed;

public abstract class LayoutElement {
    public final int firstCount;
    public final int secondCount;

    public abstract void execute(Ql applier, sc slots, Dt0 manager, Cl0 context);

    public LayoutElement(int firstCount, int secondCount) {
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }

    /**
     * Mask bit 1 zeroes firstCount and bit 2 zeroes secondCount; for example mask 3 gives (0, 0)
     * and mask 2 keeps firstCount.
     */
    public LayoutElement(int firstCount, int secondCount, int mask) {
        this((mask & 1) != 0 ? 0 : firstCount, (mask & 2) != 0 ? 0 : secondCount);
    }

    @Override
    public final String toString() {
        // Falls back to an empty string when ul0.a(getClass()).c() returns null.
        String name = ul0.a(getClass()).c();
        return name == null ? "" : name;
    }
}

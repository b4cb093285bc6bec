/*
 * Holds the tutorial overlay's preference state: whether it is armed, how many times it was shown,
 * and whether it is ready to show. copy rebuilds it with a new ready flag and optionally a new
 * armed flag, keeping the count.
 */
package unnamed;

public final class TutorialOverlayPrefsState {
    public final boolean armed;
    public final int shownCount;
    public final boolean readyToShow;

    /**
     * The arguments come in a different order from the fields: count first, then armed, then
     * ready.
     */
    public TutorialOverlayPrefsState(int shownCount, boolean armed, boolean readyToShow) {
        this.armed = armed;
        this.shownCount = shownCount;
        this.readyToShow = readyToShow;
    }

    public static TutorialOverlayPrefsState copy(TutorialOverlayPrefsState state, boolean newArmed, boolean newReady, int defaultsMask) {
        // Bit 1 keeps the old armed value, and readyToShow always takes newReady. For example
        // copy(s, true, false, 1) keeps s.armed and sets readyToShow to false, while mask 0 sets
        // armed to true.
        boolean armed = (defaultsMask & 1) != 0 ? state.armed : newArmed;
        return new TutorialOverlayPrefsState(state.shownCount, armed, newReady);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TutorialOverlayPrefsState)) return false;
        TutorialOverlayPrefsState state = (TutorialOverlayPrefsState) o;
        if (this.armed != state.armed) return false;
        if (this.shownCount != state.shownCount) return false;
        return this.readyToShow == state.readyToShow;
    }

    @Override
    public int hashCode() {
        int hash = Boolean.hashCode(this.armed);
        hash = HashUtils.hashCombine(this.shownCount, hash * 31, 31);
        return hash + Boolean.hashCode(this.readyToShow);
    }

    @Override
    public String toString() {
        return StringHelper.appendBoolString(
                new StringBuilder("TutorialOverlayPrefsState(armed=")
                        .append(this.armed)
                        .append(", shownCount=")
                        .append(this.shownCount)
                        .append(", readyToShow="),
                this.readyToShow,
                ")"
        );
    }
}

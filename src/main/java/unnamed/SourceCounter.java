/*
 * Reports shownCount from the source's overlay state, reading it anew on every call.
 */
package unnamed;

public final class SourceCounter {
    public final TutorialPrefs source;

    public SourceCounter(TutorialPrefs source) {
        this.source = source;
    }

    public final int count() {
        return source.getOverlayState().shownCount;
    }
}

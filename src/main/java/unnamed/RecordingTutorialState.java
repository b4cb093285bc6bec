/*
 * Immutable holder that pairs a state value with whether this is the first recording and whether
 * the tutorial is armed.
 */
package unnamed;

public final class RecordingTutorialState {
    public final StateValue state;
    public final boolean isFirstRecord;
    public final boolean isArmed;

    public RecordingTutorialState(StateValue state, boolean isFirstRecord, boolean isArmed) {
        this.state = state;
        this.isFirstRecord = isFirstRecord;
        this.isArmed = isArmed;
    }
}

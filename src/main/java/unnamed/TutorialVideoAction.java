/*
 * Click action that opens a tutorial video from an overlay: it records two telemetry events, hides
 * the overlay flag, then hands the entry's url and title to onSelect.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class TutorialVideoAction implements Function0 {
    public final SourceCounter player;
    public final int index;
    public final Function2 onSelect;
    public final VideoEntry item;
    public final MutableState durationState;
    public final MutableState overlayVisible;

    public TutorialVideoAction(SourceCounter player,
                               int index,
                               Function2 onSelect,
                               VideoEntry item,
                               MutableState durationState,
                               MutableState overlayVisible) {
        super();
        this.player = player;
        this.index = index;
        this.onSelect = onSelect;
        this.item = item;
        this.durationState = durationState;
        this.overlayVisible = overlayVisible;
    }

    @Override
    public final Object invoke() {
        // Telemetry gets the player's count, this entry's index and the current duration;
        // durationState must hold a Number or the cast throws.
        int count = this.player.count();
        int value = ((Number) this.durationState.getValue()).intValue();
        RecordingTelemetry.trackTutorialAction("enter_video", count, this.index, value);
        RecordingTelemetry.trackVideoEntryClick("tutorial_overlay");
        // overlayVisible is already false when onSelect runs, so the selection handler sees the
        // overlay closed.
        this.overlayVisible.setValue(Boolean.FALSE);
        this.onSelect.invoke(this.item.url, this.item.title);
        return kotlin.Unit.INSTANCE;
    }
}

package unnamed;

public final class TutorialVideoAction implements FL {
    public final SourceCounter player;
    public final int index;
    public final BinaryAction onSelect;
    public final VideoEntry item;
    public final MutableValue durationState;
    public final MutableValue overlayVisible;

    public TutorialVideoAction(SourceCounter player,
                               int index,
                               BinaryAction onSelect,
                               VideoEntry item,
                               MutableValue durationState,
                               MutableValue overlayVisible) {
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
        int count = this.player.count();
        // durationState must hold a Number, or this cast fails.
        int value = ((Number) this.durationState.getValue()).intValue();
        // Both events are tracked before the overlay closes and navigation starts.
        RecordingTelemetry.trackTutorialAction("enter_video", count, this.index, value);
        RecordingTelemetry.trackVideoEntryClick("tutorial_overlay");
        this.overlayVisible.setValue(Boolean.FALSE);
        // onSelect receives the URL first, then the title.
        this.onSelect.invoke(this.item.url, this.item.title);
        return cF0.a;
    }
}

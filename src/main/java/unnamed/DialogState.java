package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * State of a message dialog held by a screen: the text, whether it shows, and its level.
 * It starts hidden with an empty message.
 */
public final class DialogState {
    public final MutableState<String> message = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> visible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<LogLevel> type = SnapshotStateKt.mutableStateOf(LogLevel.INFO, SnapshotStateKt.structuralEqualityPolicy());

    /** Shows the dialog with this message and level. */
    public void show(String message, LogLevel type) {
        this.message.setValue(message);
        this.type.setValue(type);
        this.visible.setValue(Boolean.TRUE);
    }
}

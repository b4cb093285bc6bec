/*
 * Holds a snapshot PackedSize state starting at 0; writing an equal value is not a change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class OffsetStateHolder {
    public final MutableState offsetState = SnapshotStateKt.mutableStateOf(new PackedSize(0L), SnapshotStateKt.structuralEqualityPolicy());
}

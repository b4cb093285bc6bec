package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of FloatingWindowAdjustmentEntry: hands out its serializer. */
public final class AdjustmentEntryCompanion {
    public final KSerializer<FloatingWindowAdjustmentEntry> serializer() {
        return AdjustmentEntrySerializer.INSTANCE;
    }
}

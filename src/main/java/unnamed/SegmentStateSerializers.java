package unnamed;

import kotlinx.serialization.KSerializer;

public final class SegmentStateSerializers {

    /**
     * Returns the serializer the compiler made for SegmentState.
     */
    public final KSerializer serializer() {
        return SegmentState.Companion.serializer();
    }

}

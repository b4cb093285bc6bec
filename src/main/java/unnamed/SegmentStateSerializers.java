package unnamed;

public final class SegmentStateSerializers {

    /**
     * Returns the serializer held in SegmentState.cachedSerializer rather than building one per
     * call.
     */
    public final TypeSerializer serializer() {
        return (TypeSerializer) ((LazyValue) SegmentState.cachedSerializer).getValue();
    }

}

package unnamed;

public final class OffsetStateHolder implements OffsetSource {
    /**
     * The offset state starts as a packed size of 0L.
     */
    public final MutableValue offsetState = androidx.compose.runtime.d.j(new PackedSize(0L));
}

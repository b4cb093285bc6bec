/*
 * Marker event that carries a single long timestamp set at construction.
 */
package unnamed;

public final class TimestampMarker
extends MarkerEvent {
    public final long timestamp;

    public TimestampMarker(long timestamp) {
        this.timestamp = timestamp;
    }
}

/*
 * Immutable holder pairing a Renderable payload with its attribute map and a long timestamp,
 * without logic.
 */
package unnamed;

import java.util.Map;

public final class TimedResult {
    public final Renderable payload;
    public final Map attributes;
    public final long timestampMs;

    public TimedResult(Renderable payload, Map attributes, long timestampMs) {
        this.payload = payload;
        this.attributes = attributes;
        this.timestampMs = timestampMs;
    }
}

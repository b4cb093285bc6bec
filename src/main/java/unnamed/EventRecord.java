package unnamed;

import java.util.Map;

/** A diagnostic event waiting in the spool store's queue for its segment. */
public final class EventRecord extends QueueCommand {
    public final Segment2 segment;
    public final String type;
    public final Map<String, ? extends Object> payload;

    public EventRecord(Segment2 segment, String type, Map<String, ? extends Object> payload) {
        this.segment = segment;
        this.type = type;
        this.payload = payload;
    }
}

package unnamed;

import java.util.LinkedHashMap;

/** A frame the sampling policy refused: its segment and the skip event payload to append there. */
public final class SkippedSample {
    public final Segment2 segment;
    public final LinkedHashMap payload;

    public SkippedSample(Segment2 segment, LinkedHashMap payload) {
        this.segment = segment;
        this.payload = payload;
    }
}

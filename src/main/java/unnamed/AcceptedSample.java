package unnamed;

/** A frame the sampling policy accepted, with the segment it is sampled into. */
public final class AcceptedSample {
    public final Segment2 segment;

    public AcceptedSample(Segment2 segment) {
        this.segment = segment;
    }
}

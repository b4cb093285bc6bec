package unnamed;

/** A model-input sample accepted for writing: the segment it belongs to and the file it is to be written as. */
public final class PendingSampleWrite {
    public final Segment2 segment;
    public final ModelInputSampleFile file;

    public PendingSampleWrite(Segment2 segment, ModelInputSampleFile file) {
        this.segment = segment;
        this.file = file;
    }
}

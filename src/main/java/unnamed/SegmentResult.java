package unnamed;

import java.util.List;

/** Eagle-card hits found by ImageSegmenter.detect, in image pixels, with the scan statistics. */
public final class SegmentResult {
    public final List<PixelBox> hits;
    public final SpecialCardScanStats stats;

    public SegmentResult(List<PixelBox> hits, SpecialCardScanStats stats) {
        this.hits = hits;
        this.stats = stats;
    }
}

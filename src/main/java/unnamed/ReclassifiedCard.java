package unnamed;

import com.velvitix.pokerrecorder.service.PokerImageProcessor;

/**
 * One joker card after colour reclassification: its label before and after, why it ended that
 * way, and its red excess with the margin to the threshold when it was scored.
 */
public final class ReclassifiedCard {
    public final String detectorLabel;
    public final String finalLabel;
    public final String status;
    public final PokerImageProcessor.Bounds bounds;
    public final Double redExcess;
    public final Double margin;
    public final String errorType;

    public ReclassifiedCard(String detectorLabel, String finalLabel, String status, PokerImageProcessor.Bounds bounds, Double redExcess, Double margin, String errorType) {
        this.detectorLabel = detectorLabel;
        this.finalLabel = finalLabel;
        this.status = status;
        this.bounds = bounds;
        this.redExcess = redExcess;
        this.margin = margin;
        this.errorType = errorType;
    }

    // Bits 16, 32 and 64 of mask reset redExcess, margin and errorType to null.
    public ReclassifiedCard(String detectorLabel, String finalLabel, String status, PokerImageProcessor.Bounds bounds, Double redExcess, Double margin, String errorType, int mask) {
        this(detectorLabel, finalLabel, status, bounds, (mask & 16) != 0 ? null : redExcess, (mask & 32) != 0 ? null : margin, (mask & 64) != 0 ? null : errorType);
    }
}

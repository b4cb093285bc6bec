package unnamed;

import java.util.List;

/** Cards after joker colour reclassification, with the counters of the pass. */
public final class ProcessedResult {
    public final List cards;
    public final JokerColorStats stats;

    public ProcessedResult(List cards, JokerColorStats stats) {
        this.cards = cards;
        this.stats = stats;
    }
}

package unnamed;

/** Joker colour from the redness of a card's dark pixels: "D" above the threshold, else "X". */
public final class BrightnessResult {
    public final String label;
    public final double score;

    public BrightnessResult(String label, double score) {
        this.label = label;
        this.score = score;
    }
}

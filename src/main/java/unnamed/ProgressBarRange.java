/*
 * Immutable pair of a current float and a FloatBounds range that refuses NaN for current, with
 * value equality over both fields and a text form that always shows steps=0.
 */
package unnamed;

public final class ProgressBarRange {
    /**
     * Shared zero value: current 0 over a 0-to-0 range.
     */
    public static final ProgressBarRange EMPTY = new ProgressBarRange(0.0f, new FloatBounds(0.0f, 0.0f));
    public final float current;
    public final FloatBounds range;

    public ProgressBarRange(float current, FloatBounds range) {
        this.current = current;
        this.range = range;
        // The check follows the assignments, but a NaN current still throws before the constructor
        // returns.
        if (Float.isNaN(current)) {
            throw new IllegalArgumentException("current must not be NaN");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarRange)) {
            return false;
        }
        ProgressBarRange progressBarRange = (ProgressBarRange) obj;
        return this.current == progressBarRange.current && this.range.equals(progressBarRange.range);
    }

    @Override
    public final int hashCode() {
        // For current 0.0f, Float.hashCode gives 0, so the result is the range hash times 31.
        return (this.range.hashCode() + Float.hashCode(this.current) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=0)";
    }
}

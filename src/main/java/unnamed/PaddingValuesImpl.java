/*
 * Stores start, top, end and bottom paddings, checks at construction that none is negative, and
 * resolves left and right by comparing the Timeout argument with Timeout.Ltr.
 */
package unnamed;

public final class PaddingValuesImpl implements PaddingValues {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValuesImpl(float f, float f2, float f3, float f4) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
        // The non-short-circuit & evaluates all four comparisons. NaN fails >= and so also reaches
        // Preconditions2.require, which runs after the fields are already set.
        if (!((f >= 0.0f) & (f2 >= 0.0f) & (f3 >= 0.0f) & (f4 >= 0.0f))) {
            Preconditions2.require("Padding must be non-negative");
        }
    }

    @Override // unnamed.PaddingValues
    public final float calculateLeftPadding(Timeout timeout) {
        // Only Timeout.Ltr maps left to start; any other value, null included, maps it to end. For
        // example, start=4 and end=8 gives 4 for Ltr and 8 otherwise.
        return timeout == Timeout.Ltr ? this.start : this.end;
    }

    @Override // unnamed.PaddingValues
    public final float calculateRightPadding(Timeout timeout) {
        return timeout == Timeout.Ltr ? this.end : this.start;
    }

    @Override // unnamed.PaddingValues
    public final float getBottom() {
        return this.bottom;
    }

    @Override // unnamed.PaddingValues
    public final float getTop() {
        return this.top;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PaddingValuesImpl)) {
            return false;
        }
        PaddingValuesImpl paddingValuesImpl = (PaddingValuesImpl) obj;
        // Compares all four sides with FloatFormat.floatsEqual; an object of any other class, null
        // included, is unequal.
        return FloatFormat.floatsEqual(this.start, paddingValuesImpl.start) && FloatFormat.floatsEqual(this.top, paddingValuesImpl.top) && FloatFormat.floatsEqual(this.end, paddingValuesImpl.end) && FloatFormat.floatsEqual(this.bottom, paddingValuesImpl.bottom);
    }

    public final int hashCode() {
        // Mixes start, top and end in that order with factor 31, then adds the hash of bottom.
        return Float.hashCode(this.bottom) + HashUtils.mixFloat(HashUtils.mixFloat(Float.hashCode(this.start) * 31, 31, this.top), 31, this.end);
    }

    public final String toString() {
        return "PaddingValues(start=" + FloatFormat.formatFloat(this.start) + ", top=" + FloatFormat.formatFloat(this.top) + ", end=" + FloatFormat.formatFloat(this.end) + ", bottom=" + FloatFormat.formatFloat(this.bottom) + ")";
    }
}

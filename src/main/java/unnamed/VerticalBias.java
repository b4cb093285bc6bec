/*
 * Holds a float bias that turns free space into an offset; equality uses Float.compare, so 0.0f
 * and -0.0f differ and NaN equals NaN.
 */
package unnamed;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float f) {
        this.bias = f;
    }

    /**
     * Bias -1, 0 and 1 give none, half and all of (i2 - i). Example: i=10, i2=30 gives round(1 *
     * 10) = 10 at bias 0 and round(2 * 10) = 20 at bias 1.
     */
    public final int a(int i, int i2) {
        return Math.round((1 + this.bias) * ((i2 - i) / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalBias)) {
            return false;
        }
        return Float.compare(this.bias, ((VerticalBias) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Vertical(bias=");
        return StringHelper.appendFloatChar(sb, this.bias, ')');
    }
}

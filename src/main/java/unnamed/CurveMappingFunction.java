/*
 * Maps a double through a curve and keeps it within the curve's min and max. Mode 0 decodes the
 * value and then clamps the result. Every other mode clamps the input first and then encodes it,
 * so the encoder never receives an out-of-range value.
 */
package unnamed;

public final class CurveMappingFunction implements DoubleTransform {
    public final int mode;
    public final CurveData curve;

    public CurveMappingFunction(CurveData curve, int mode) {
        this.mode = mode;
        this.curve = curve;
    }

    @Override
    public final double transform(double value) {
        switch (this.mode) {
            case 0:
                return UiUtils.coerceInDouble(this.curve.decodeCurve.transform(value), this.curve.min, this.curve.max);
            default:
                return this.curve.encodeCurve.transform(UiUtils.coerceInDouble(value, this.curve.min, this.curve.max));
        }
    }
}

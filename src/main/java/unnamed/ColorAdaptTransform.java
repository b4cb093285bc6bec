/*
 * Converts packed colors between two CurveData spaces. transformColor decodes the three color
 * channels with the source's eotf curve, multiplies them by a 3×3 matrix built once in the
 * constructor, encodes them with the destination's oetf curve and repacks them with alpha
 * unchanged. The constructor builds that matrix one of two ways, depending on whether
 * BatteryHelper.whitePointsMatch accepts the two color spaces.
 */
package unnamed;

/**
 * Chromatic adaptation transform between two color spaces with different white points.
 * Uses a 3×3 matrix to adapt colors from the source white point to the destination white point.
 */
public final class ColorAdaptTransform extends ColorTransformBase {
    public final CurveData source;
    public final CurveData destination;
    public final float[] adaptMatrix;

    public ColorAdaptTransform(CurveData source, CurveData destination) {
        super(destination, source, destination, null);
        this.source = source;
        this.destination = destination;

        // Compute adaptation matrix from source to destination white point
        ColorSpaceRef srcSpace = source.colorSpace;
        ColorSpaceRef dstSpace = destination.colorSpace;
        float[] srcWp = source.whitePoint;
        float[] dstWp = destination.adaptedWhite;

        // When the spaces match, the matrix is just destination.adaptedWhite times
        // source.whitePoint, in that order.
        boolean sameConnector = BatteryHelper.whitePointsMatch(srcSpace, dstSpace);
        if (sameConnector) {
            this.adaptMatrix = BatteryHelper.multiply3x3(dstWp, srcWp);
        } else {
            float[] srcBasisWp = srcSpace.whitePointXyz();
            float[] dstBasisWp = dstSpace.whitePointXyz();

            // Adapt source to D50 if needed
            float[] adaptedSrc;
            // A side whose space matches FR.k keeps its array as is; any other side is
            // premultiplied by a matrix from BatteryHelper.chromaticAdaptation, built from
            // AdaptationMatrices.DEFAULT, that space's own white point and the fixed literal.
            if (BatteryHelper.whitePointsMatch(srcSpace, FR.k)) {
                adaptedSrc = srcWp;
            } else {
                float[] srcToD50 = BatteryHelper.multiply3x3(
                    BatteryHelper.chromaticAdaptation(AdaptationMatrices.DEFAULT.matrix, srcBasisWp,
                        new float[]{0.964212F, 1.0F, 0.825188F}), srcWp);
                adaptedSrc = srcToD50;
            }

            // Adapt destination to D50 if needed
            float[] adaptedDst;
            if (BatteryHelper.whitePointsMatch(dstSpace, FR.k)) {
                adaptedDst = dstWp;
            } else {
                float[] dstToD50 = BatteryHelper.multiply3x3(
                    BatteryHelper.chromaticAdaptation(AdaptationMatrices.DEFAULT.matrix, dstBasisWp,
                        new float[]{0.964212F, 1.0F, 0.825188F}), destination.whitePoint);
                // Only the destination factor is inverted, so the final product applies the source
                // factor first; swapping the operands of multiply3x3 would change the result,
                // since matrix products do not commute.
                adaptedDst = BatteryHelper.invert3x3(dstToD50);
            }

            this.adaptMatrix = BatteryHelper.multiply3x3(adaptedDst, adaptedSrc);
        }
    }

    @Override
    public final long transformColor(long color) {
        float r = Color2.getRed(color);
        float g = Color2.getGreen(color);
        float b = Color2.getBlue(color);
        float a = Color2.getAlpha(color);

        // Source: decode to linear
        CurveMappingFunction srcEOTF = this.source.eotf;
        float linR = (float) srcEOTF.transform((double) r);
        float linG = (float) srcEOTF.transform((double) g);
        float linB = (float) srcEOTF.transform((double) b);

        // Apply adaptation matrix (column-major)
        float newLinR = adaptMatrix[0] * linR + adaptMatrix[3] * linG + adaptMatrix[6] * linB;
        float newLinG = adaptMatrix[1] * linR + adaptMatrix[4] * linG + adaptMatrix[7] * linB;
        float newLinB = adaptMatrix[2] * linR + adaptMatrix[5] * linG + adaptMatrix[8] * linB;

        // Destination: encode to gamma
        CurveMappingFunction dstOETF = this.destination.oetf;
        float dstR = (float) dstOETF.transform((double) newLinR);
        float dstG = (float) dstOETF.transform((double) newLinG);
        float dstB = (float) dstOETF.transform((double) newLinB);

        // Alpha passes through untouched; only the color channels are adapted.
        return ComposeUtils3.createColor(dstR, dstG, dstB, a, this.destination);
    }
}

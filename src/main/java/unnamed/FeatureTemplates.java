/*
 * Builds, once at class load, one ScaledWeights template for each side length from 9 to 32 from a
 * fixed table read as a 16x16 grid. Each template resamples the grid bilinearly to tW by tW,
 * normalizes the result to zero mean and unit energy, averages it into an 8x8 grid of blocks that
 * are normalized the same way, and precomputes sums over the top rows and a norm over the rest.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FeatureTemplates {
    /**
     * Read in row-major order at index y*16+x, with x and y from 0 to 15.
     */
    public static final int[] lumaTable = {153, 130, 108, 105, 116, 137, 159, 170, 177, 173, 153, 128, 109, 102, 97, 111, 122, 105, 104, 130, 167, 181, 162, 148, 144, 153, 170, 181, 163, 120, 106, 153, 114, 108, 148, 179, 142, 107, 102, 142, 184, 160, 143, 145, 164, 182, 128, 132, 114, 136, 175, 138, 126, 154, 162, 189, 217, 211, 204, 162, 126, 162, 174, 128, 119, 167, 147, 86, 127, 221, 232, 225, 229, 217, 223, 180, 111, 92, 172, 166, 136, 170, 102, 79, 123, 226, 237, 233, 233, 225, 235, 184, 104, 81, 144, 179, 159, 153, 79, 79, 127, 209, 221, 211, 210, 206, 223, 186, 125, 83, 105, 173, 170, 141, 75, 78, 139, 195, 202, 216, 209, 199, 192, 151, 114, 82, 89, 160, 168, 145, 75, 80, 156, 181, 186, 217, 207, 220, 207, 114, 76, 74, 90, 165, 164, 151, 76, 91, 173, 149, 177, 204, 211, 226, 191, 121, 93, 75, 105, 166, 143, 170, 110, 143, 168, 113, 183, 197, 191, 195, 180, 185, 175, 97, 142, 174, 119, 170, 172, 179, 151, 142, 188, 189, 167, 167, 165, 184, 181, 109, 173, 154, 100, 128, 193, 168, 116, 126, 125, 111, 102, 117, 180, 215, 178, 172, 159, 122, 93, 93, 133, 173, 152, 108, 87, 71, 67, 85, 153, 206, 194, 176, 123, 140, 89, 101, 117, 123, 168, 176, 153, 146, 144, 148, 168, 180, 155, 120, 152, 204, 94, 141, 177, 143, 128, 136, 141, 162, 170, 160, 147, 129, 133, 157, 208, 235};
    public static final ArrayList templates;

    static {
        // IntRange is inclusive at both ends, so this gives 24 sizes, and templates holds them in
        // size order from 9 to 32.
        IntRange r = new IntRange(9, 32);
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(r, 10));
        Iterator it = r.iterator();
        while (it.hasNext()) {
            final int tW = ((IntIterator) it).nextInt();
            final double[] luma = new double[tW * tW];
            for (int py = 0; py < tW; py++) {
                for (int px = 0; px < tW; px++) {
                    // Maps the center of an output pixel into grid coordinates; e.g. tW=9, px=0
                    // gives 0.5*16/9, about 0.889, and the next step subtracts 0.5 to get about
                    // 0.389.
                    double sx = (((double) px) + 0.5d) * ((double) 16) / ((double) tW);
                    double sy = (((double) py) + 0.5d) * ((double) 16) / ((double) tW);
                    // Clamping to 0..15 keeps every lookup inside the grid; e.g. tW=9, px=8 gives
                    // 8.5*16/9-0.5, about 14.61, so x0=14, x1=15 and fx is about 0.61.
                    double rawSx = RangesKt.coerceIn(sx - 0.5d, 0.0d, 15.0d);
                    double rawSy = RangesKt.coerceIn(sy - 0.5d, 0.0d, 15.0d);
                    int x0 = (int) Math.floor(rawSx);
                    int y0 = (int) Math.floor(rawSy);
                    int x1 = x0 + 1;
                    // When the coordinate is clamped to exactly 15, x1 is held at 15, so both
                    // samples come from the last column and fx is 0.
                    if (x1 > 15) {
                        x1 = 15;
                    }
                    int y1 = y0 + 1;
                    if (y1 > 15) {
                        y1 = 15;
                    }
                    double fx = rawSx - ((double) x0);
                    double fy = rawSy - ((double) y0);
                    // Blends horizontally by fx on rows y0 and y1, then blends those two results
                    // vertically by fy.
                    luma[(py * tW) + px] = ((((double) lumaTable[(y0 * 16) + x0]) * (1.0d - fx)) + (((double) lumaTable[(y0 * 16) + x1]) * fx)) * (1.0d - fy) + (((((double) lumaTable[(y1 * 16) + x0]) * (1.0d - fx)) + (((double) lumaTable[(y1 * 16) + x1]) * fx)) * fy);
                }
            }
            double mean = ArraysKt.average(luma);
            double energy = 0.0d;
            for (double value : luma) {
                double d = value - mean;
                energy += d * d;
            }
            double norm = Math.sqrt(energy);
            double[] normLuma = new double[tW * tW];
            // After this step normLuma sums to zero and its squares sum to one, up to rounding.
            for (int i = 0; i < normLuma.length; i++) {
                normLuma[i] = (luma[i] - mean) / norm;
            }
            // topRows is a quarter of the side, rounded down, and at least 1; tW=9 gives 2 and
            // tW=32 gives 8. tailEnd counts the values in those rows, e.g. 2*9=18.
            int topRows = Math.max(1, tW / 4);
            int tailEnd = topRows * tW;
            final int[] edges = new int[9];
            // Splits 0..tW into 8 spans using integer division; tW=9 gives 0,1,2,3,4,5,6,7,9, so
            // the last span is 2 wide. With tW of at least 9, each span is at least 1 wide, so the
            // block-mean division is never by zero.
            for (int i2 = 0; i2 < 9; i2++) {
                edges[i2] = (i2 * tW) / 8;
            }
            final double[] meanPx = new double[64];
            // Blocks are indexed in row-major order: bx is the block column and by is the block
            // row.
            for (int bIdx = 0; bIdx < 64; bIdx++) {
                int bx = bIdx % 8;
                int by = bIdx / 8;
                double blockSum = 0.0d;
                for (int j = edges[by]; j < edges[by + 1]; j++) {
                    double sum = blockSum;
                    for (int i3 = edges[bx]; i3 < edges[bx + 1]; i3++) {
                        sum = sum + luma[(j * tW) + i3];
                    }
                    blockSum = sum;
                }
                // Averages the raw interpolated values, not the normalized ones, over the block's
                // width times height.
                meanPx[bIdx] = blockSum / ((double) ((edges[bx + 1] - edges[bx]) * (edges[by + 1] - edges[by])));
            }
            double blockMean = ArraysKt.average(meanPx);
            double blockEnergy = 0.0d;
            for (double meanVal : meanPx) {
                double d2 = meanVal - blockMean;
                blockEnergy += d2 * d2;
            }
            double blockNorm = Math.sqrt(blockEnergy);
            final double[] normBlocks = new double[64];
            for (int i4 = 0; i4 < 64; i4++) {
                // The 64 block means get the same zero-mean, unit-energy normalization as the
                // pixels.
                normBlocks[i4] = (meanPx[i4] - blockMean) / blockNorm;
            }
            // Sum over the first tailEnd normalized values.
            if (tailEnd < 0) {
                String message = px.f(tailEnd, "Requested element count ", " is less than zero.");
                throw new IllegalArgumentException(message.toString());
            }
            Object head = EmptyList.INSTANCE;
            if (tailEnd != 0) {
                ArrayList headList;
                if (tailEnd >= normLuma.length) {
                    if (normLuma.length != 0) {
                        if (normLuma.length != 1) {
                            headList = new ArrayList(normLuma.length);
                            head = headList;
                            for (int k = 0; k < normLuma.length; k++) {
                                headList.add(Double.valueOf(normLuma[k]));
                            }
                        } else {
                            head = CollectionsKt.listOf(Double.valueOf(normLuma[0]));
                        }
                    }
                } else if (tailEnd != 1) {
                    headList = new ArrayList(tailEnd);
                    head = headList;
                    int taken = 0;
                    for (int k = 0; k < normLuma.length; k++) {
                        headList.add(Double.valueOf(normLuma[k]));
                        if (++taken == tailEnd) {
                            break;
                        }
                    }
                } else {
                    head = CollectionsKt.listOf(Double.valueOf(normLuma[0]));
                }
            }
            // z0 is the sum of the normalized values in the top topRows rows.
            double z0 = CollectionsKt.sumOfDouble((Iterable<Double>) head);
            // s1 sums every normalized value, which is zero up to rounding because the mean was
            // subtracted.
            double s1 = 0.0d;
            for (double val : normLuma) {
                s1 += val;
            }
            // until excludes its upper end, so this walks indices tailEnd to length-1, the rows
            // below the top rows; sTail is the Euclidean norm of those values.
            Iterator it2 = RangesKt.until(tailEnd, normLuma.length).iterator();
            double tailEnergy = 0.0d;
            while (it2.hasNext()) {
                double val2 = normLuma[((IntIterator) it2).nextInt()];
                tailEnergy += val2 * val2;
            }
            double sTail = Math.sqrt(tailEnergy);
            list.add(new ScaledWeights(tW, normLuma, topRows, z0, s1, sTail, edges, normBlocks));
        }
        templates = list;
    }
}

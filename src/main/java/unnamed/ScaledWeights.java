/*
 * Holds one scaled weight layout: a size, the weight array, a prefix row count and its weight sum,
 * the total sum, a remaining norm, and block edges with their weights. It computes nothing itself;
 * equals, hashCode and toString give it value behaviour over those eight fields.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ScaledWeights {

    public final int size;

    public final double[] weights;

    public final int prefixRows;

    public final double prefixWeightSum;

    public final double totalWeightSum;

    public final double remainingNorm;

    public final int[] blockEdges;

    public final double[] blockWeights;

    /**
     * Stores the arrays as passed, without copying, so later writes to them show up in this
     * object, its hash and its text.
     */
    public ScaledWeights(int size, double[] weights, int prefixRows, double prefixWeightSum, double totalWeightSum, double remainingNorm, int[] blockEdges, double[] blockWeights) {
        this.size = size;
        this.weights = weights;
        this.prefixRows = prefixRows;
        this.prefixWeightSum = prefixWeightSum;
        this.totalWeightSum = totalWeightSum;
        this.remainingNorm = remainingNorm;
        this.blockEdges = blockEdges;
        this.blockWeights = blockWeights;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaledWeights)) {
            return false;
        }
        ScaledWeights other = (ScaledWeights) obj;
        if (this.size != other.size) {
            return false;
        }
        // Intrinsics.areEqual falls back to Object.equals, which for arrays is identity, so two
        // instances match only when they share the same three array objects; hashCode hashes array
        // contents, which such instances also share.
        if (!Intrinsics.areEqual(this.weights, other.weights)) {
            return false;
        }
        if (this.prefixRows != other.prefixRows) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Double.compare(this.prefixWeightSum, other.prefixWeightSum) != 0) {
            return false;
        }
        if (Double.compare(this.totalWeightSum, other.totalWeightSum) != 0) {
            return false;
        }
        if (Double.compare(this.remainingNorm, other.remainingNorm) != 0 || !Intrinsics.areEqual(this.blockEdges, other.blockEdges) || !Intrinsics.areEqual(this.blockWeights, other.blockWeights)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the field order of equals, multiplying by 31 at each step; the double sums go
        // through a shared helper.
        int hash = Integer.hashCode(this.size) * 31;
        int withWeights = (Arrays.hashCode(this.weights) + hash) * 31;
        int withSums = HttpStatusFormatter.hashCombineDouble(HttpStatusFormatter.hashCombineDouble(HttpStatusFormatter.hashCombineDouble(HashUtils.hashCombine(this.prefixRows, withWeights, 31), 31, this.prefixWeightSum), 31, this.totalWeightSum), 31, this.remainingNorm);
        int withEdges = (Arrays.hashCode(this.blockEdges) + withSums) * 31;
        return Arrays.hashCode(this.blockWeights) + withEdges;
    }

    @Override
    public final String toString() {
        return HashUtils.appendThree(new StringBuilder("Scaled(size=").append(this.size).append(", weights=").append(Arrays.toString(this.weights)).append(", prefixRows=").append(this.prefixRows).append(", prefixWeightSum=").append(this.prefixWeightSum).append(", totalWeightSum=").append(this.totalWeightSum).append(", remainingNorm=").append(this.remainingNorm).append(", blockEdges=").append(Arrays.toString(this.blockEdges)), ", blockWeights=", Arrays.toString(this.blockWeights), ")");
    }
}

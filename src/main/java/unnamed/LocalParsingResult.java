/*
 * Immutable result of one local parsing step. It holds the iterator position reached, the nodes
 * produced and the ranges that still need further parsing. Equality, hashing and string form cover
 * all three fields.
 */
package unnamed;

import java.util.Collection;

public final class LocalParsingResult {
    public final Collection parsedNodes;
    public final Collection rangesToProcessFurther;
    public final Store iteratorPosition;

    public LocalParsingResult(Store iteratorPosition, Collection nodes, Collection rangesToProcess) {
        // Only the position and the further ranges are null-checked here. hashCode calls
        // parsedNodes.hashCode() directly, so it needs a non-null node collection.
        NullChecks.checkParameter(iteratorPosition, "iteratorPosition");
        NullChecks.checkParameter(rangesToProcess, "rangesToProcessFurther");
        this.iteratorPosition = iteratorPosition;
        this.parsedNodes = nodes;
        this.rangesToProcessFurther = rangesToProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalParsingResult)) {
            return false;
        }
        LocalParsingResult localParsingResult = (LocalParsingResult) obj;
        return NullChecks.areEqual(this.iteratorPosition, localParsingResult.iteratorPosition) && NullChecks.areEqual(this.parsedNodes, localParsingResult.parsedNodes) && NullChecks.areEqual(this.rangesToProcessFurther, localParsingResult.rangesToProcessFurther);
    }

    @Override
    public final int hashCode() {
        int result = this.iteratorPosition.hashCode();
        // Combines the hashes with the 31 multiplier in the order position, nodes, ranges.
        return (((result * 31) + this.parsedNodes.hashCode()) * 31) + this.rangesToProcessFurther.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalParsingResult(iteratorPosition=" + this.iteratorPosition + ", parsedNodes=" + this.parsedNodes + ", rangesToProcessFurther=" + this.rangesToProcessFurther + ")";
    }
}

/*
 * Callback that computes an int size from a ScrollRect, packed constraints and an offset.
 */
package unnamed;

public interface IntMeasureFunction {

    public int computeSize(ScrollRect direction, long constraints, int measureOffset);
}

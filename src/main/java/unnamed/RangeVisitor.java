/*
 * Abstract visitor over a fixed start and end pair, where subclasses define process for a
 * RangeContext.
 */
package unnamed;

public abstract class RangeVisitor {
    public final int start;
    public final int end;

    public RangeVisitor(int start, int end) {
        super();
        this.start = start;
        this.end = end;
    }

    public abstract void process(RangeContext context);
}

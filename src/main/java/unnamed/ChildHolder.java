/*
 * Abstract layout node that keeps child nodes in an array starting at four slots, with a separate
 * count; reset here does nothing.
 */
package unnamed;

public abstract class ChildHolder extends LayoutNodeBase {
    public LayoutNodeBase[] children = new LayoutNodeBase[4];
    public int childCount = 0;

    public void reset() {
    }
}

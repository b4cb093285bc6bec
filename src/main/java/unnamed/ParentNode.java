/*
 * Layout node that owns a list of child items. It passes its type, the first child's width and the
 * last child's height to the superclass, using 0 when the list is empty or that end is null. It
 * then points each non-null child's layoutInfo back at itself; items returns that same list.
 */
package unnamed;

import java.util.List;

public class ParentNode extends TypedLayoutItem {
    public final List children;

    // Spans from the first child's start to the last child's end.
    public ParentNode(RootNode type, List children) {
        super(
                type,
                (CollectionUtils2.firstOrNull(children) != null) ? ((TypedLayoutItem) CollectionUtils2.firstOrNull(children)).width : 0,
                (CollectionUtils2.lastOrNull(children) != null) ? ((TypedLayoutItem) CollectionUtils2.lastOrNull(children)).height : 0);
        Intrinsics.r(type, "type");
        Intrinsics.r(children, "children");
        this.children = children;
        for (TypedLayoutItem child : (List<TypedLayoutItem>) children) {
            if (child != null) {
                child.layoutInfo = this;
            }
        }
    }

    @Override
    public final List items() {
        return children;
    }
}

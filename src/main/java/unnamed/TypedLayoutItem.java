/*
 * Abstract sized item with a required type node; subclasses supply items, and layoutInfo starts
 * null until assigned.
 */
package unnamed;

import java.util.List;

public abstract class TypedLayoutItem {

    public final RootNode type;
    public final int width;
    public final int height;
    public ParentNode layoutInfo;

    public TypedLayoutItem(RootNode type, int width, int height) {
        Checks.checkParameter(type, "type");
        this.type = type;
        this.width = width;
        this.height = height;
    }

    public abstract List items();
}

/*
 * Base for selector tree nodes, each keeping children and able to copy itself and test
 * SourceLocation elements.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SelectorNode {
    public ArrayList children;

    public abstract SelectorNode copy();

    public abstract boolean matches(SourceLocation element);

    public abstract boolean accepts(SourceLocation element);
}

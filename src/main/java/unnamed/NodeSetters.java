// Java interop bridge: the ComposeUiNode.Companion constructor and setters under the names SubscriptionDialogs gives them.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NodeSetters {
    public static final Function0 factory = ComposeNodeTypes.constructor;
    public static final Function2 setModifier = ComposeNodeTypes.setModifier;
    public static final Function2 setMeasurePolicy = ComposeNodeTypes.setMeasurePolicy;
    public static final Function2 setLocalMap = ComposeNodeTypes.setLocalMap;
    public static final Function2 setCompositeKeyHash = ComposeNodeTypes.setCompositeKeyHash;

    private NodeSetters() {
    }
}

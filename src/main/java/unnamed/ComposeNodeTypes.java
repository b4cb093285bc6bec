// Java interop bridge for androidx.compose.ui.node.ComposeUiNode.Companion (the layout-node constructor and the setters
// an emitted node is updated with), under the names the decompiled call sites give its members. Java, because
// ComposeUiNode is internal to Kotlin callers outside compose-ui.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Every field is set once, when the class initialises, from ComposeUiNode.Companion. Each alias
 * holds the same reference as the field it copies, so call sites can use any of the names for the
 * node factory or a setter.
 */
public final class ComposeNodeTypes {
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
    /**
     * All five aliases are the one constructor function, not separate factories.
     */
    public static final Function0 b = constructor, CONSTRUCTOR = constructor, Constructor = constructor, nodeFactory = constructor, nodeConstructor = constructor;
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 c = setModifier, SET_MODIFIER = setModifier, MODIFIER = setModifier, SetModifier = setModifier, modifierSetter = setModifier;
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 e = setMeasurePolicy, SET_MEASURE_POLICY = setMeasurePolicy, MEASURE_POLICY = setMeasurePolicy, SetMeasurePolicy = setMeasurePolicy, measurePolicySetter = setMeasurePolicy;
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * All eight names are the setter returned by getSetResolvedCompositionLocals.
     */
    public static final Function2 d = setLocalMap, SET_LOCAL_MAP = setLocalMap, SET_COMPOSITION_LOCALS = setLocalMap, COMPOSITION_LOCALS = setLocalMap, setLocals = setLocalMap, SET_LOCALS = setLocalMap, localsSetter = setLocalMap, SetLocalMap = setLocalMap;
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /**
     * UPDATER, Update and SET_INT_BLOCK are also the composite key hash setter, not a general
     * updater.
     */
    public static final Function2 f = setCompositeKeyHash, setKeyHash = setCompositeKeyHash, SET_KEY_HASH = setCompositeKeyHash, SET_INT_BLOCK = setCompositeKeyHash, keyHashSetter = setCompositeKeyHash, UPDATER = setCompositeKeyHash, Update = setCompositeKeyHash;

    /**
     * The private constructor keeps the class static-only.
     */
    private ComposeNodeTypes() {
    }
}

package unnamed

/**
 * Traversal lambda
 */
class TraversalLambda : (Any?) -> Any? {
    /**
     * The first constructor keeps e, ignores fa and always sets kind 1.
     */
    private val kind: Int
    private val flag: BooleanRef
    private var startEvent: ObjectWrapper? = null

    constructor(e: ObjectWrapper, fa: DragTarget, flag: BooleanRef) {
        this.kind = 1
        this.flag = flag
        this.startEvent = e
    }

    constructor(flag: BooleanRef, kind: Int) {
        this.kind = kind
        this.flag = flag
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p0 = p1 as TreeNode
                val current = flag.value
                // Once flag is true it stays true, since enabled is read only while it is false.
                // The result is the negation.
                val next = if (current) true else (p0 as ScrollableNode).enabled
                flag.value = next
                !next
            }
            1 -> {
                val p0 = p1 as DragTarget
                if (!p0.active) {
                    TraversalResult.SkipSubtreeAndContinueTraversal
                } else {
                    // A leftover selfReference is reported, then replaced by the target the child
                    // gives for the start event; a child that gives one is recorded as accepting.
                    if (p0.selfReference != null) {
                        TraceLog.report("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    p0.selfReference = p0.onDropTargetValidate?.invoke(startEvent!!)
                    flag.value = flag.value || p0.selfReference != null
                    TraversalResult.ContinueTraversal
                }
            }
            else -> {
                val p0 = p1 as FocusableNode
                val pending = p0.pendingUpdate
                // A pending update clears flag and cancels the rest of the traversal.
                if (pending) {
                    flag.value = false
                    TraversalResult.CancelTraversal
                } else {
                    TraversalResult.ContinueTraversal
                }
            }
        }
    }
}

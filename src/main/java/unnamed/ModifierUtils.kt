package unnamed

// 读取 modifier 链尾节点上的标志
object ModifierUtils {
    val cache = BrushFactory(5)

    fun isTailAttached(node: ModifierNode): Boolean {
        // Throws ClassCastException if the chain's tail node is not a TailModifierNode.
        return (ActionInfo.requireNode(node).nodes.tail as TailModifierNode).o
    }
}

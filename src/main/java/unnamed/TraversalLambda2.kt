/*
 * Acts as one traversal callback whose kind picks among four visitors, each of which stores what
 * it finds in holder.value. The return value tells the traversal how to go on. Kinds 0 and 1
 * always return true, and kind 2 returns false once it stores a node. Every other kind returns
 * SkipSubtreeAndContinueTraversal.
 */
package unnamed

class TraversalLambda2(
    val holder: LastValueHolder,
    val kind: Int,
) : ArityLambda(1), Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val match = argument as GlyphMatch
                // 无需验证是否存在，直接赋值
                this.holder.value = match;
                true;
            }
            1 -> {
                val modifierNode = argument as FocusableNode
                // 只有在没有焦点节点且需要更新的情况下才设置
                if (this.holder.value == null && modifierNode.pendingUpdate) {
                    this.holder.value = modifierNode
                }
                true
            }
            2 -> {
                val modifierNode = argument as TraversableNode
                val node = modifierNode as FocusNode
                // Returning false ends the traversal at the first node whose delegate is attached.
                if (node.delegateNode.isAttached) {
                    this.holder.value = modifierNode
                    false;
                } else {
                    true;
                }
            }
            else -> {
                val modifierNode = argument as TraversableNode
                val focusEventNode = modifierNode as PrefetchStateNode
                val modifier = focusEventNode.prefetchState
                val holder = this.holder
                // 使用holder取集合
                val list = holder.value;

                // 如果存在就添加进去，不存在就新建一个集合
                val result = if (list != null) {
                    // A non-null holder.value must be the MutableList from an earlier call. Each
                    // visited node appends its prefetchState, null included, so three visited
                    // nodes give a list of three.
                    val mutableList = list as MutableList<PrefetchState?>;
                    mutableList.add(modifier);
                    mutableList
                } else {
                    mutableListOf(modifier)
                }

                holder.value = result;
                // The subtree under each collected node is not visited, but traversal continues
                // with its siblings.
                TraversalAction.SkipSubtreeAndContinueTraversal;
            }
        }
    }
}

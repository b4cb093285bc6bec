package unnamed

/**
 * Acts on [node]: type 0 refreshes it, any other type lets its element
 * consume locals from the node.
 */
class ModifierNodeTask(
    @JvmField val node: CompatElementNode,
    @JvmField val type: Int
) : ArityLambda(0), Callback {
    /**
     * Any type other than 0 needs node.element to be a LocalConsumer, or the cast throws.
     */
    override fun invoke(): Any? {
        when (type) {
            0 -> this.node.refresh()
            else -> {
                val node = this.node
                (node.element as LocalConsumer).consumeLocals(node)
            }
        }
        return Unit
    }
}

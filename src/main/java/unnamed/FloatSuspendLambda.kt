/*
 * Sends a vertical delta to the node's offset action as a packed offset with x set to zero, and
 * returns the y part of the offset the action reports; if the action is missing, a Preconditions
 * exception is thrown.
 */
package unnamed

/**
 * 以纵向偏移调用节点的偏移动作，并返回结果的纵向分量
 */
class FloatSuspendLambda(
    private val target: OffsetTarget
) {
    suspend fun invoke(delta: Float): Float {
        val config = target.node.config
        val action = config.entries.get(SemanticActionKeys.OFFSET_ACTION) as (suspend (PackedOffset) -> PackedOffset)?
            ?: throw Preconditions.exception("Required value was null.")
        val rangeInfo = target.node.config.getValue(SemanticPropertyKeys.RANGE_INFO) as RangeInfo
        // x in the high 32 bits, y in the low 32 bits
        val packed = (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
        val result = action(PackedOffset(packed))
        return Float.fromBits((result.packedValue and 0xffffffffL).toInt())
    }
}

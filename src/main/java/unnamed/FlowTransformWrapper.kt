/*
 * Wraps an upstream Flow so each collection passes elements through transform, picking the
 * intermediate collector by kind before they reach the downstream collector.
 */
package unnamed

/**
 * Flow 变换包装：在收集过程中会对每个元素施加变换逻辑。
 *
 * 通过 [kind] 区分两种变体：
 * - 0：带共享 [AbortFlag] 状态的变换
 * - 其他：直接将变换逻辑注入收集流程
 */
class FlowTransformWrapper(
    private val upstream: Flow,
    private val transform: BinaryAction,
    private val kind: Int,
) : Flow {

    override suspend fun collect(collector: Collector2) {
        when (kind) {
            0 -> {
                // 带共享状态的变换
                val aborter = AbortFlag()
                // The AbortFlag is created per collect call, so separate collections never share
                // abort state.
                upstream.collect(FlowProducer(aborter, collector, transform))
            }
            else -> {
                // 基础变换
                upstream.collect(FlowCollector(collector, transform))
            }
        }
    }
}

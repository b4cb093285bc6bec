/*
 * Picks every registry command that matches the spec and turns each into a response flow keyed by
 * spec.key. It merges those flows into one and collects it through a MultiCollector that passes
 * results to the callback.
 */
package unnamed

class FilterAndCollectLambda(
    private val registry: FilterRegistry,
    private val spec: FilterSpec,
    private val callback: FilterCallback
) : suspend (WorkScope) -> Unit {

    override suspend operator fun invoke(scope: WorkScope) {
        // 获取匹配的命令列表
        val matchedCommands = mutableListOf<FilterItem>()
        // If no command matches, a merged flow with zero sources is still built and collected.
        registry.commands.forEach { command ->
            if (command.matches(spec)) {
                matchedCommands.add(command)
            }
        }
        // 获取多个命令的响应流
        val commandFlows = matchedCommands.map { command ->
            command.toFlow(spec.key)
        }
        // 合并多个流
        val mergedResponses = CollectableFlow(3, FlowListHelper.asFlowCollection(commandFlows).toTypedArray()).wrapFlow()
        // 收集并回调结果
        mergedResponses.collect(MultiCollector(10, callback, spec))
    }
}

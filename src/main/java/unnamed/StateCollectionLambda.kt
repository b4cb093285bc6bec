/*
 * Wraps the data source in a CollectingBlock and collects it within the given scope holder.
 */
package unnamed

/**
 * 在给定作用域上运行 CollectingBlock，直到其结束
 */
class StateCollectionLambda(
    private val source: DataSource
) {
    suspend operator fun invoke(scope: CoroutineScopeHolder): Unit {
        AppUtils.collectIn(scope, CollectingBlock(source, null))
    }
}

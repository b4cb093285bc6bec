/*
 * Collects the updater's isInstalling flow into a ConfigCollectorLambda bound to the view model
 * and swallows any Exception raised while collecting.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class InstallStateCollectLambda(
    private val gameFlowSource: SelfUpdater,
    private val collector: VersionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            gameFlowSource.isInstalling.collect(ConfigCollectorLambda(collector, 1))
        } catch (e: Exception) {
            // 收集过程中的异常直接忽略
        }
    }
}

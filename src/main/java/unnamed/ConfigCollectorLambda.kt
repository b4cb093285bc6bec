package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Mirrors SelfUpdater's state into VersionViewModel: kind 0 the progress, kind 1 isInstalling. */
class ConfigCollectorLambda(
    private val viewModel: VersionViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            viewModel.progress.value = value as Int
        } else {
            viewModel.isInstalling.value = value as Boolean
        }
    }
}

package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the app's picture-in-picture window is showing. The PiP window publishes into state.flow;
 * the start/stop click reads it for its "pip_active" analytics field. One instance, made on first use.
 */
class PipStateRegistry private constructor() {
    @JvmField val state = PipState()

    class PipState {
        @JvmField val flow = MutableStateFlow(false)
    }

    companion object {
        @JvmField val lazyInstance: Lazy<PipStateRegistry> = lazy { PipStateRegistry() }

        @JvmStatic
        fun getInstance(): PipStateRegistry = lazyInstance.value
    }
}

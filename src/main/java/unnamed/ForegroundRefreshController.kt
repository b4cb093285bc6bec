package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each time the observed lifecycle comes to the foreground (ON_START), runs [refresh] on [scope]
 * and hands its result to [onResult]. Add [observer] to the lifecycle to start.
 */
class ForegroundRefreshController(
    private val scope: CoroutineScope,
    private val refresh: suspend () -> Boolean,
    private val onResult: (Boolean) -> Unit,
) {
    val observer: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            scope.launch { onResult(refresh()) }
        }
    }
}

package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [block] on [scope] each time the observed lifecycle comes to the foreground (ON_START). */
class ForegroundTask(
    val scope: CoroutineScope,
    private val block: () -> Unit
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        scope.launch { run() }
    }

    fun run() {
        block()
    }
}

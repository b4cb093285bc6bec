package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the diagnostics recovery work of the process: its scope and the sync job, which is
 * started at most once.
 */
class ResourceHolder(@JvmField val context: Context, flags: Int = 0) {
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @Volatile @JvmField var job: Job? = null

    companion object {
        @JvmField @Volatile var instance: ResourceHolder? = null
        @JvmField val lock = Any()
    }
}

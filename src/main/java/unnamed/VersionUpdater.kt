package unnamed

import android.content.Context
import com.velvitix.pokerrecorder.di.VersionRepositoryEntryPoint
import com.velvitix.pokerrecorder.network.model.version.VersionInfo
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Checks the backend for a newer app version (VersionCheckLambda) and downloads it with
 * SelfUpdater.
 */
class VersionUpdater(context: Context) {
    val context: Context = context.applicationContext

    val repository: Lazy<VersionRepository> = lazy {
        EntryPointAccessors.fromApplication(this.context, VersionRepositoryEntryPoint::class.java).versionRepository()
    }

    /** The latest android version found by the last check, or null. */
    @Volatile
    var versionInfo: VersionInfo? = null

    fun checkForUpdate(
        currentVersion: String,
        callback: (Boolean, VersionInfo?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            VersionCheckLambda(currentVersion, this@VersionUpdater, callback, onError).invoke()
        }
    }

    /** Downloads and installs the version found by the last check; nothing without one. */
    fun downloadLatest() {
        val info = versionInfo ?: return
        SelfUpdater.getInstance(context).startUpdate(info.downloadUrl, info.version)
    }

    /** Compares dotted versions part by part ("1.10" > "1.9"); a missing or non-numeric part is 0. */
    fun compareVersions(a: String, b: String): Int {
        val left = a.split(".")
        val right = b.split(".")
        for (i in 0 until maxOf(left.size, right.size)) {
            val l = left.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val r = right.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (l != r) return l.compareTo(r)
        }
        return 0
    }
}

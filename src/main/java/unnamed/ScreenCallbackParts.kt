package unnamed

import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.google.gson.Gson
import com.velvitix.pokerrecorder.network.model.config.PermissionItem
import com.velvitix.pokerrecorder.network.model.config.PermissionType
import kotlinx.coroutines.Job

// The classes that ScreenCallback's kinds build, written from their uses there.

/** Tallies the route pipeline frames read line by line from a diagnostics log (ScreenCallback kind 0). */
class NativePlayer(@JvmField val gson: Gson) {
    companion object {
        /** Adds one to key's count; a frame that names no key (null) is not counted. */
        @JvmStatic
        fun countKey(key: String?, counts: LinkedHashMap<String, Int>) {
            if (key != null) counts[key] = (counts[key] ?: 0) + 1
        }
    }
}

/**
 * Re-reads a permission card's state each time the screen resumes (ScreenCallback kind 3), so a
 * permission granted in the system settings shows at once. Only the overlay and battery cards
 * carry a state (PermissionComposables.PermissionItemCard); the others are left as they are.
 */
class PermissionLifecycleObserver(
    private val permission: PermissionItem,
    private val context: Context,
    private val granted: MutableState<Boolean>,
    @JvmField val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        when (permission.id) {
            PermissionType.OVERLAY_PERMISSION.id -> granted.value = Settings.canDrawOverlays(context)
            PermissionType.BATTERY_OPTIMIZATION.id -> granted.value =
                (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
            else -> {}
        }
    }
}

/** The onDispose of a DisposableEffect that added observer to owner's lifecycle: removes it again. */
class DisposeHandle(@JvmField val kind: Int, private val owner: LifecycleOwner, private val observer: LifecycleEventObserver) :
    DisposableEffectResult {
    override fun dispose() = owner.lifecycle.removeObserver(observer)
}

/** The onPauseOrDispose of a LifecycleResumeEffect (ScreenCallback kind 4): cancels the job its resume launched. */
class PauseHandle(private val scope: LifecycleResumePauseEffectScope, private val job: Job, @JvmField val kind: Int) :
    LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() = job.cancel(null)
}

/** Ends the loading state once the page is fully loaded (the WebView of ScreenCallback's default kind). */
class ProgressChromeClient(private val loading: MutableState<Boolean>) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress >= 100) loading.value = false
    }
}

package unnamed

import android.content.Context
import com.reyun.solar.engine.SolarEngineManager

/**
 * Init task of the "SolarEngine" network dependency: starts the full SDK initialisation once.
 * StatePolicy.onInitializationCompleted sets AnalyticsManager.sdkInitialized and clears
 * initStarted. Returns whether the SDK is initialised when the call returns.
 */
class SolarEngineCoroutine(private val kind: Int) {
    suspend operator fun invoke(context: Context): Boolean {
        synchronized(AnalyticsManager.lock) {
            if (AnalyticsManager.sdkInitialized) return true
            // A start already in progress finishes through its own callback.
            if (AnalyticsManager.initStarted) return false
            AnalyticsManager.initStarted = true
        }
        AppLogger.tag("AnalyticsManager")
        AppLogger.info("🔒 热云SDK开始完全初始化")
        try {
            SolarEngineManager.getInstance().initialize(context.applicationContext, StatePolicy(kind))
        } catch (e: Exception) {
            synchronized(AnalyticsManager.lock) { AnalyticsManager.initStarted = false }
            throw e
        }
        return AnalyticsManager.sdkInitialized
    }
}

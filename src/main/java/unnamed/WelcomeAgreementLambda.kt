/*
 * Handles acceptance on the welcome screen as a suspending callable. It saves the welcome-shown
 * and privacy-agreed flags and logs an analytics event. It then grants privacy to the network
 * dependency manager, reinitialises it, and moves to the main screen after a short pause. Each
 * stage logs its failures instead of throwing them.
 */
package unnamed

import com.velvitix.pokerrecorder.PokerRecorderApplication
import com.velvitix.pokerrecorder.di.AppLateInitEntryPoint
import com.velvitix.pokerrecorder.ui.auth.WelcomeActivity
import dagger.hilt.EntryPoints
import kotlinx.coroutines.delay

class WelcomeAgreementLambda(private val activity: WelcomeActivity) {
        suspend operator fun invoke() {
            try {
                val editor = activity.prefs.edit()
                editor.putBoolean("hasShownWelcomeScreen", true)
                editor.putBoolean("privacyPolicyAgreed", true)
                editor.apply()
                
                val stats = mapOf(
                    "timestamp" to System.currentTimeMillis()
                )
                activity.analyticsManager.logAndTrack("welcome_agreement_completed", stats)
                
                // A failure here is only logged as a warning, so the pause and navigation still
                // run; if the application is not a PokerRecorderApplication the block does
                // nothing.
                try {
                    val application = activity.application as? PokerRecorderApplication
                    application?.let {
                        val entryPoint = EntryPoints.get(it, AppLateInitEntryPoint::class.java)
                        val injectionRegistry = entryPoint.appInjectionRegistry()
                        injectionRegistry.networkDependencyManager.get().setPrivacyGranted(true)
                        injectionRegistry.networkDependencyManager.get().reinitializeAll()
                    }
                } catch (ex: Throwable) {
                    AppLogger.logger.tag("WelcomeActivity")
                    AppLogger.logger.warn(ex, "网络依赖重初始化失败")
                }
                
                // Pauses 300 ms before navigating; if the caller's coroutine is cancelled here,
                // the CancellationException is an Exception and ends up in the outer catch.
                delay(300L)
                
                try {
                    WelcomeActivity.proceedToMain(activity)
                } catch (e: Exception) {
                    AppLogger.logger.tag("WelcomeActivity")
                    AppLogger.logger.error(e, "处理同意操作时发生异常")
                }
            } catch (e: Exception) {
                AppLogger.logger.tag("WelcomeActivity")
                AppLogger.logger.error(e, "处理同意操作时发生异常")
            }
        }
    }

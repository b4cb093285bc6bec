package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.velvitix.pokerrecorder.service.SubscriptionService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class StartupTask(
    private val context: Context,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // kind 0 sets up locales. kind 1 hands kind 2 to a single-thread executor. kind 2 runs
        // ExecutorTask(1). Any other value refreshes the subscription.
        when (kind) {
            0 -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    val cn = ComponentName(context, "ic")
                    // Enabled state 1 marks the step as done, so it runs only until the component
                    // has been enabled.
                    if (context.packageManager.getComponentEnabledSetting(cn) != 1) {
                        val appLocales = resolveLocales(Build.VERSION.SDK_INT)
                        // The channel-based locale is written only when no app locales are set, so
                        // existing ones are kept.
                        if (appLocales.wrapper.localeList.isEmpty()) {
                            val channel = ChannelUtils.getChannel(context)
                            val lm = context.getSystemService("locale")
                            if (lm != null) LocaleManagerCompat.setApplicationLocales(lm, LocaleTagFormatter.format(channel))
                        }
                        // The component is enabled even when no locale was written. DONT_KILL_APP
                        // keeps the process running.
                        context.packageManager.setComponentEnabledSetting(
                            cn,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }
                // This is set on every kind-0 run, including below API 33.
                AppLocaleManager.initialized = true
            }
            1 -> {
                // With core size 0, a maximum of 1 and an unbounded queue, tasks run one at a time
                // on a single thread.
                val qExecutor = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<java.lang.Runnable>())
                qExecutor.execute(StartupTask(context, 2))
            }
            2 -> {
                ExecutorRunner.execute(
                    context = context,
                    task = ExecutorTask(1),
                    executor = ExecutorRunner.executor,
                    priority = false,
                )
            }
            else -> {
                try {
                    // A failure is only logged, so startup continues.
                    SubscriptionService.getInstance(context).refreshSubscriptionStatusWithRetry()
                } catch (e: Exception) {
                    // 刷新失败只记录日志
                    AppLogger.instance.error(e, "WeChatPayManager 触发刷新失败")
                }
            }
        }
    }

    private fun resolveLocales(sdk: Int): LocaleListHolder {
        return if (sdk >= 33) {
            // Only the first manager that has a context is asked for the system locale service.
            var systemLocaleManager: Any? = null
            // Entries whose get() returns null, or that have no context, are skipped.
            for (next in AppLocaleManager.managers) {
                val appLocaleManager = next.get()
                if (appLocaleManager != null) {
                    val context2 = appLocaleManager.context
                    if (context2 != null) {
                        systemLocaleManager = context2.getSystemService("locale")
                        break
                    }
                }
            }
            if (systemLocaleManager != null) {
                val localeList = LocaleManagerCompat.getLocaleList(systemLocaleManager)
                return LocaleListHolder(LocaleListWrapper(localeList))
            }
            LocaleListHolder.empty
        } else {
            // Below API 33, the cached locale is used, or the empty holder if none is cached.
            AppLocaleManager.cachedLocale ?: LocaleListHolder.empty
        }
    }
}

/*
 * Keeps a registry of named start-up tasks that may need the network and/or privacy consent, runs
 * them on a background IO scope and re-runs pending ones when connectivity returns or the consent
 * flag changes. Each registered NetworkDependency gets an InitStatus entry; every run goes through
 * a per-name Mutex, records its outcome and counts failures. onStateAvailable is the shared pass:
 * it waits, walks dependencies by priority and skips those already done, over the retry limit or
 * with unmet requirements. Losing the network only clears the stored flags, so the next pass
 * retries those entries.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AppLogger
import unnamed.LogEvent
import unnamed.RecordingTelemetry

@Singleton
class NetworkDependencyManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val networkMonitorService: NetworkMonitorService,
) {
    companion object {
        private const val TAG = "NetworkDependencyManager"
        /**
         * onStateAvailable stops trying a dependency once its retryCount reaches this;
         * registerDependency launches its first run without checking it.
         */
        private const val MAX_RETRY_COUNT = 3
        /**
         * Pause at the start of every onStateAvailable pass, so a burst of network or consent
         * events gives each pass settled state to read.
         */
        private const val REINIT_DELAY_MS = 1000L
    }

    /**
     * initBlock returning false counts as a failed attempt without calling onFailure; only a
     * thrown Exception reaches onFailure.
     */
    data class NetworkDependency(
        val name: String,
        val priority: Int = 0,
        val initBlock: suspend (Context) -> Boolean,
        val checkInitialized: () -> Boolean,
        val onSuccess: (() -> Unit)? = null,
        val onFailure: ((Throwable) -> Unit)? = null,
        val requiresNetwork: Boolean = true,
        val requiresPrivacy: Boolean = false
    )

    /**
     * A success writes a fresh InitStatus, so retryCount counts failures since the last success
     * and lastError is cleared.
     */
    data class InitStatus(
        val isInitialized: Boolean,
        val lastAttemptTime: Long = 0L,
        val retryCount: Int = 0,
        val lastError: Throwable? = null
    )

    /**
     * SupervisorJob keeps one failed child from cancelling the two long-running collectors or
     * other initializations.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dependencies = ConcurrentHashMap<String, NetworkDependency>()
    private val initStatuses = ConcurrentHashMap<String, InitStatus>()
    /**
     * Filled lazily by initializeDependency, one Mutex per dependency name.
     */
    private val initLocks = ConcurrentHashMap<String, Mutex>()
    private var isMonitoring = false
    /**
     * Seeded from the stored consent flag, or false if reading it throws; setPrivacyGranted
     * changes only this in-memory value.
     */
    private val _privacyGranted = MutableStateFlow(
        try {
            context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .getBoolean("privacyPolicyAgreed", false)
        } catch (e: Exception) {
            false
        }
    )

    val privacyGranted: StateFlow<Boolean> get() = _privacyGranted

    private fun areRequirementsSatisfied(dependency: NetworkDependency): Boolean {
        // A requirement that is not requested counts as satisfied, so a dependency needing neither
        // always passes.
        val networkOk = !dependency.requiresNetwork || networkMonitorService.isNetworkAvailable()
        val privacyOk = !dependency.requiresPrivacy || _privacyGranted.value
        return networkOk && privacyOk
    }

    init {
        startStateMonitoring()
    }

    private fun startStateMonitoring() {
        if (isMonitoring) return
        
        isMonitoring = true
        
        scope.launch {
            networkMonitorService.networkStatusChanged.filterNotNull().collect { status ->
                if (status.isConnected) {
                    RecordingTelemetry.logSignal(LogEvent.NETWORK_REINIT, "检测到网络恢复，准备根据状态重新初始化依赖", TAG)
                    onStateAvailable()
                } else {
                    AppLogger.tag(TAG).warn("网络断开，标记所有依赖为未初始化状态")
                    markAllDependenciesAsUninitialized()
                }
            }
        }

        scope.launch {
            // A StateFlow hands its current value to a new collector, so a pass runs right after
            // construction and again on each distinct consent change.
            privacyGranted.collect {
                AppLogger.tag(TAG).info("隐私状态变化: granted=$it，尝试重新初始化依赖")
                onStateAvailable()
            }
        }
    }

    fun registerDependency(dependency: NetworkDependency) {
        dependencies[dependency.name] = dependency
        // Re-registering under an existing name replaces the dependency and resets its retry count
        // to 0.
        initStatuses[dependency.name] = InitStatus(
            isInitialized = dependency.checkInitialized()
        )
        AppLogger.tag(TAG).debug("注册网络依赖: ${dependency.name}, 当前已初始化: ${dependency.checkInitialized()}")

        // Only launched when requirements already hold; otherwise the dependency waits for the
        // next onStateAvailable pass.
        if (areRequirementsSatisfied(dependency) && !dependency.checkInitialized()) {
            scope.launch {
                initializeDependency(dependency)
            }
        }
    }

    fun unregisterDependency(name: String) {
        dependencies.remove(name)
        initStatuses.remove(name)
        AppLogger.tag(TAG).debug("移除网络依赖: $name")
    }

    /**
     * Runs the same delayed pass as a network or consent event, asynchronously, so it returns
     * before any work happens.
     */
    fun reinitializeAll() {
        scope.launch {
            onStateAvailable()
        }
    }

    fun setPrivacyGranted(granted: Boolean) {
        try {
            if (_privacyGranted.value != granted) {
                _privacyGranted.value = granted
                AppLogger.tag(TAG).info("更新隐私同意状态: $granted")
            }
        } catch (t: Throwable) {
            AppLogger.tag(TAG).warn(t, "更新隐私同意状态失败")
        }
    }

    fun areAllDependenciesInitialized(): Boolean {
        // Asks each dependency live instead of reading initStatuses, and returns true when nothing
        // is registered.
        return dependencies.all { it.value.checkInitialized() }
    }

    fun getInitializationStatus(): Map<String, InitStatus> {
        // A copy, so later status updates do not show up in the returned map.
        return initStatuses.toMap()
    }

    private suspend fun initializeDependency(dependency: NetworkDependency) {
        // One initialization per name at a time; a caller that waited skips if the other one succeeded.
        initLocks.computeIfAbsent(dependency.name) { Mutex() }.withLock {
            val current = initStatuses[dependency.name]
            // Re-checked inside the lock so a caller that queued behind a successful run does not
            // call initBlock a second time.
            if (current != null && current.isInitialized && dependency.checkInitialized()) return
            initializeDependencyLocked(dependency)
        }
    }

    private suspend fun initializeDependencyLocked(dependency: NetworkDependency) {
        // Falls back to a blank status if the entry is missing, for example after
        // unregisterDependency during a run.
        val status = initStatuses[dependency.name] ?: InitStatus(isInitialized = false)
        
        try {
            AppLogger.tag(TAG).debug("开始初始化网络依赖: ${dependency.name}")
            
            val result = dependency.initBlock(context)
            
            if (result) {
                initStatuses[dependency.name] = InitStatus(
                    isInitialized = true,
                    lastAttemptTime = System.currentTimeMillis()
                )
                RecordingTelemetry.logMessage("✅ ${dependency.name} 初始化成功", TAG)
                dependency.onSuccess?.invoke()
            } else {
                // Example: retryCount 2 becomes 3, and the next onStateAvailable pass skips this
                // dependency since 3 reaches MAX_RETRY_COUNT.
                val newRetryCount = status.retryCount + 1
                initStatuses[dependency.name] = status.copy(
                    isInitialized = false,
                    lastAttemptTime = System.currentTimeMillis(),
                    retryCount = newRetryCount
                )
                AppLogger.tag(TAG).warn("❌ ${dependency.name} 初始化失败，重试次数: $newRetryCount")
            }
        } catch (e: Exception) {
            val newRetryCount = status.retryCount + 1
            initStatuses[dependency.name] = status.copy(
                isInitialized = false,
                lastAttemptTime = System.currentTimeMillis(),
                retryCount = newRetryCount,
                lastError = e
            )
            AppLogger.tag(TAG).error(e, "${dependency.name} 初始化异常，重试次数: $newRetryCount")
            dependency.onFailure?.invoke(e)
        }
    }

    // Waits briefly, then initializes pending dependencies in priority order
    private suspend fun onStateAvailable() {
        delay(REINIT_DELAY_MS)

        // Lower priority values run first, for example 0 before 5; runs are sequential because
        // each initializeDependency call is awaited.
        val sortedDependencies = dependencies.values.sortedBy { it.priority }
        
        for (dependency in sortedDependencies) {
            val status = initStatuses[dependency.name]
            
            // Both the stored flag and the live check must agree, so a status cleared by a network
            // loss forces another attempt.
            if (status != null && status.isInitialized && dependency.checkInitialized()) {
                RecordingTelemetry.logMessage("${dependency.name} 已经初始化，跳过", TAG, 3)
                continue
            }

            if (status != null && status.retryCount >= MAX_RETRY_COUNT) {
                AppLogger.tag(TAG).warn("${dependency.name} 重试次数已达上限，跳过")
                continue
            }

            // Unmet requirements skip without touching retryCount, so a dependency waiting for
            // network or consent keeps all its attempts.
            if (!areRequirementsSatisfied(dependency)) {
                RecordingTelemetry.logMessage("${dependency.name} 依赖条件未满足(network=${dependency.requiresNetwork}, privacy=${dependency.requiresPrivacy})，跳过", TAG, 3)
                continue
            }
            
            initializeDependency(dependency)
        }
    }

    private fun markAllDependenciesAsUninitialized() {
        // Only the flag is cleared; retryCount and lastError stay, so entries already at the limit
        // remain skipped after reconnection.
        for ((name, status) in initStatuses) {
            initStatuses[name] = status.copy(
                isInitialized = false
            )
        }
    }
}

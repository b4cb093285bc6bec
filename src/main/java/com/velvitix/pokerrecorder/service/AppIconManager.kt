/*
 * Switches the launcher icon by enabling one activity alias of this package and disabling the
 * others, but only after a deferral. A caller first records a target with applyIconConfig or
 * scheduleDeferredIconSwitch, which store it in memory and in SharedPreferences. After a restart,
 * checkAndExecutePersistedTask reloads that record into memory. executePendingTaskIfSafe then runs
 * switchToIcon 2500 ms later, but only if no external navigation is marked and no recording
 * session is active, checked both before and after the delay. A successful switch clears the
 * memory flags, the stored keys and the single pending Job; a failed one keeps them so a later
 * call retries.
 */
package com.velvitix.pokerrecorder.service

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppLogger

/**
 * 应用图标管理器
 * 支持延时切换
 * 使用 SharedPreferences 持久化延时切换状态
 */
class AppIconManager private constructor(private val context: Context) {

    companion object {
        private const val TAG = "AppIconManager"

        private const val PREF_KEY_PENDING_ICON = "pending_icon_name"
        private const val PREF_KEY_HAS_PENDING_TASK = "has_pending_icon_task"

        private const val DEFAULT_ICON_NAME = "default"

        /** 延时执行时间（毫秒） */
        private const val DEFERRED_EXECUTION_DELAY_MS = 2500L

        /**
         * Volatile plus the synchronized second null check in getInstance make concurrent first
         * calls build only one instance.
         */
        @Volatile
        private var INSTANCE: AppIconManager? = null

        /**
         * The application context is stored rather than the caller's context, so the singleton
         * never keeps an Activity alive.
         */
        fun getInstance(context: Context): AppIconManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AppIconManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    private val packageManager: PackageManager = context.packageManager
    private val packageName: String = context.packageName
    private val prefs: SharedPreferences = context.getSharedPreferences("app_icon_prefs", Context.MODE_PRIVATE)
    /**
     * This key records the icon last applied by switchToIcon; getCurrentIconName reads it instead
     * of asking PackageManager.
     */
    private val PREF_KEY_CURRENT_ICON = "current_icon_name"

    /** 待执行的图标任务（从 SharedPreferences 恢复） */
    @Volatile
    private var pendingIconName: String? = null

    /** 是否有待执行的图标切换任务 */
    @Volatile
    private var hasPendingTask: Boolean = false

    /** 是否正在跳转外部应用（保证跳转时不进行图标切换） */
    @Volatile
    private var isExternalNavigating: Boolean = false

    /** 协程作用域，用于执行延时任务 */
    private val scope = CoroutineScope(Dispatchers.Main)

    /** 当前延时任务 */
    private var pendingExecutionJob: Job? = null


    // 图标名称到 alias 的映射
    private val ICON_ALIAS_MAP: Map<String, String> = mapOf(
        "default" to "MainActivityAliasDefault",
        "spring_festival" to "MainActivityAliasSpringFestival",
        "anniversary" to "MainActivityAliasAnniversary"
    )

    /** 延时切换：记录目标图标，实际执行在安全时机 */
    fun scheduleDeferredIconSwitch(pendingIconName: String?) {
        // The parameter shadows the field of the same name, so the field is written through
        // this.pendingIconName below; a null argument means the default icon.
        val targetIconName = pendingIconName ?: DEFAULT_ICON_NAME

        // 如果目标图标与当前图标相同，无需记录任务
        if (targetIconName == getCurrentIconName()) {
            AppLogger.logger.debug("AppIconManager: 目标图标 $targetIconName 与当前图标相同，无需记录延时任务")
            clearPendingTask() // 清除可能存在的旧任务
            return
        }

        // 验证图标是否为已知图标，避免无效的图标名称
        if (!ICON_ALIAS_MAP.containsKey(targetIconName)) {
            AppLogger.logger.warn("AppIconManager: 未知的图标名称: $targetIconName，记录切换到默认图标")
            // An unknown name is stored as "default". If "default" is already current,
            // switchToIcon later returns true at its equality check and the task is cleared.
            this.pendingIconName = DEFAULT_ICON_NAME
        } else {
            this.pendingIconName = targetIconName
        }

        // The flag is set in memory and written with apply(), which saves asynchronously, so
        // checkAndExecutePersistedTask can restore the task after the process restarts.
        hasPendingTask = true // 标记为有待执行任务
        prefs.edit()
            .putString(PREF_KEY_PENDING_ICON, this.pendingIconName)
            .putBoolean(PREF_KEY_HAS_PENDING_TASK, true) // 持久化任务状态
            .apply()
        AppLogger.logger.info("AppIconManager: 已记录延时图标切换任务: ${getCurrentIconName()} -> ${this.pendingIconName}")
    }

    /** 应用图标配置（延时切换）只记录目标图标，不立即执行切换 */
    fun applyIconConfig(iconName: String?, enabled: Boolean) {
        // A disabled config, a null name or an empty name all take the reset branch below.
        if (enabled && iconName != null && iconName.isNotEmpty()) {
            // 验证图标是否可用
            if (isIconAvailable(iconName)) {
                // 延时切换：只记录目标图标，实际切换延后执行
                scheduleDeferredIconSwitch(iconName)
            } else {
                // An unknown configured name leaves any earlier pending task untouched.
                AppLogger.logger.warn("AppIconManager: 配置的图标不可用: $iconName，保持当前图标")
                // 图标不可用时不切换，保持当前图标
            }
        } else {
            // 恢复默认图标（仅用于活动图标未启用时的场景）延时切换到默认图标
            if (getCurrentIconName() != DEFAULT_ICON_NAME) {
                AppLogger.logger.info("AppIconManager: 活动图标未启用，记录延时重置为默认图标任务")
               scheduleDeferredIconSwitch(DEFAULT_ICON_NAME)
            } else {
                // If the current icon is already the default, any stale task is dropped; for
                // example, a pending "anniversary" is dropped when the config turns the feature
                // off.
                clearPendingTask()
            }
        }
    }

    /** 应用重启时检查并恢复持久化的待执行任务 */
    fun checkAndExecutePersistedTask() {
        // 检查是否有持久化的待执行任务
        val hasPersistedTask = prefs.getBoolean(PREF_KEY_HAS_PENDING_TASK, false)
        // With no stored flag, the in-memory state is left as it is; hasPendingTask starts false,
        // so nothing runs until a task is scheduled.
        if (!hasPersistedTask) {
            return
        }

        // 恢复待执行任务状态
        val persistedIconName = prefs.getString(PREF_KEY_PENDING_ICON, null)
        AppLogger.logger.info("AppIconManager: 发现持久化的待执行任务: $persistedIconName")

        // 标记有待执行任务
        this.pendingIconName = persistedIconName
        this.hasPendingTask = true

        AppLogger.logger.debug("AppIconManager: 已恢复待执行任务，等待安全时机执行")
    }

    /** 检查并执行安全的图标切换 */
    fun executePendingTaskIfSafe() {
        // 检查是否有待执行任务
        if (!hasPendingTask) {
            // Before checkAndExecutePersistedTask or a schedule call, this always returns here, so
            // a stored task needs that restore call to run first.
            AppLogger.logger.debug("AppIconManager: 无待执行的图标切换任务")
            return
        }

        // 检查是否正在跳转外部应用（保证跳转时不进行图标切换）
        if (isExternalNavigating) {
            AppLogger.logger.debug("AppIconManager: 正在跳转外部应用，跳过图标切换")
            return
        }

        // 检查是否有记牌操作进行中 - 记牌中禁止切换图标
        if (isRecordingActive()) {
            AppLogger.logger.debug("AppIconManager: 正在记牌中，跳过图标切换")
            return
        }

        // The previous job is cancelled and a new one started, so repeated calls restart the 2500
        // ms timer and only the last job performs the switch.
        AppLogger.logger.info("AppIconManager: 满足安全条件，准备延时执行图标切换")

        // 取消之前的延时任务，避免重复执行
        pendingExecutionJob?.cancel()

        // 启动延时协程
        pendingExecutionJob = scope.launch {
            AppLogger.logger.debug("AppIconManager: 开始延时 ${DEFERRED_EXECUTION_DELAY_MS}ms 后执行图标切换")
            // This suspends on the Main dispatcher without blocking it. cancelPendingTask or
            // clearPendingTask ends the job at this point.
            delay(DEFERRED_EXECUTION_DELAY_MS)

            // 延时结束后，再次检查安全条件
            if (!hasPendingTask) {
                AppLogger.logger.debug("AppIconManager: 延时期间任务被取消")
                return@launch
            }

            // The flags are checked again because either one can change during the delay.
            // Returning keeps the task for a later call.
            if (isExternalNavigating) {
                AppLogger.logger.debug("AppIconManager: 延时期间检测到外部跳转，跳过执行")
                return@launch
            }

            if (isRecordingActive()) {
                AppLogger.logger.debug("AppIconManager: 延时期间检测到记牌开始，跳过执行")
                return@launch
            }

            // 执行图标切换
            val targetIconName = pendingIconName ?: DEFAULT_ICON_NAME
            AppLogger.logger.info("AppIconManager: 延时执行图标切换: ${getCurrentIconName()} -> $targetIconName")

            // switchToIcon also returns true when the target is already current, so such a task is
            // simply cleared.
            val success = switchToIcon(targetIconName)
            if (success) {
                // 切换成功，清除所有状态
                clearPendingTask()
                AppLogger.logger.info("AppIconManager: 延时图标切换成功")
            } else {
                // hasPendingTask and the stored keys stay set, so the next
                // executePendingTaskIfSafe call tries again.
                AppLogger.logger.warn("AppIconManager: 延时图标切换失败，保留任务下次重试")
            }
        }
    }

    /** 标记正在跳转外部应用 保证跳转时不进行图标切换 */
    fun markExternalNavigation() {
        // While this flag is set, every execute attempt and every job that finishes its delay
        // returns without switching. It stays set until clearExternalNavigationMark is called.
        isExternalNavigating = true
        AppLogger.logger.debug("AppIconManager: 标记外部跳转状态")
    }

    /** 清除外部跳转标记 */
    fun clearExternalNavigationMark() {
        if (isExternalNavigating) {
            isExternalNavigating = false
            AppLogger.logger.debug("AppIconManager: 清除外部跳转标记")
        }
    }

    /** 检查是否有待执行的图标切换任务 */
    fun hasPendingIconTask(): Boolean = hasPendingTask

    /** 获取待执行的图标名称 */
    fun getPendingIconName(): String? = pendingIconName

    /** 取消当前待执行的延时任务 注意：不会清除已持久化的任务 */
    fun cancelPendingTask() {
        // Only the timer job is stopped; hasPendingTask and the stored keys remain, so a later
        // executePendingTaskIfSafe call can still run the task.
        pendingExecutionJob?.cancel()
        pendingExecutionJob = null
        AppLogger.logger.debug("AppIconManager: 取消延时执行的图标切换任务")
    }

    /** 清除所有待执行任务（同时清除内存和持久化状态） */
    private fun clearPendingTask() {
        // Memory state, the running job and the stored keys are all cleared together. The stored
        // flag is written as false, which checkAndExecutePersistedTask treats the same as a
        // missing key.
        hasPendingTask = false
        pendingIconName = null
        pendingExecutionJob?.cancel()
        pendingExecutionJob = null
        prefs.edit()
            .remove(PREF_KEY_PENDING_ICON)
            .putBoolean(PREF_KEY_HAS_PENDING_TASK, false)
            .apply()
        AppLogger.logger.debug("AppIconManager: 已清除待执行任务")
    }

    /** 检查是否正在记牌 */
    private fun isRecordingActive(): Boolean {
        return try {
            // Any exception counts as "not recording", so a failure to read the recording state
            // does not block a switch.
            val recordingStateManager = CardRecordingStateManager.getInstance(context)
            recordingStateManager.isRecordingSession.value
        } catch (e: Exception) {
            AppLogger.logger.warn(e, "AppIconManager: 获取记牌状态失败，默认为不在记牌中")
            false
        }
    }

    /** 获取当前图标名称 */
    fun getCurrentIconName(): String {
        // The default is returned both when the key is absent and when getString yields null, so
        // the result is never null.
        return prefs.getString(PREF_KEY_CURRENT_ICON, DEFAULT_ICON_NAME) ?: DEFAULT_ICON_NAME
    }

    /** 切换到指定图标，会禁用所有其他图标并启用目标图标 此方法不检查安全状态 */
    fun switchToIcon(iconName: String?): Boolean {
        val targetIconName = iconName ?: DEFAULT_ICON_NAME
        if (!ICON_ALIAS_MAP.containsKey(targetIconName)) {
            AppLogger.logger.warn("AppIconManager: 未知的图标名称: $targetIconName，使用默认图标")
            // This recursion ends after one step because "default" is always a key of the map.
            return switchToIcon(DEFAULT_ICON_NAME)
        }

        // 如果已经是当前图标，无需切换
        if (targetIconName == getCurrentIconName()) {
            AppLogger.logger.debug("AppIconManager: 已经是当前图标: $targetIconName，跳过切换")
            return true
        }

        // 首次启动时，如果目标是默认图标，跳过切换以避免启动器问题
        if (targetIconName == DEFAULT_ICON_NAME && isFirstLaunch()) {
            AppLogger.logger.debug("AppIconManager: 首次启动且目标是默认图标，跳过切换以避免启动器问题")
            // 仍然记录状态，确保状态同步
            prefs.edit().putString(PREF_KEY_CURRENT_ICON, DEFAULT_ICON_NAME).apply()
            return true
        }

        AppLogger.logger.info("AppIconManager: 开始切换图标 ${getCurrentIconName()} -> $targetIconName")

        try {
            // 遍历所有 alias，根据目标图标设置状态
            for ((key, aliasName) in ICON_ALIAS_MAP) {
                val componentName = getComponentName(aliasName)
                val newState = if (key == targetIconName) {
                    // 启用目标图标
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    // 禁用其他图标
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                }

                packageManager.setComponentEnabledSetting(
                    componentName, newState, PackageManager.DONT_KILL_APP
                )
                AppLogger.logger.debug("AppIconManager: 设置 $aliasName 状态: ${if (newState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) "启用" else "禁用"}")
            }

            // 保存当前图标状态
            prefs.edit().putString(PREF_KEY_CURRENT_ICON, targetIconName).apply()

            // The current-icon key is written only after every alias call succeeds, so it never
            // names an icon whose aliases were not all set.
            AppLogger.logger.info("AppIconManager: 图标切换成功: $targetIconName")
            return true

        } catch (e: Exception) {
            AppLogger.logger.error(e, "AppIconManager: 图标切换失败")
            return false
        }
    }

    /** 重置为默认图标 */
    fun resetToDefault(): Boolean {
        return switchToIcon(DEFAULT_ICON_NAME)
    }


    /** 获取当前启用的 alias 名称（用于调试） */
    fun getEnabledAliasName(): String? {
        // Aliases are checked in map insertion order and the first one found is returned. An alias
        // in DEFAULT state follows its manifest setting and is counted as enabled here, even if it
        // was never switched on.
        for ((_, aliasName) in ICON_ALIAS_MAP) {
            val componentName = getComponentName(aliasName)
            val state = packageManager.getComponentEnabledSetting(componentName)
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                return aliasName
            }
        }
        return null
    }

    /** 获取所有可用图标名称 */
    fun getAvailableIcons(): List<String> {
        return ICON_ALIAS_MAP.keys.toList()
    }

    /** 验证图标是否可用 */
    fun isIconAvailable(iconName: String): Boolean {
        return ICON_ALIAS_MAP.containsKey(iconName)
    }

    /** 获取指定图标对应的 alias 组件名称 */
    private fun getComponentName(aliasName: String): ComponentName {
        // For example, "MainActivityAliasAnniversary" becomes the package name followed by
        // ".MainActivityAliasAnniversary", in the same package.
        val fullClassName = "$packageName.$aliasName"
        return ComponentName(packageName, fullClassName)
    }

    /** 检查是否是首次启动（没有保存的图标状态）*/
    private fun isFirstLaunch(): Boolean {
        // This is true only until switchToIcon first writes the current-icon key.
        return !prefs.contains(PREF_KEY_CURRENT_ICON)
    }

    /** 调试方法：获取当前图标状态信息 */
    fun getDebugInfo(): String {
        val info = StringBuilder()
        info.append("AppIconManager Debug Info:\n")
        info.append("- Current Icon: ${getCurrentIconName()}\n")
        info.append("- Available Icons: ${getAvailableIcons().joinToString(", ")}\n")
        info.append("- Deferred Switch State:\n")
        info.append("  - Has Pending Task: $hasPendingTask\n")
        info.append("  - Pending Icon: ${pendingIconName ?: "none"}\n")
        info.append("  - Is External Navigating: $isExternalNavigating\n")
        info.append("  - Is Recording Active: ${isRecordingActive()}\n")
        info.append("- Alias States:\n")

        for ((iconName, aliasName) in ICON_ALIAS_MAP) {
            val componentName = getComponentName(aliasName)
            // A lookup failure is turned into -1, which the when below shows as UNKNOWN(-1).
            val state = try {
                packageManager.getComponentEnabledSetting(componentName)
            } catch (e: Exception) {
                -1
            }
            val stateStr = when (state) {
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> "DEFAULT"
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> "ENABLED"
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> "DISABLED"
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER -> "DISABLED_USER"
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED -> "DISABLED_UNTIL_USED"
                else -> "UNKNOWN($state)"
            }
            info.append("  - $iconName ($aliasName): $stateStr\n")
        }

        return info.toString()
    }
}

/*
 * Keeps a process-wide list of server-issued popup tasks and a capped history of user actions,
 * both stored as JSON in private shared preferences, and decides when each pending task shows its
 * popup. Remote fetches start on initialization, app foreground, a login broadcast or network
 * availability; results are merged into the local list and checked against the current page. Page
 * entries, recorded behaviors, app start and game_start_pre checks run the same matching rules,
 * and executeTask marks a task executed before showing a plain or poster dialog. Dialog buttons
 * report back through a deep link or a direct network call. The startupTasksIdle flow turns true
 * only after the first remote check ends and no launched task work or tracked dialog remains.
 */
package com.velvitix.pokerrecorder.service

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvitix.pokerrecorder.di.ImagePreloaderEntryPoint
import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.activity.PopupActivityConfig
import com.velvitix.pokerrecorder.network.model.task.BehaviorTriggerCondition
import com.velvitix.pokerrecorder.network.model.task.ConditionItem
import com.velvitix.pokerrecorder.network.model.task.LocalTask
import com.velvitix.pokerrecorder.network.model.task.TaskCallbackAction
import com.velvitix.pokerrecorder.network.model.task.TaskCallbackRequest
import com.velvitix.pokerrecorder.network.model.task.TaskExecutionStatus
import com.velvitix.pokerrecorder.network.model.task.TaskInfo
import com.velvitix.pokerrecorder.network.model.task.TasksResponse
import com.google.gson.Gson
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AccessibilityOverlayNavigator
import unnamed.ActivityTracker
import unnamed.Analytics
import unnamed.ApiClient
import unnamed.ConnectionState
import unnamed.OverlayAccessibilityState
import unnamed.PageTracker
import unnamed.PopupDialog
import unnamed.PopupLauncher
import unnamed.NavigationSource
import unnamed.UserPreferencesRepository

/**
 * 任务管理器
 * 负责远程任务拉取、弹窗显示和用户回调处理
 */
class TaskManager private constructor(private val context: Context) {
    private val logger = Timber.tag("TaskManager")
    /**
     * Minimum gap between two remote fetches in refreshRemoteTasks, in milliseconds; 20,000 ms is
     * 20 seconds. Callback-completion and login reasons bypass it.
     */
    private val MIN_REMOTE_FETCH_INTERVAL_MS = 20_000L

    /**
     * Starts false and is written only by beginTaskWork, endTaskWork and finishInitialTaskCheck,
     * each inside synchronized(this).
     */
    private val _startupTasksIdle = MutableStateFlow(false)
    val startupTasksIdle: StateFlow<Boolean> = _startupTasksIdle.asStateFlow()
    /**
     * Lets only one cleanupExpiredTasks run at a time, so overlapping calls do not expire and
     * report the same tasks twice.
     */
    private val isCleaningExpired = AtomicBoolean(false)
    /**
     * Set once, by finishInitialTaskCheck, after the first fetch attempt ends or when no
     * repository exists. Until then every fetch lets page_enter-conditioned tasks join the
     * current-page check, and idle cannot turn true.
     */
    @Volatile private var hasCheckedRemoteTasks = false
    /**
     * Wall-clock milliseconds of the last fetch that passed the cooldown; the initial 0 lets the
     * first fetch through, since now minus 0 is far above 20,000.
     */
    @Volatile private var lastRemoteTasksFetchTime = 0L
    /**
     * Coroutines started by launchTaskWork plus dialogs counted by trackTaskPopup that have not
     * yet finished; it is read and written only inside synchronized(this).
     */
    private var pendingTaskWork = 0

    companion object {
        @Volatile private var INSTANCE: TaskManager? = null
        private const val PREFS_NAME = "task_manager_prefs"
        private const val KEY_LOCAL_TASKS = "stored_local_tasks"
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from building two managers. The
         * application context is stored, so the singleton keeps no Activity alive.
         */
        fun getInstance(context: Context): TaskManager =
            INSTANCE ?: synchronized(this) { INSTANCE ?: TaskManager(context.applicationContext).also { INSTANCE = it } }

        /** The primary button of a plain task popup: the permission guide when it is one, else a confirm callback. */
        @JvmStatic
        fun runTask(manager: TaskManager, details: Map<String, Any?>, activity: Activity, task: TaskInfo) {
            // This is the same branching as the primary-button lambda in showTaskPopup. Guide
            // popups open accessibility settings, which report their own outcome; every other
            // popup goes through the deep-link CONFIRM callback.
            if (AccessibilityOverlayTaskPolicy.isPermissionGuide(details)) {
                manager.openAccessibilityGuide(activity, task)
            } else {
                manager.handleTaskCallbackViaDeepLink(task, TaskCallbackAction.CONFIRM)
            }
        }

        /** The secondary button of a plain task popup: reports the popup as cancelled. */
        @JvmStatic
        fun processTask(manager: TaskManager, task: TaskInfo): Any {
            manager.logger.i("ℹ️ 用户点击了任务弹窗的副按钮")
            manager.handleTaskCallbackViaDeepLink(task, TaskCallbackAction.CANCEL)
            return Unit
        }

        /**
         * 对外统一入口：记录用户行为。
         * UI / Service / ViewModel 等不要直接 new TaskManager，统一走这里。
         */
        fun recordBehavior(context: Context, actionType: String, actionValue: String? = null, metadata: Map<String, Any>? = null) {
            getInstance(context).recordUserBehavior(actionType, actionValue, metadata)
        }

        /** 对外统一入口：记录 game_name_input，并附带无障碍服务状态元数据。 */
        fun recordGameNameInput(context: Context, gameName: String) {
            // The overlay state is read before recording, so the metadata reflects it at input
            // time: enabled means anything but DISABLED, and ready means exactly READY. Behavior
            // triggers and leaf conditions can then match on these metadata keys. The game name is
            // trimmed before it is stored.
            val overlayMode = OverlayAccessibilityState.refreshState(context)
            recordBehavior(
                context,
                "game_name_input",
                gameName.trim(),
                AccessibilityOverlayTaskPolicy.inputMetadata(
                    overlayMode != ConnectionState.DISABLED,
                    overlayMode == ConnectionState.READY
                )
            )
        }

        /** 对外统一入口：触发某个真实 Activity 对应页面的页面进入任务。 */
        fun triggerForActivity(activity: Activity) {
            // The page name is the Activity's simple class name, so page conditions must use that
            // exact class name to match through this entry point.
            getInstance(activity).triggerPageEnterTasks(activity.javaClass.simpleName)
        }

        /** 对外统一入口：触发指定页面名的页面进入任务。 */
        fun triggerForPage(context: Context, pageName: String) {
            getInstance(context).triggerPageEnterTasks(pageName)
        }
    }

    private val gson by lazy { Gson() }
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Resolved on first use, and lazy caches the result, including a null one. fetchRemoteTasks
     * and reportTaskCallback both stop early when it is null.
     */
    private val taskRepository by lazy {
        ApiClient.instance?.taskRepository
    }
    /**
     * Resolved through the Hilt entry point on first access. That access happens inside
     * isUserLoggedIn's try block, so a failure here is caught there and treated as logged out.
     */
    private val userPreferences by lazy {
        EntryPointAccessors.fromApplication(context, UserPreferencesEntryPoint::class.java).getUserPreferences()
    }

    /**
     * Holds pending and finished tasks. It is sorted newest createdAt first after each remote
     * merge, and status changes replace entries by recordId and then persist the whole list.
     */
    private val localTasks = mutableListOf<LocalTask>()

    /**
     * 用户行为历史数据
     */
    data class UserBehaviorAction(
        val actionType: String,  // 行为类型 (如 "page_enter", "button_click" 等)
        val actionValue: String? = null, // 行为值 (如 "游戏名称", "CONFIRM" 等)
        val timestamp: Long = System.currentTimeMillis() / 1000, // 使用秒级时间戳
        val metadata: Map<String, Any>? = null  // 额外的元数据
    )

    // 用户行为历史列表
    private val behaviorHistory = mutableListOf<UserBehaviorAction>()
    /**
     * recordUserBehavior and recordUserBehaviors drop the oldest entries beyond this count. For
     * example, at 1,003 entries the first 3 are removed.
     */
    private val MAX_BEHAVIOR_COUNT = 1000 // 最多保留1000条行为记录
    /**
     * 604,800 seconds is 7 × 24 × 3600. cleanupOldBehaviors drops entries whose second-based
     * timestamp is at or before now minus this value.
     */
    private val BEHAVIOR_CLEAN_INTERVAL_SEC = 604800L // 7天（秒）
    /**
     * The last game_name_input and the page it was recorded on.
     * checkAndTriggerNewTasksForCurrentContext replays it after a fetch, and executing a
     * permission-guide task clears it.
     */
    private var pendingGameNameInput: UserBehaviorAction? = null
    private var pendingGameNameInputPage: String? = null
    // 用于存储 game_start_pre 触发时的继续回调
    private var pendingGameStartContinuation: (() -> Unit)? = null
    private val KEY_BEHAVIOR_HISTORY = "user_behavior_history"

    /**
     * Coroutines launched here run on the main dispatcher, which dialog display needs. The
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Stored tasks and history load before the observers are registered. addObserver replays
     * ON_START at once when the app is already started, and that triggers a refresh that merges
     * into localTasks.
     */
    init { loadLocalTasks(); loadBehaviorHistory(); registerAppLifecycleObservers(); registerLoginSuccessReceiver(); registerNetworkCallback() }

    /**
     * 行为触发任务（事件驱动任务，如点击按钮、游戏名称输入等）
     */
    private fun checkAndTriggerBehaviorBasedTasks(recentBehavior: UserBehaviorAction) {
        // Each matching task is paired with a delay in seconds. A task is added once even when
        // several of its triggers match.
        val matchingTasks = mutableListOf<Pair<LocalTask, Double>>()  // Pair<任务, 延迟秒数>
        
        // 遍历所有待执行任务，检查行为触发条件
        localTasks.forEach { localTask ->
            if (localTask.status == TaskExecutionStatus.PENDING && !localTask.task.isExpired()) {
                localTask.task.triggerConditions.behaviorTriggers?.let { triggers ->
                    val matchedTriggers = triggers.filter { trigger ->
                        matchesBehaviorTrigger(trigger, recentBehavior)
                    }
                    if (matchedTriggers.isNotEmpty()) {
                        // 取最大延迟（多个触发条件时批量执行）
                        val maxDelay = matchedTriggers.mapNotNull { it.triggerDelay }.maxOrNull() ?: 0.1
                        matchingTasks.add(localTask to maxDelay)
                    }
                }
            }
        }
        
        // 批量调度：按 triggerDelay 分组，每组一个协程
        if (matchingTasks.isNotEmpty()) {
            logger.i("🎯 用户行为 '${recentBehavior.actionType}' 触发了 ${matchingTasks.size} 个任务")
            // Tasks that share a delay share one coroutine. A delaySeconds of 2.5 becomes a 2,500
            // ms delay.
            matchingTasks.groupBy { it.second }.forEach { (delaySeconds, group) ->
                logger.d("⏰ 将在 ${delaySeconds} 秒后执行 ${group.size} 个任务")
                launchTaskWork {
                    delay((delaySeconds * 1000).toLong())
                    group.map { it.first }.forEach { localTask ->
                        val current = localTasks.find { it.task.recordId == localTask.task.recordId }
                        if (current?.status == TaskExecutionStatus.PENDING) {
                            executeTask(localTask.task)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 检查新任务是否满足当前触发条件并立即执行
     * 在远程任务刷新后调用，用于处理刚下发的满足当前页面触发条件的新任务
     */
    private fun checkAndTriggerNewTasksForCurrentContext(newTasks: List<LocalTask>, includePageEnterConditions: Boolean = true) {
        if (newTasks.isEmpty()) return

        // A game_name_input recorded before the fetch is replayed against every pending task's
        // behavior triggers, so freshly issued tasks can react to it. It must be 0 to 30 seconds
        // old, the same page must still be current, and an Activity must exist; a negative age
        // also fails the range.
        val pendingInput = pendingGameNameInput?.let { input ->
            val now = System.currentTimeMillis() / 1000
            val isValid = now - input.timestamp in 0L..30L
            val sameSession = pendingGameNameInputPage == PageTracker.currentPage.get() && ActivityTracker.currentActivity != null
            if (isValid && sameSession) input else null
        }
        if (pendingInput != null) {
            checkAndTriggerBehaviorBasedTasks(pendingInput)
        }

        logger.i("🔍 检查 ${newTasks.size} 个新任务是否满足当前触发条件")

        // 获取当前页面名称（使用 PageTracker 统一管理）
        val currentPageName = PageTracker.currentPage.get()
        // 检查每个新任务是否满足页面触发条件
        if (currentPageName.isNullOrEmpty()) {
            // Without a tracked page no page match is possible, so the method stops after the
            // behavior replay.
            logger.i("ℹ️ 无法获取当前页面名称，跳过新任务触发检查")
            return
        }

        val tasksToTrigger = newTasks.mapNotNull { localTask ->
            // 需要从 localTasks 中获取最新的状态
            val currentTask = localTasks.find { it.task.recordId == localTask.task.recordId } ?: return@mapNotNull null
            val task = currentTask.task
            // When the caller excludes page_enter-conditioned tasks, only tasks with no
            // pageEnterConditions can fire here; the rest wait for a real page entry or a fetch
            // that includes them.
            if (!includePageEnterConditions && !task.triggerConditions.pageEnterConditions.isNullOrEmpty()) {
                return@mapNotNull null
            }

            if (!task.isExpired() && currentTask.status == TaskExecutionStatus.PENDING) {
                // 检查是否满足 page_enter 触发条件
                if (matchesPageEnterTask(task, currentPageName)) {
                    logger.i("📄 新任务 ${task.taskId} 满足当前页面触发条件: $currentPageName")
                    return@mapNotNull localTask
                }
            }
            null
        }

        if (tasksToTrigger.isEmpty()) {
            logger.i("ℹ️ 没有新任务满足当前触发条件")
            return
        }

        logger.i("⚡ 发现 ${tasksToTrigger.size} 个新任务满足当前触发条件，准备立即执行")

        // 立即执行满足条件的任务（不延迟）
        launchTaskWork {
            tasksToTrigger.forEach { localTask ->
                executeTask(localTask.task)
            }
        }
    }
    
    /**
     * 检查行为触发条件是否匹配
     */
    private fun matchesBehaviorTrigger(trigger: BehaviorTriggerCondition, recentBehavior: UserBehaviorAction): Boolean {
        // Checks run in a fixed order, and the first failure returns false: action type, value
        // list, count threshold over history, time window, metadata, then composite conditions. A
        // trigger with only actionType set matches every behavior of that type.
        logger.d("🔍 检查行为触发匹配：trigger=${trigger.actionType}, behavior=${recentBehavior.actionType}")
        
        // 1. 检查行为类型是否匹配
        if (trigger.actionType != recentBehavior.actionType) {
            logger.d("❌ 行为类型不匹配：需要'${trigger.actionType}'，实际'${recentBehavior.actionType}'")
            return false
        }
        
        // 2. 检查行为值是否匹配
        trigger.actionValues?.let { values ->
            if (recentBehavior.actionValue == null || !values.contains(recentBehavior.actionValue)) {
                logger.d("❌ 行为值不匹配：需要 $values，实际'${recentBehavior.actionValue ?: "null"}'")
                return false
            }
        }
        
        // 3. 检查行为次数阈值（如果有）
        trigger.countThreshold?.let { threshold ->
            // 统计符合条件的历史行为次数
            val matchingCount = behaviorHistory.count { behavior ->
                behavior.actionType == trigger.actionType &&
                (trigger.actionValues == null || 
                 (behavior.actionValue != null && trigger.actionValues.contains(behavior.actionValue)))
            }
            
            // The count covers all of behaviorHistory. When called from recordUserBehavior, that
            // already includes the behavior being checked, so threshold 3 fires on the third
            // matching record. A fractional threshold is truncated by toInt.
            if (matchingCount < threshold.toInt()) {
                logger.d("❌ 行为次数不足：需要${threshold.toInt()}次，实际${matchingCount}次")
                return false
            } else {
                logger.d("✅ 行为次数满足：需要${threshold.toInt()}次，实际${matchingCount}次")
            }
        }
        
        // 4. 检查时间窗口（如果有）
        trigger.timeWindow?.let { window ->
            val cutoffTime = recentBehavior.timestamp - window.toLong()
            
            // 查找时间窗口内的匹配行为
            val recentMatchingBehaviors = behaviorHistory.filter { behavior ->
                behavior.timestamp > cutoffTime &&
                behavior.actionType == trigger.actionType &&
                (trigger.actionValues == null || 
                 (behavior.actionValue != null && trigger.actionValues.contains(behavior.actionValue)))
            }
            
            // The window is in seconds, counted back from the behavior's own timestamp with a
            // strict greater-than. For example, window 60 at time 1,000 accepts history entries at
            // 941 or later.
            if (recentMatchingBehaviors.isEmpty()) {
                logger.d("❌ 时间窗口内无匹配行为：窗口${window.toLong()}秒")
                return false
            } else {
                logger.d("✅ 时间窗口内找到${recentMatchingBehaviors.size}个匹配行为")
            }
        }
        
        // 5. 检查元数据匹配（如果有）
        trigger.metadata?.let { requiredMetadata ->
            val behaviorMetadata = recentBehavior.metadata
            // Every required key must be present, and values are compared by toString. So an Int 1
            // and the string "1" match, while a missing behavior metadata map fails at once.
            if (behaviorMetadata == null) {
                logger.d("❌ 需要元数据但行为中无元数据")
                return false
            }
            
            for ((key, value) in requiredMetadata) {
                val behaviorValue = behaviorMetadata[key]
                if (behaviorValue == null) {
                    logger.d("❌ 缺少必需的元数据键：$key")
                    return false
                }
                if (value.toString() != behaviorValue.toString()) {
                    logger.d("❌ 元数据不匹配：键'$key'，需要'$value'，实际'$behaviorValue'")
                    return false
                }
            }
            logger.d("✅ 所有元数据条件匹配")
        }
        
        // 6. 检查复合条件（如果有）
        trigger.conditions?.let { conditions ->
            if (conditions.isNotEmpty()) {
                // A missing conditionLogic defaults to and. Any value other than and, compared
                // case-insensitively, is treated as or.
                val logic = trigger.conditionLogic ?: "and"
                if (!evaluateCompositeConditions(conditions, logic, recentBehavior)) {
                    logger.d("❌ 复合条件不满足")
                    return false
                }
                logger.d("✅ 复合条件满足")
            }
        }
        
        logger.d("✅ 行为触发条件完全匹配")
        return true
    }
    
    /**
     * 评估复合条件（支持递归评估嵌套的 and/or 逻辑）
     */
    private fun evaluateCompositeConditions(
        conditions: List<ConditionItem>,
        logic: String,
        recentBehavior: UserBehaviorAction
    ): Boolean {
        // An empty list is true, so a task with no pageEnterConditions passes matchesPageEnterTask
        // on shouldTriggerOnPage alone. A non-empty and list fails on the first false item, and an
        // or list succeeds on the first true item.
        if (conditions.isEmpty()) return true
        
        val isAnd = logic.lowercase() == "and"
        
        for (item in conditions) {
            val result = evaluateConditionItem(item, recentBehavior)
            
            if (isAnd && !result) {
                // AND 逻辑：如果有一个不满足，直接返回 false
                logger.d("❌ AND 逻辑：条件不满足 - ${describeCondition(item)}")
                return false
            }
            if (!isAnd && result) {
                // OR 逻辑：如果有一个满足，直接返回 true
                logger.d("✅ OR 逻辑：条件满足 - ${describeCondition(item)}")
                return true
            }
        }
        
        // AND 逻辑：所有都满足；OR 逻辑：所有都不满足
        return isAnd
    }
    
    /**
     * 评估单个条件项（可能是叶子节点或组合节点）
     */
    private fun evaluateConditionItem(item: ConditionItem, recentBehavior: UserBehaviorAction): Boolean {
        // isCompositeNode is tested before isLeafNode, so an item for which both hold is evaluated
        // as a composite. An item that is neither counts as false, which fails an and list and is
        // passed over in an or list.
        return when {
            // 情况1：组合节点 - 有 logic 和 children
            item.isCompositeNode() -> {
                evaluateCompositeNode(item, recentBehavior)
            }
            // 情况2：叶子节点 - 有 field、operator、value
            item.isLeafNode() -> {
                evaluateLeafNode(item, recentBehavior)
            }
            // 情况3：无法识别
            else -> {
                logger.w("⚠️ 无效的条件项：既不是叶子节点也不是组合节点")
                false
            }
        }
    }

    /**
     * 评估单个条件（等同于 evaluateConditionItem）
     */
    private fun evaluateSingleCondition(item: ConditionItem, recentBehavior: UserBehaviorAction): Boolean {
        return evaluateConditionItem(item, recentBehavior)
    }

    /**
     * 评估组合节点（逻辑：and/or + children 数组）
     */
    private fun evaluateCompositeNode(item: ConditionItem, recentBehavior: UserBehaviorAction): Boolean {
        // Unlike a top-level list, a composite node with null logic or null or empty children is
        // false, not true. Its logic string follows the same rule: only "and", ignoring case, is
        // and; anything else is or.
        val logic = item.logic ?: return false
        val children = item.children ?: return false

        if (children.isEmpty()) {
            logger.w("⚠️ 组合节点的 children 为空")
            return false
        }

        val isAnd = logic.lowercase() == "and"
        logger.d("🔄 评估组合节点：logic=$logic, children.count=${children.size}")

        for (childCondition in children) {
            val result = evaluateConditionItem(childCondition, recentBehavior)

            if (isAnd && !result) {
                logger.d("❌ 嵌套 AND：子条件不满足")
                return false
            }
            if (!isAnd && result) {
                logger.d("✅ 嵌套 OR：子条件满足")
                return true
            }
        }

        return isAnd
    }

    /**
     * 评估叶子节点（field 字段名、operator 运算符、value 目标值）
     * 
     * 支持的运算符：
     * - equals, =, ==, eq: 相等
     * - not_equals, !=, <>, neq, notequals: 不相等
     * - contains, like: 包含
     * - notcontains, not_contains: 不包含
     * - startswith, prefix, starts_with: 前缀
     * - endswith, suffix, ends_with: 后缀
     */
    private fun evaluateLeafNode(item: ConditionItem, recentBehavior: UserBehaviorAction): Boolean {
        // A missing field, operator or value makes the leaf false. So does a field that
        // getFieldValue cannot resolve, even for not_equals or notcontains.
        val fieldName = item.field ?: return false
        val operator = item.operator ?: return false
        val expectedValue = item.value ?: return false
        val normalizedField = fieldName.trim().toString()
        val behaviorFieldValue = getFieldValue(normalizedField, recentBehavior)
        if (behaviorFieldValue == null) {
            logger.d("❌ 字段值为空：field=$normalizedField")
            return false
        }
        // The expected value and operator are trimmed and the operator is lower-cased, but the
        // actual value is not trimmed and every comparison is case-sensitive. For example, an
        // actual "Poker" with contains "poker" is false.
        val normalizedExpected = expectedValue.trim().toString()
        val normalizedOperator = operator.trim().toString().lowercase()

        val matches = when (normalizedOperator) {
            "equals", "=", "==", "eq" -> {
                behaviorFieldValue == normalizedExpected
            }
            "not_equals", "!=", "<>", "neq", "notequals" -> {
                behaviorFieldValue != normalizedExpected
            }
            "contains", "like" -> {
                behaviorFieldValue.contains(normalizedExpected, ignoreCase = false)
            }
            "notcontains", "not_contains" -> {
                !behaviorFieldValue.contains(normalizedExpected, ignoreCase = false)
            }
            "startswith", "prefix", "starts_with" -> {
                behaviorFieldValue.startsWith(normalizedExpected, ignoreCase = false)
            }
            "endswith", "suffix", "ends_with" -> {
                behaviorFieldValue.endsWith(normalizedExpected, ignoreCase = false)
            }
            else -> {
                // An unrecognised operator such as "gt" falls back to plain string equality
                // instead of failing.
                logger.w("⚠️ 未知的运算符：$normalizedOperator，默认使用 equals")
                behaviorFieldValue == normalizedExpected
            }
        }

        logger.d("📋 叶子条件评估：field=$normalizedField, op=$normalizedOperator, expected=$normalizedExpected, actual=$behaviorFieldValue, result=$matches")
        return matches
    }

    /**
     * 获取行为的字段值（用于条件匹配）
     */
    private fun getFieldValue(fieldName: String, recentBehavior: UserBehaviorAction): String? {
        // Known names match lower-cased. Any other name is looked up in metadata first with its
        // spelling as passed, then by the first key equal to it ignoring case, so a leaf on
        // "pagename" still finds the pageName metadata from matchesPageEnterTask.
        val normalizedField = fieldName.trim().toString().lowercase()
        return when (normalizedField) {
            "selected_game_name", "selectedgamename" -> {
                val behaviorValue = recentBehavior.actionValue
                // For game_start_pre and page_enter, the behavior's own value is used: the game
                // name or the selected platform. Other behaviors fall back to the stored
                // selectedGamePlatform. A blank result becomes null, which fails the leaf.
                if (recentBehavior.actionType == "game_start_pre" || recentBehavior.actionType == "page_enter") {
                    behaviorValue
                } else {
                    UserPreferencesManager.getInstance(context).selectedGamePlatform
                }?.takeIf { it.isNotBlank() }
            }
            "value", "game_name", "gamename", "game" -> recentBehavior.actionValue
            "action_value", "actionvalue" -> recentBehavior.actionValue
            "action_type", "actiontype", "type" -> recentBehavior.actionType
            else -> recentBehavior.metadata?.get(fieldName)?.toString()
                ?: recentBehavior.metadata?.entries
                    ?.firstOrNull { it.key.lowercase() == normalizedField }
                    ?.value
                    ?.toString()
        }
    }

    /**
     * 获取条件描述（用于日志）
     */
    private fun describeCondition(item: ConditionItem): String {
        return when {
            item.isCompositeNode() -> "composite(${item.logic ?: "?"}, ${item.children?.size ?: 0} children)"
            item.isLeafNode() -> "leaf(${item.field ?: "?"} ${item.operator ?: "?"} ${item.value ?: "?"})"
            else -> "invalid"
        }
    }
    
    /**
     * 清理本地过期任务
     */
    private fun cleanupExpiredTasks() {
        // compareAndSet lets only one caller in, and the finally block resets the flag, so an
        // exception does not block later cleanups.
        if (!isCleaningExpired.compareAndSet(false, true)) {
            logger.d("⏳ 正在执行清理过期任务，跳过本次调用")
            return
        }

        try {
            // Only PENDING tasks are expired; executed, failed or already expired entries keep
            // their status. The filter copies the matches under the list lock, so updateTaskStatus
            // can replace entries while this loop runs.
            val expiredTasks = synchronized(localTasks) {
                localTasks.filter { localTask ->
                    localTask.task.isExpired() && localTask.status == TaskExecutionStatus.PENDING
                }
            }
            if (expiredTasks.isEmpty()) return

            logger.i("🧹 发现 ${expiredTasks.size} 个过期任务，开始清理")

            expiredTasks.forEach { localTask ->
                logger.i("⏰ 清理过期任务: ${localTask.task.name} (ID: ${localTask.task.taskId})")
                // The EXPIRED status is stored before the EXPIRED callback goes out. A later merge
                // matches only pending entries by taskId, so it will not revive this one.
                updateTaskStatus(localTask.task, TaskExecutionStatus.EXPIRED)
                handleTaskCallbackViaDeepLink(localTask.task, TaskCallbackAction.EXPIRED)
            }
        } finally {
            isCleaningExpired.set(false)
        }
    }
    
    /**
     * 清理过期的用户行为（基于时间戳的清理）
     */
    private fun cleanupOldBehaviors() {
        // Timestamps are in seconds. For example, at now = 1,000,000 the cutoff is 395,200, and
        // entries at or before it are removed; history is saved only when something was removed.
        val now = System.currentTimeMillis() / 1000
        val cutoffTime = now - BEHAVIOR_CLEAN_INTERVAL_SEC
        
        val beforeCount = behaviorHistory.size
        behaviorHistory.removeAll { it.timestamp <= cutoffTime }
        val removedCount = beforeCount - behaviorHistory.size
        
        if (removedCount > 0) {
            logger.i("🧹 清理了 $removedCount 条过时的用户行为数据")
            saveBehaviorHistory()
        }
    }
    
    /**
     * 初始化任务系统
     * 清理过期数据，已登录时拉取远程任务
     */
    fun initializeTaskSystem() {
        // Local cleanup runs whether or not a user is logged in; the remote fetch runs only when
        // the login policy allows. On the early return finishInitialTaskCheck is not reached, so
        // startupTasksIdle stays false until a later fetch completes.
        logger.i("🚀 正在初始化任务系统...")
        
        // 清理本地过期任务
        cleanupExpiredTasks()

        // 清理过期的用户行为数据
        cleanupOldBehaviors()

        // 未登录时只执行轻量初始化，不拉取远程任务
        if (!UserScopedRuntimePolicy.shouldRefreshRemoteTasks(isUserLoggedIn())) {
            logger.i("🔒 用户未登录，任务系统启动阶段保持静默")
            return
        }

        // 拉取远程任务
        refreshRemoteTasks("initialization")
    }

    /**
     * 刷新远程任务
     * @param reason 刷新原因（用于日志和冷却判断）
     */
    fun refreshRemoteTasks(reason: String = "manual_refresh") {
        logger.i("🔄 手动刷新远程任务 - 原因: $reason")

        // 先清理本地过期任务
        cleanupExpiredTasks()

        if (!UserScopedRuntimePolicy.shouldRefreshRemoteTasks(isUserLoggedIn())) {
            logger.i("🔒 用户未登录，跳过远程任务刷新: $reason")
            return
        }

        // These reasons skip the cooldown. For example, a foreground refresh 5 s after the last
        // fetch is skipped, while a login_success at the same moment fetches.
        val realtimeReason = reason == "task_callback_completed" || reason == "push_click_callback_completed" || reason == "login_success"
        val now = System.currentTimeMillis()
        if (!realtimeReason && now - lastRemoteTasksFetchTime < MIN_REMOTE_FETCH_INTERVAL_MS) {
            logger.i("⏳ 距上次远程任务拉取不足 ${MIN_REMOTE_FETCH_INTERVAL_MS}ms，跳过本次拉取")
            return
        }
        // The time is stamped before the fetch starts, so a failed fetch also starts the 20-second
        // cooldown.
        lastRemoteTasksFetchTime = now
        if (realtimeReason) {
            logger.i("⚡ 冷却已绕过（${reason}），立即拉取远程任务")
        }
        // 拉取远程新任务
        // initialization / app_foreground / login_success 时，带 page_enter 条件的任务也参与当前页面的触发检查
        val isInitialFetch = reason == "initialization" || reason == "app_foreground" || reason == "login_success"
        fetchRemoteTasks(includeConditionalPageTasks = isInitialFetch)
    }

    private fun registerAppLifecycleObservers() {
        // ProcessLifecycleOwner reports the whole app: ON_START when the first activity starts,
        // and ON_STOP shortly after the last one stops. On stop, history is saved first; cleanup
        // then saves again only if it removed entries.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    logger.i("🔄 应用进入前台，刷新远程任务")
                    refreshRemoteTasks("app_foreground")
                }
                Lifecycle.Event.ON_STOP -> {
                    saveBehaviorHistory()
                    cleanupOldBehaviors()
                }
                else -> Unit
            }
        })
    }

    /**
     * 注册登录成功广播接收器
     * 用户登录成功后，立即拉取远程任务
     */
    private fun registerLoginSuccessReceiver() {
        // Only local broadcasts with this action, sent through LocalBroadcastManager inside the
        // process, reach this receiver. The receiver object is not kept, so it stays registered
        // for the life of the singleton.
        val action = "com.velvitix.pokerrecorder.LOGIN_SUCCESS"
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                logger.i("🔑 用户登录成功，刷新远程任务")
                refreshRemoteTasks("login_success")
            }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(
            receiver,
            IntentFilter(action)
        )
    }

    /**
     * 注册网络恢复回调
     * 网络恢复时刷新远程任务
     */
    private fun registerNetworkCallback() {
        // onAvailable is called on a connectivity thread, so the refresh is posted to the
        // main-dispatcher scope; the normal 20-second cooldown applies to it. Registration errors,
        // such as a missing network-state permission, are logged and leave the other refresh
        // triggers in place.
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            val networkRequest = android.net.NetworkRequest.Builder()
                .addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(networkRequest, object : android.net.ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: android.net.Network) {
                    super.onAvailable(network)
                    logger.i("🌐 网络恢复可用，刷新任务")
                    scope.launch { refreshRemoteTasks("network_available") }
                }
            })
        } catch (e: Exception) {
            logger.e(e, "注册网络回调失败")
        }
    }

    /**
     * 从远程任务响应更新本地任务（刷新已存在的 pending 任务，合并新任务）
     * @param includeConditionalPageTasks 是否让带 page_enter 条件的任务参与当前页面的触发检查
     */
    private fun handleRemoteTasksResponse(response: ApiResponse<TasksResponse>, includeConditionalPageTasks: Boolean = false) {
        // A null data payload ends here without touching local tasks; fetchRemoteTasks still calls
        // finishInitialTaskCheck afterwards.
        val data = response.data ?: run {
            logger.w("⚠️ 远程任务响应数据为空")
            return
        }

        logger.i("📥 收到远程任务响应: ${data.tasks.size} 个任务")

        val now = System.currentTimeMillis() / 1000
        val refreshedTasks = mutableListOf<LocalTask>()
        
        // 处理新拉取的任务
        val allImportTasks = data.tasks.mapNotNull { task ->
            if (task.isExpired()) {
                logger.w("⏰ 任务 ${task.taskId} 已过期，跳过")
                return@mapNotNull null
            }
            
            // 查找是否已存在相同 taskId 的 pending 任务
            val existingIndex = localTasks.indexOfFirst {
                it.task.taskId == task.taskId &&
                    it.status == TaskExecutionStatus.PENDING
            }
            
            if (existingIndex != -1) {
                // 更新现有任务信息（保留创建时间和触发时间，保持 pending 状态）
                val existingTask = localTasks[existingIndex]
                // The pending entry takes the server's new TaskInfo, which may carry a new
                // recordId, but keeps createdAt and lastTriggeredAt, so its place in the createdAt
                // sort does not move.
                localTasks[existingIndex] = LocalTask(
                    task = task,
                    status = TaskExecutionStatus.PENDING,  // 保持 pending 状态
                    createdAt = existingTask.createdAt,
                    lastTriggeredAt = existingTask.lastTriggeredAt
                )
                refreshedTasks.add(localTasks[existingIndex])
                logger.i("🔄 任务 ${task.taskId} 存在 pending 状态，刷新任务信息（recordId: ${task.recordId}）")
                null  // 不添加到导入列表
            } else {
                // 创建新任务
                LocalTask(
                    task = task,
                    status = TaskExecutionStatus.PENDING,
                    createdAt = now,
                    lastTriggeredAt = null
                )
            }
        }

        // 添加新任务并按时间倒序排列
        if (allImportTasks.isNotEmpty() || refreshedTasks.isNotEmpty()) {
            // New entries get createdAt = now, so the descending sort places them ahead of older
            // ones. The list is saved only when something was added or refreshed.
            localTasks.addAll(allImportTasks)
            localTasks.sortByDescending { it.createdAt }
            saveLocalTasks()
            logger.i("✅ 成功添加 ${allImportTasks.size} 个新任务，刷新 ${refreshedTasks.size} 个已存在任务")
            
            // 预加载新任务的图片
            if (allImportTasks.isNotEmpty()) {
                preloadTaskImages(allImportTasks.map { it.task })
            }
        }

        // 远程拉取后，新增的和刷新后的 pending 任务都参与当前触发检查
        checkAndTriggerNewTasksForCurrentContext(
            allImportTasks + refreshedTasks,
            includePageEnterConditions = includeConditionalPageTasks
        )
    }
    
    /**
     * 预加载任务图片
     * 在远程下发任务成功后触发，下次弹窗显示时可直接从缓存加载
     */
    private fun preloadTaskImages(tasks: List<TaskInfo>) {
        // Tasks whose popup details are missing or do not parse into a poster config are skipped
        // by mapNotNull. Any failure is logged and does not affect the merge; the logged count is
        // of tasks, not image URLs.
        try {
            val entryPoint = EntryPointAccessors.fromApplication(
                context.applicationContext,
                ImagePreloaderEntryPoint::class.java
            )
            entryPoint.imagePreloader().preload(tasks.mapNotNull { task -> task.getPopupDetails()?.let { PopupActivityConfig.fromTaskPopupDetails(it)?.imageUrl } })
            logger.d("🖼️ 已触发任务图片预加载，共 ${tasks.size} 个任务")
        } catch (e: Exception) {
            logger.w(e, "🖼️ 任务图片预加载失败")
        }
    }

    private fun fetchRemoteTasks(includeConditionalPageTasks: Boolean = false) {
        val repo = taskRepository
        // A missing repository still completes the initial check, so app-start tasks from stored
        // data can run and idle can turn true.
        if (repo == null) {
            logger.w("⚠️ taskRepository 未初始化，跳过远程任务获取")
            finishInitialTaskCheck()
            return
        }

        // launchTaskWork counts the fetch as pending work. finishInitialTaskCheck runs in finally
        // on success or failure while that work is still counted, so idle turns true only in the
        // following endTaskWork.
        launchTaskWork {
            try {
                logger.i("🌐 正在获取远程任务...")
                handleRemoteTasksResponse(repo.fetchTasks(), includeConditionalPageTasks || !hasCheckedRemoteTasks)
            } catch (e: Exception) {
                logger.e(e, "❌ 获取远程任务失败")
            } finally {
                finishInitialTaskCheck()
            }
        }
    }

    /**
     * The counter rises before the coroutine is launched, so idle drops to false before this call
     * returns. endTaskWork runs in finally even if the block throws or is cancelled.
     */
    private fun launchTaskWork(block: suspend () -> Unit) {
        beginTaskWork()
        scope.launch {
            try {
                block()
            } finally {
                endTaskWork()
            }
        }
    }

    private fun beginTaskWork() = synchronized(this) {
        pendingTaskWork += 1
        _startupTasksIdle.value = false
    }

    private fun endTaskWork() = synchronized(this) {
        pendingTaskWork -= 1
        // Idle requires a finished first remote check and zero outstanding work. For example, one
        // open tracked dialog keeps it false after a fetch ends.
        _startupTasksIdle.value = hasCheckedRemoteTasks && pendingTaskWork == 0
    }

    /**
     * The first call runs app-start tasks exactly once, on success and failure paths alike.
     * executeAppStartTasks re-enters this lock through beginTaskWork, which JVM monitors allow.
     */
    private fun finishInitialTaskCheck() = synchronized(this) {
        if (!hasCheckedRemoteTasks) {
            hasCheckedRemoteTasks = true
            executeAppStartTasks()
        }
        _startupTasksIdle.value = pendingTaskWork == 0
    }

    private fun executeAppStartTasks() {
        // Runs over stored and freshly merged tasks alike, in one coroutine and in list order,
        // which is newest createdAt first after a merge.
        val appStartTasks = localTasks.filter { localTask ->
            localTask.status == TaskExecutionStatus.PENDING &&
                !localTask.task.isExpired() &&
                localTask.task.shouldTriggerOnAppStart()
        }
        if (appStartTasks.isEmpty()) return

        logger.i("🚀 找到 ${appStartTasks.size} 个应用启动任务，即将触发")
        launchTaskWork {
            appStartTasks.forEach { localTask ->
                executeTask(localTask.task)
            }
        }
    }

    /**
     * 检查页面进入触发的任务
     */
    fun triggerPageEnterTasks(pageName: String) {
        // The second pass in checkAndTriggerNewTasksForCurrentContext matches against
        // PageTracker's current page, not pageName. So a task runs here only if it matches both;
        // that pass also replays a recent game_name_input.
        val pendingPageTasks = localTasks.filter { localTask ->
            if (localTask.status != TaskExecutionStatus.PENDING || localTask.task.isExpired()) {
                false
            } else {
                matchesPageEnterTask(localTask.task, pageName)
            }
        }
        if (pendingPageTasks.isEmpty()) {
            logger.d("📄 页面进入触发无待执行任务: $pageName")
        } else {
            logger.i("📄 页面进入触发: $pageName, 待执行任务=${pendingPageTasks.size}")
        }
        checkAndTriggerNewTasksForCurrentContext(pendingPageTasks)
    }

    internal fun matchesPageEnterTask(task: TaskInfo, pageName: String): Boolean {
        // shouldTriggerOnPage gates first. Then pageEnterConditions are evaluated as an and list
        // over a page_enter behavior whose value is the selected platform and whose metadata holds
        // pageName, so leaves on selected_game_name or pageName can match.
        if (!task.shouldTriggerOnPage(pageName)) {
            return false
        }
        val pageBehavior = UserBehaviorAction(
            actionType = "page_enter",
            actionValue = UserPreferencesManager.getInstance(context).selectedGamePlatform,
            metadata = mapOf("pageName" to pageName)
        )
        val conditions = task.triggerConditions.pageEnterConditions.orEmpty()
        return evaluateCompositeConditions(conditions, logic = "and", recentBehavior = pageBehavior)
    }

    fun clearAllTasks() {
        // Clears memory and storage together. Delayed behavior-trigger coroutines re-look tasks up
        // by recordId, find nothing and skip them.
        localTasks.clear()
        saveLocalTasks()
        logger.i("🧹 已清除所有本地任务")
    }

    /**
     * 获取用户行为历史
     * 可按行为类型过滤，并只保留最近的 limit 条，结果按时间倒序排列。
     */
    fun getUserBehaviorHistory(actionType: String? = null, limit: Int? = null): List<UserBehaviorAction> {
        // The limit keeps the last entries in insertion order before sorting. For example, limit 2
        // over records at times 10, 30 and 20 keeps 30 and 20 and returns 30, 20; the result is a
        // new sorted list.
        var history: List<UserBehaviorAction> = if (actionType == null) {
            behaviorHistory
        } else {
            behaviorHistory.filter { it.actionType == actionType }
        }
        if (limit != null && history.size > limit) {
            history = history.takeLast(limit)
        }
        return history.sortedByDescending { it.timestamp }
    }

    fun recordUserBehavior(actionType: String, actionValue: String? = null, metadata: Map<String, Any>? = null) {
        val action = UserBehaviorAction(
            actionType = actionType,
            actionValue = actionValue,
            metadata = metadata
        )

        // Only game_name_input is kept for replay after a later fetch, and each new input replaces
        // the previous one together with its page.
        if (actionType == "game_name_input") {
            pendingGameNameInput = action
            pendingGameNameInputPage = PageTracker.currentPage.get()
        }

        // The record is added before the trigger checks, so count thresholds include it. History
        // is written to storage on app stop or cleanup, not here.
        behaviorHistory.add(action)

        // 保持历史记录在最大数量限制内
        if (behaviorHistory.size > MAX_BEHAVIOR_COUNT) {
            val toRemove = behaviorHistory.size - MAX_BEHAVIOR_COUNT
            // Clearing subList(0, n) removes the n oldest entries in one step.
            behaviorHistory.subList(0, toRemove).clear()
        }

        logger.i("📊 记录用户行为: $actionType${actionValue?.let { " - $it" } ?: ""}")

        // 检查是否触发新任务
        checkAndTriggerBehaviorBasedTasks(action)
    }

    /**
     * 批量记录用户行为
     */
    fun recordUserBehaviors(behaviors: List<UserBehaviorAction>) {
        // All records are added before any check, so the first behavior's check already sees the
        // whole batch. For example, three batched clicks with threshold 3 fire on the first check.
        // This path does not set the pending game_name_input.
        behaviorHistory.addAll(behaviors)
        logger.i("📊 批量记录用户行为: ${behaviors.size} 条")
        
        // 保持历史记录在最大数量限制内
        if (behaviorHistory.size > MAX_BEHAVIOR_COUNT) {
            val toRemove = behaviorHistory.size - MAX_BEHAVIOR_COUNT
            behaviorHistory.subList(0, toRemove).clear()
        }
        
        // 检查每条新行为是否触发任务
        behaviors.forEach { behavior ->
            checkAndTriggerBehaviorBasedTasks(behavior)
        }
    }

    /**
     * 游戏启动前检查 game_start_pre 任务
     * 没有匹配任务时直接继续；有匹配任务时保存继续回调并执行优先的任务
     */
    fun triggerGameStartTask(gameName: String, metadata: Map<String, Any>? = null, onContinue: () -> Unit) {
        logger.i("🎮 触发 game_start_pre 检查，游戏名称: $gameName")
        // While an earlier continuation is still waiting, the call returns without invoking
        // onContinue, so this game start does not proceed.
        if (pendingGameStartContinuation != null) return

        val overlayMode = OverlayAccessibilityState.refreshState(context)
        val accessibilityEnabled = overlayMode != ConnectionState.DISABLED
        // Caller metadata is merged with the accessibility keys, and on a key clash the
        // accessibility value wins.
        val behaviorMetadata = (metadata ?: emptyMap()) +
            AccessibilityOverlayTaskPolicy.inputMetadata(accessibilityEnabled, overlayMode == ConnectionState.READY)
        // The behavior is matched but not recorded, so count thresholds see only earlier records.
        // Tasks suppressed by the accessibility policy are removed before the empty check.
        val matchingTasks = findMatchingTasksForBehavior(
            UserBehaviorAction("game_start_pre", gameName, metadata = behaviorMetadata)
        ).filter { localTask ->
            !AccessibilityOverlayTaskPolicy.shouldSuppress(localTask.task.getPopupDetails(), accessibilityEnabled)
        }

        if (matchingTasks.isEmpty()) {
            logger.i("🎮 没有匹配的 game_start_pre 任务，直接继续")
            onContinue()
            return
        }

        logger.i("🎮 发现 ${matchingTasks.size} 个匹配的 game_start_pre 任务")
        // The continuation is stored before execution, so the dialog callbacks can run or drop it.
        // Only the highest-priority task runs; the others stay PENDING.
        pendingGameStartContinuation = onContinue
        matchingTasks.firstOrNull()?.let { localTask ->
            executeTaskWithContinuation(localTask.task)
        }
    }

    /**
     * 查找被指定行为触发的待执行任务
     */
    private fun findMatchingTasksForBehavior(behavior: UserBehaviorAction): List<LocalTask> {
        // Unlike checkAndTriggerBehaviorBasedTasks, no delay applies and the results are ordered
        // by priority, highest first.
        return localTasks.filter { localTask ->
            if (localTask.status != TaskExecutionStatus.PENDING || localTask.task.isExpired()) {
                false
            } else {
                val triggers = localTask.task.triggerConditions.behaviorTriggers
                !triggers.isNullOrEmpty() && triggers.any { trigger -> matchesBehaviorTrigger(trigger, behavior) }
            }
        }.sortedByDescending { it.task.priority }
    }
    
    /**
     * 执行单个任务（弹窗）
     */
    private fun executeTask(task: TaskInfo) {
        // Only tasks with a pageEnter field are gated here: the tracked page must match and the
        // current Activity must have window focus. Otherwise the method returns and the task stays
        // PENDING for a later trigger.
        val pageConditions = task.triggerConditions.pageEnter
        if (!pageConditions.isNullOrEmpty()) {
            val currentPage = PageTracker.currentPage.get()
            val currentActivity = ActivityTracker.currentActivity
            if (currentPage == null || !matchesPageEnterTask(task, currentPage) || currentActivity == null || !currentActivity.hasWindowFocus()) {
                return
            }
        }
        // Tasks suppressed by the policy, based on the service being enabled in settings, also
        // return with their status unchanged.
        if (AccessibilityOverlayTaskPolicy.shouldSuppress(
                task.getPopupDetails(),
                OverlayAccessibilityState.isServiceEnabledInSettings(context)
            )
        ) {
            logger.d("无障碍服务已开启，保留该引导任务待后续需要时触发")
            return
        }

        // Running a permission guide clears the pending game_name_input, so a later fetch will not
        // replay it.
        if (AccessibilityOverlayTaskPolicy.isPermissionGuide(task.getPopupDetails())) {
            pendingGameNameInput = null
        }
        // The status becomes EXECUTED before the popup is shown, so delayed or repeated triggers
        // skip the task even if showing it later fails and sets FAILED.
        logger.i("🎯 执行任务: ${task.name} (ID: ${task.taskId})")

        // 更新任务状态为已执行
        updateTaskStatus(task, TaskExecutionStatus.EXECUTED)

        // 记录执行状态
        logger.i("✅ 任务 ${task.taskId} 已标记为已执行")

        // 检查任务是否有可执行的操作（有效的弹窗配置）
        if (task.hasValidPopupConfig) {
            // 有弹窗配置，显示弹窗
            showTaskPopup(task)
        } else {
            // 没有弹窗配置，无法执行任何操作
            logger.w("⚠️ 任务有可执行操作但没有弹窗配置: ${task.name}")
            // Without a popup config, FAILED goes straight to reportTaskCallback, with no deep
            // link and no login check, and the stored status stays EXECUTED.
            reportTaskCallback(task, TaskCallbackAction.FAILED)
        }
    }
    
    /**
     * 执行任务（带继续回调）
     */
    private fun executeTaskWithContinuation(task: TaskInfo) {
        // Unlike executeTask, no page, focus or suppression gate applies here;
        // triggerGameStartTask has already filtered out suppressed tasks.
        logger.i("🎮 执行任务（带继续回调）: ${task.name} (ID: ${task.taskId})")

        // 更新任务状态为已执行
        updateTaskStatus(task, TaskExecutionStatus.EXECUTED)

        // 记录执行状态
        logger.i("✅ 任务 ${task.taskId} 已标记为已执行")

        // 检查任务是否有可执行的操作（有效的弹窗配置）
        if (task.hasValidPopupConfig) {
            // 有弹窗配置，显示弹窗（带继续回调）
            showTaskPopupWithContinuation(task)
        } else {
            // 没有弹窗配置，直接继续
            logger.w("任务没有弹窗配置: ${task.name}，直接继续")
            // No popup config means the game start goes ahead at once.
            executePendingContinuation()
        }
    }

    /**
     * 显示任务弹窗
     * 弹窗配置可解析为海报配置时显示海报弹窗，否则显示普通任务弹窗
     */
    private fun showTaskPopup(task: TaskInfo) {
        // Null or empty details reach the run block, which marks FAILED and reports FAILED.
        // Details that parse into a poster config get the poster dialog; all others are serialized
        // back to JSON for PopupLauncher.
        task.getPopupDetails()?.takeIf { it.isNotEmpty() }?.let { details ->
            logger.i("💬 显示任务弹窗: ${task.name}")
            val arConfig = PopupActivityConfig.fromTaskPopupDetails(details)

            if (arConfig != null) {
                // 海报弹窗
                val countdownEnd = PopupActivityConfig.countdownEndTimeFromDetails(details)
                showTaskPosterPopup(task, arConfig, countdownEnd, onClose = null, onFinish = null)
            } else {
                // 普通弹窗
                val activity = ActivityTracker.currentActivity
                if (activity != null) {
                    try {
                        // The first lambda is the primary button and the second the secondary;
                        // runTask and processTask in the companion repeat the same branching.
                        val dialog = PopupLauncher.show(
                            activity,
                            PopupLauncher.gson.toJson(details),
                            {
                                logger.i("✅ 用户点击了任务弹窗的主按钮")
                                if (AccessibilityOverlayTaskPolicy.isPermissionGuide(details)) {
                                    openAccessibilityGuide(activity, task)
                                } else {
                                    // 确认：上报成功
                                    handleTaskCallbackViaDeepLink(task, TaskCallbackAction.CONFIRM)
                                }
                            },
                            {
                                logger.i("ℹ️ 用户点击了任务弹窗的副按钮")
                                // 取消/关闭
                                handleTaskCallbackViaDeepLink(task, TaskCallbackAction.CANCEL)
                            }
                        )
                        // A null dialog is not treated as a failure here. trackTaskPopup counts
                        // the dialog only if it is showing.
                        dialog?.let { trackTaskPopup(it) }

                        logger.i("💬 任务弹窗已显示: ${task.name}")
                    } catch (e: Exception) {
                        logger.e(e, "❌ 显示弹窗失败")
                        updateTaskStatus(task, TaskExecutionStatus.FAILED)
                        handleTaskCallbackViaDeepLink(task, TaskCallbackAction.FAILED)
                    }
                } else {
                    logger.w("⚠️ 当前无 Activity，无法显示弹窗")
                    updateTaskStatus(task, TaskExecutionStatus.FAILED)
                    handleTaskCallbackViaDeepLink(task, TaskCallbackAction.FAILED)
                }
            }
        } ?: run {
            logger.e("❌ 任务 ${task.taskId} 弹窗配置获取失败")
            updateTaskStatus(task, TaskExecutionStatus.FAILED)
            handleTaskCallbackViaDeepLink(task, TaskCallbackAction.FAILED)
        }
    }

    /**
     * 显示任务弹窗（带继续回调）
     * 用户操作后按是否为权限引导弹窗决定执行还是丢弃 game_start_pre 继续回调
     */
    private fun showTaskPopupWithContinuation(task: TaskInfo) {
        // Each branch below runs or clears the stored game-start continuation once the user acts
        // or the popup fails. Clearing it is what lets triggerGameStartTask accept a new call.
        task.getPopupDetails()?.takeIf { it.isNotEmpty() }?.let { details ->
            logger.i("💬 显示任务弹窗（带继续回调）: ${task.name}")
            val arConfig = PopupActivityConfig.fromTaskPopupDetails(details)

            if (arConfig != null) {
                // 简单图片海报弹窗
                val countdownEnd = PopupActivityConfig.countdownEndTimeFromDetails(details)
                // For posters, tapping the image continues the game start, while the close handler
                // drops the continuation.
                showTaskPosterPopup(task, arConfig, countdownEnd,
                    onClose = { executePendingContinuation() },
                    onFinish = { pendingGameStartContinuation = null }
                )
            } else {
                // 使用 PopupDialog 显示弹窗
                val activity = ActivityTracker.currentActivity
                if (activity != null) {
                    try {
                        val isGuide = AccessibilityOverlayTaskPolicy.isPermissionGuide(details)
                        // For a guide, the primary button opens settings and drops the start, and
                        // the secondary button cancels but continues. For other popups, confirm
                        // continues and cancel drops. The flag records that a button handled the
                        // dialog, so the dismiss listener does nothing more.
                        var doubleTapGuard = false
                        val dialog = PopupLauncher.show(
                            activity,
                            PopupLauncher.gson.toJson(details),
                            {
                                doubleTapGuard = true
                                if (isGuide) {
                                    pendingGameStartContinuation = null
                                    openAccessibilityGuide(activity, task)
                                } else {
                                    handleTaskCallbackViaDeepLink(task, TaskCallbackAction.CONFIRM)
                                    executePendingContinuation()
                                }
                            },
                            {
                                doubleTapGuard = true
                                handleTaskCallbackViaDeepLink(task, TaskCallbackAction.CANCEL)
                                if (isGuide) {
                                    executePendingContinuation()
                                } else {
                                    pendingGameStartContinuation = null
                                }
                            }
                        )
                        // A null dialog is reported as a failure, and the game start continues.
                        if (dialog == null) {
                            updateTaskStatus(task, TaskExecutionStatus.FAILED)
                            handleTaskCallbackViaDeepLink(task, TaskCallbackAction.FAILED)
                            executePendingContinuation()
                            return
                        }
                        dialog.let { trackTaskPopup(it) }
                        // A dismiss without a button, for example the back key, reports CANCEL
                        // directly only for guides. It continues only if that same Activity is
                        // still current and not finishing; otherwise the start is dropped.
                        dialog.setOnDismissListener {
                            // 未经按钮关闭（如系统返回键）时 doubleTapGuard 仍为 false
                            if (!doubleTapGuard) {
                                if (isGuide) reportTaskCallback(task, TaskCallbackAction.CANCEL)
                                if (isGuide && ActivityTracker.currentActivity == activity && !activity.isFinishing) executePendingContinuation()
                                else pendingGameStartContinuation = null
                            }
                        }

                        logger.i("💬 任务弹窗已显示: ${task.name}")
                    } catch (e: Exception) {
                        logger.e(e, "❌ 显示弹窗失败")
                        updateTaskStatus(task, TaskExecutionStatus.FAILED)
                        // An exception here sets FAILED but sends no callback, unlike
                        // showTaskPopup; the game start still continues.
                        executePendingContinuation()
                    }
                } else {
                    logger.w("⚠️ 当前无 Activity，无法显示弹窗")
                    updateTaskStatus(task, TaskExecutionStatus.FAILED)
                    executePendingContinuation()
                }
            }
        } ?: run {
            logger.e("❌ 任务 ${task.taskId} 弹窗配置获取失败")
            updateTaskStatus(task, TaskExecutionStatus.FAILED)
            executePendingContinuation()
        }
    }
    
    /**
     * 执行待处理的继续回调
     */
    private fun executePendingContinuation() {
        // The field is cleared before the call, so the continuation runs at most once. A
        // continuation that calls triggerGameStartTask again is also not blocked by its own stale
        // value.
        pendingGameStartContinuation?.let {
            logger.i("🎮 执行 game_start_pre 继续回调")
            pendingGameStartContinuation = null
            it()
        }
    }
    
    /**
     * 显示任务海报弹窗，并上报 modal_request 埋点
     * onClose: 用户点击海报图片后的回调
     * onFinish: 海报弹窗关闭或无法显示时的回调
     */
    private fun showTaskPosterPopup(task: TaskInfo, config: PopupActivityConfig, countdownEndTime: Date?, onClose: (() -> Unit)? = null, onFinish: (() -> Unit)? = null) {
        // modal_request is tracked as success before the dialog is built, and tracked again as
        // fail if construction throws. A null result from show() adds no analytics event.
        logger.i("🖼️ 显示任务海报弹窗: ${task.name}")
        val activity = ActivityTracker.currentActivity

        if (activity == null) {
            logger.w("⚠️ 当前无 Activity，无法显示海报弹窗")
            Analytics.track("modal_request", mapOf(
                "status" to "fail",
                "modal_id" to task.taskId.toString(),
                "modal_name" to task.name,
                "source" to "task",
                "popup_type" to "simple_image",
                "fail_reason" to "no_activity"
            ))
            updateTaskStatus(task, TaskExecutionStatus.FAILED)
            handleTaskCallbackViaDeepLink(task, TaskCallbackAction.FAILED)
            onFinish?.invoke()
            return
        }

        // modal_request success：task 成功拿到详情并开始展示
        Analytics.track("modal_request", mapOf(
            "status" to "success",
            "modal_id" to task.taskId.toString(),
            "modal_name" to task.name,
            "source" to "task",
            "popup_type" to "simple_image",
            "priority" to task.priority,
            "record_id" to task.recordId,
            "image_url" to (config.imageUrl ?: ""),
            "deep_link_url" to (config.deepLinkUrl ?: "")
        ))

        try {
            // The constructor lambda is the close handler: it reports CANCEL and then calls
            // onFinish. The image-tap handler set below reports CONFIRM and calls onClose.
            val popupDialog = PopupDialog(
                activity,
                config,
                countdownEndTime,
                {
                    logger.i("🖼️ 任务海报弹窗已关闭")
                    handleTaskCallbackViaDeepLink(task, TaskCallbackAction.CANCEL)
                    onFinish?.invoke()
                },
            )
            popupDialog.modalId = task.taskId.toString()
            popupDialog.modalName = task.name
            popupDialog.source = "task"
            popupDialog.priority = task.priority  // 传入优先级
            popupDialog.onImageClick = {
                logger.i("✅ 用户点击了任务海报图片")
                handleTaskCallbackViaDeepLink(task, TaskCallbackAction.CONFIRM)
                onClose?.invoke()
            }
            // A null result means nothing was displayed; like the missing-Activity case, it marks
            // FAILED, reports FAILED and calls onFinish.
            val dialog = popupDialog.show()
            if (dialog != null) {
                trackTaskPopup(dialog)
                logger.i("🖼️ 任务海报弹窗已显示: ${task.name}")
            } else {
                // 弹窗未能显示，上报失败
                updateTaskStatus(task, TaskExecutionStatus.FAILED)
                handleTaskCallbackViaDeepLink(task, TaskCallbackAction.FAILED)
                onFinish?.invoke()
            }
        } catch (error: Exception) {
            logger.e(error, "❌ 显示海报弹窗失败")
            Analytics.track("modal_request", mapOf(
                "status" to "fail",
                "modal_id" to task.taskId.toString(),
                "modal_name" to task.name,
                "source" to "task",
                "popup_type" to "simple_image",
                "fail_reason" to (error.message ?: "unknown_error")
            ))
            updateTaskStatus(task, TaskExecutionStatus.FAILED)
            handleTaskCallbackViaDeepLink(task, TaskCallbackAction.FAILED)
            onFinish?.invoke()
        }
    }

    private fun openAccessibilityGuide(activity: Activity, task: TaskInfo) {
        // A non-null result from the navigator counts as opened and is reported as CONFIRM,
        // otherwise as FAILED. The report goes straight to the API, not through the deep link, and
        // only when a user is logged in.
        val guideOpened = AccessibilityOverlayNavigator.navigateToAccessibilitySettings(
            activity,
            NavigationSource.TASK_GUIDE,
            true,
            false,
            true,
            AccessibilityOverlayTaskPolicy.isHalingTask(task.name)
        ) != null
        if (UserScopedRuntimePolicy.shouldRefreshRemoteTasks(isUserLoggedIn())) {
            reportTaskCallback(
                task,
                if (guideOpened) TaskCallbackAction.CONFIRM else TaskCallbackAction.FAILED
            )
        }
    }

    /**
     * Any exception, including one from first resolving userPreferences, counts as logged out, so
     * refreshes and callbacks stay silent.
     */
    private fun isUserLoggedIn(): Boolean =
        try {
            userPreferences.isLoggedIn()
        } catch (e: Exception) {
            logger.w(e, "读取登录态失败，任务系统按未登录处理")
            false
        }

    private fun trackTaskPopup(dialog: Dialog) {
        // A shown dialog counts as pending work until its decor view detaches from the window,
        // which happens when the dialog is dismissed. The listener removes itself, so endTaskWork
        // runs once per dialog; dialogs that are not showing or have no window are not counted.
        if (!dialog.isShowing) return
        val decorView = dialog.window?.decorView ?: return
        beginTaskWork()
        decorView.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: android.view.View) {}
            override fun onViewDetachedFromWindow(v: android.view.View) {
                v.removeOnAttachStateChangeListener(this)
                endTaskWork()
            }
        })
    }

    /**
     * 处理用户回调（通过DeepLink）
     * 未登录时跳过；DeepLink 处理失败时直接上报回调
     */
    private fun handleTaskCallbackViaDeepLink(task: TaskInfo, action: TaskCallbackAction) {
        // When no user is logged in, nothing is reported at all. Otherwise a link built from
        // taskId, recordId and action goes to DeepLinkManager with no Activity, and only if that
        // throws is the callback sent directly.
        try {
            if (!UserScopedRuntimePolicy.shouldRefreshRemoteTasks(isUserLoggedIn())) {
                logger.i("🔒 用户未登录，跳过任务回调: ${task.taskId} - ${action.value}")
                return
            }
            val deepLinkManager = DeepLinkManager.getInstance()
            val uri = deepLinkManager.createTaskCallbackLink(task.taskId, task.recordId, action)
            logger.i("📋 生成任务回调deeplink: $uri")
            deepLinkManager.handleDeepLink(context, null, uri)
        } catch (e: Exception) {
            logger.e(e, "❌ 通过deeplink处理任务回调失败")
            reportTaskCallback(task, action)
        }
    }

    /**
     * 在 IO 线程直接上报任务回调
     */
    private fun reportTaskCallback(task: TaskInfo, action: TaskCallbackAction) {
        // With no repository the report is skipped. The request runs on the IO dispatcher, and
        // errors are only logged.
        val repo = taskRepository ?: return
        scope.launch(Dispatchers.IO) {
            try {
                repo.networkService.executeRequest(
                    { repo.api.reportTaskCallback(TaskCallbackRequest(task.taskId, task.recordId, action.value)) },
                    false
                )
            } catch (e: Exception) {
                logger.e(e, "❌ 任务回调上报失败")
            }
        }
    }

    private fun loadBehaviorHistory() {
        val json = prefs.getString(KEY_BEHAVIOR_HISTORY, null)
        if (json.isNullOrEmpty()) { logger.d("📦 未找到本地存储的行为历史"); return }
        // Runs during construction, so on a parse failure the history stays empty. Loaded entries
        // are not trimmed or aged until the next record or cleanup.
        try {
            val type = object : com.google.gson.reflect.TypeToken<List<UserBehaviorAction>>() {}.type
            val actions = gson.fromJson<List<UserBehaviorAction>>(json, type)
            behaviorHistory.clear()
            behaviorHistory.addAll(actions)
            logger.i("📦 已加载 ${actions.size} 条用户行为历史")
        } catch (e: Exception) { logger.e(e, "❌ 用户行为历史解析失败") }
    }

    private fun loadLocalTasks() {
        val json = prefs.getString(KEY_LOCAL_TASKS, null)
        if (json.isNullOrEmpty()) { logger.d("📦 未找到本地存储的任务"); return }
        // Runs first in init, so the list is empty beforehand and stays empty if parsing fails.
        try {
            val type = object : com.google.gson.reflect.TypeToken<List<LocalTask>>() {}.type
            val tasks = gson.fromJson<List<LocalTask>>(json, type)
            localTasks.clear(); localTasks.addAll(tasks); logger.i("📦 已加载 ${tasks.size} 个本地任务")
        } catch (e: Exception) { logger.e(e, "❌ 解析本地任务失败") }
    }

    private fun saveBehaviorHistory() {
        try {
            // The whole list is rewritten on each save, and apply() writes to disk asynchronously.
            val json = gson.toJson(behaviorHistory)
            prefs.edit().putString(KEY_BEHAVIOR_HISTORY, json).apply()
            logger.i("💾 已保存 ${behaviorHistory.size} 条用户行为历史")
        } catch (e: Exception) { logger.e(e, "❌ 用户行为历史序列化失败") }
    }

    private fun saveLocalTasks() {
        try {
            // The whole task list is rewritten after every status change or merge.
            val json = gson.toJson(localTasks)
            prefs.edit().putString(KEY_LOCAL_TASKS, json).apply()
            logger.i("💾 已保存 ${localTasks.size} 个任务到本地")
        } catch (e: Exception) { logger.e(e, "❌ 序列化本地任务失败") }
    }

    /**
     * 更新任务状态
     */
    private fun updateTaskStatus(task: TaskInfo, status: TaskExecutionStatus) {
        // Lookup uses recordId, not taskId, so only the exact issued record changes.
        // lastTriggeredAt is stamped in seconds for every status, including FAILED and EXPIRED; an
        // unknown recordId is ignored without saving.
        val index = localTasks.indexOfFirst { it.task.recordId == task.recordId }
        if (index >= 0) {
            localTasks[index] = localTasks[index].copy(
                status = status,
                lastTriggeredAt = System.currentTimeMillis() / 1000
            )
            saveLocalTasks()
            logger.i("✅ 任务记录 ${task.recordId} 状态已更新为: $status")
        }
    }

    /**
     * Hilt EntryPoint for UserPreferences
     */
    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UserPreferencesEntryPoint {
        fun getUserPreferences(): UserPreferencesRepository
    }

    /**
     * 清除所有用户行为历史
     */
    fun clearUserBehaviorHistory() {
        // Clears both the in-memory and the stored history; the pending game_name_input is left as
        // it is.
        behaviorHistory.clear()
        prefs.edit().remove(KEY_BEHAVIOR_HISTORY).apply()
        logger.i("🧹 已清除用户行为历史")
    }

    /**
     * 执行指定 ID 的任务
     * @param taskId 任务 ID
     */
    fun executeTaskById(taskId: Int) {
        // Takes the first entry with this taskId, which after a merge is the newest-created one.
        // executeTask then runs it whatever its status, since no PENDING check is made on this
        // path.
        val localTask = localTasks.find { it.task.taskId == taskId }
        if (localTask == null) {
            logger.w("⚠️ 未找到任务 ID: $taskId")
            return
        }
        executeTask(localTask.task)
    }

    /**
     * 获取所有本地任务
     */
    fun getAllLocalTasks(): List<LocalTask> = localTasks.toList()
}

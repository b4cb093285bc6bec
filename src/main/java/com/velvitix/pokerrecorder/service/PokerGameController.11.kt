package com.velvitix.pokerrecorder.service

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AnalyticsParam
import unnamed.AppLogger
import unnamed.LuaDisplayPayload
import unnamed.SlidingWindow
import unnamed.WhiteboardCardConfig

/**
 * 扑克牌游戏控制器
 *
 * 主要职责：
 * 1. 集中管理对局业务状态（各方向出牌状态、庄家手牌缓存等）
 * 2. 管理会话绑定的协程作用域与 OCR 处理组件
 * 3. 管理 Lua 引擎相关的本地状态
 */
class PokerGameController private constructor(private val context: Context) :
    GameRecognitionEngine {

    // ===== 组件管理 =====
    /** OCR 处理组件 */
    private val ocrProcessor: OcrProcessor = OcrProcessor(context)

    /** 方向布局等 Lua 逻辑的处理组件 */
    internal val directionConfigProcessor: DirectionConfigProcessor = DirectionConfigProcessor(context)

    internal val bottomCardAnimationGuard: BottomCardAnimationGuard = BottomCardAnimationGuard()

    internal val gameState: PokerGameState = PokerGameState()

    /** 最近若干帧中是否检测到庄家手牌 */
    private val recentDealerHandPresenceWindow = SlidingWindow<Boolean>()

    private var controllerScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** 是否已绑定到外部会话的协程作用域 */
    @Volatile
    private var sessionBound: Boolean = false

    override var useLuaEngine: Boolean = false

    @Volatile
    var expectedHandCount: AnalyticsParam? = null

    @Volatile override var lastProcessedAreaResults: ProcessedResults? = null
        /**
         * Only this class can write this value. Other code can only read it.
         */
        private set

    // ===== Lua 本地状态 =====
    private var luaPersistedState: Map<String, Any?>? = null
    private var luaInputStaticSnapshot: LuaInputStaticSnapshot? = null
    private var lastAppliedLuaDisplayPayload: LuaDisplayPayload? = null

    // ===== 各方向出牌状态 =====
    var dealerPlayStatus: PlayerPlayStatus = PlayerPlayStatus()
    var previousPlayStatus: PlayerPlayStatus = PlayerPlayStatus()
    var nextPlayStatus: PlayerPlayStatus = PlayerPlayStatus()
    var oppositePlayStatus: PlayerPlayStatus = PlayerPlayStatus()
    var left1PlayStatus: PlayerPlayStatus = PlayerPlayStatus()
    var left2PlayStatus: PlayerPlayStatus = PlayerPlayStatus()
    var right1PlayStatus: PlayerPlayStatus = PlayerPlayStatus()
    var right2PlayStatus: PlayerPlayStatus = PlayerPlayStatus()

    private var pendingDanziCardsForDealer: MutableList<PokerCardLabel> = mutableListOf()
    private var pendingDanziSetTimestamp = 0
    private var daDaAOpeningAceDiscardCount = 0
    private var daDaAOpeningAcePosition: String? = null

    // ===== 常量定义 =====
    companion object {
        /** 单例实例 */
        @Volatile
        private var INSTANCE: PokerGameController? = null

        /**
         * 获取单例实例
         */
        fun getInstance(context: android.content.Context): PokerGameController {
            // Double-checked locking keeps a second thread from building a second instance.
            // applicationContext is stored so the singleton holds no Activity.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: PokerGameController(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }

        /**
         * 获取已初始化的单例实例（用于无需 Context 的场景）
         */
        fun getInstance(): PokerGameController {
            // This throws until the Context overload has been called once.
            return INSTANCE ?: throw IllegalStateException("PokerGameController must be initialized with context first")
        }

        /**
         * 处理单个玩家的配置：把已出牌历史与当前候选树合并后转换为显示名写入 playerMap。
         *
         * 与历史最后一手相同的候选视为重复而跳过；但若是单张且与上次最终出牌
         * 同点数不同花色，则仍视为一次新的出牌写入。
         */
        private fun processPlayerConfig(
            playerMap: MutableMap<PlayerPosition, List<List<String>>>,
            status: PlayerPlayStatus,
            position: PlayerPosition
        ) {
            // This works on a copy, so the status's own history is never changed by building the
            // display map.
            val playedCardsList = status.playedHistory.toMutableList()

            if (status.currentTreeCandidates.isNotEmpty()) {
                status.currentTreeCandidates.forEachIndexed { index, candidateCards ->
                    var shouldWriteHistory =
                        playedCardsList.isEmpty() || playedCardsList.last() != candidateCards
                    // A candidate equal to the last history entry is treated as the same play
                    // still on screen and is skipped. A single card that matches the last
                    // finalized play in rank but not colour is still written as a new play. The
                    // index check guards against the colour list being shorter than the candidate
                    // list.
                    if (!shouldWriteHistory && candidateCards.size == 1 &&
                        index < status.currentTreeCandidatesWithColor.size
                    ) {
                        val displayCandidates = status.currentTreeCandidatesWithColor[index]
                        val detectedCard = displayCandidates.firstOrNull()
                        val lastFinishedCards = status.lastFinalizedPlayWithColor.firstOrNull()
                        if (detectedCard != null && lastFinishedCards != null &&
                            detectedCard.isSameRankDifferentColor(lastFinishedCards)
                        ) {
                            shouldWriteHistory = true
                        }
                    }
                    if (shouldWriteHistory) {
                        playedCardsList.add(candidateCards)
                    }
                }
            }

            val configList = playedCardsList.map { candidateCards ->
                candidateCards.map { it.displayName }
            }

            // Positions with no plays are left out of the map rather than given an empty list.
            if (configList.isNotEmpty()) {
                playerMap[position] = configList
            }
        }
    }

    /**
     * 清理 Lua 本地状态（动态区域展示状态、runtime_supported、Lua VM）
     */
    fun clearLuaState() {
        directionConfigProcessor.dynamicShowCards.resetRound()
        directionConfigProcessor.dynamicShowCards.runtimeSupported = false
        luaPersistedState = null
        luaInputStaticSnapshot = null
        lastAppliedLuaDisplayPayload = null
        val vm = WhiteboardCardConfig.instance.luaExecutor
        // Destroying the VM and zeroing its failure count happen under the same lock, so other
        // holders of vm.lock see both changes together or neither.
        synchronized(vm.lock) {
            vm.destroyVm("controller_clear_lua_state")
            vm.failureCount = 0
        }
    }

    fun formatCards(cards: List<PokerCardLabel>): String {
        return cards.joinToString(" ") { it.displayName }
    }

    override fun cleanup() {
        // This is cleared before the try, so it stays null even if the release steps below throw.
        expectedHandCount = null
        try {
            clearLuaState()
            ocrProcessor.release()
            // A bound scope belongs to the session and is not cancelled here. Only the
            // controller's own scope is.
            if (!sessionBound) {
                controllerScope.cancel()
            }
            AppLogger.logger.info("🎮 [PokerGameController] 资源清理完成")
        } catch (e: Exception) {
            AppLogger.logger.error(e, "🎮 [PokerGameController] 资源清理失败")
        }
    }

    /**
     * 最近窗口中至少有 6 帧记录，且其中至少 3 帧检测到庄家手牌
     */
    override fun hasEnoughDealerFramesForBlackCheck(): Boolean {
        // Example: with 6 frames, 3 present gives true and 2 present gives false. With only 5
        // frames the result is always false.
        if (recentDealerHandPresenceWindow.size < 6) {
            return false
        }
        var presentCount = 0
        for (present in recentDealerHandPresenceWindow) {
            if (present) {
                presentCount++
            }
        }
        return presentCount >= 3
    }

    override fun onSessionEnd() {
        // The flag is cleared first. The session scope itself is not cancelled here.
        sessionBound = false
        try {
            clearLuaState()
            ocrProcessor.release()
            AppLogger.logger.info("🎮 [PokerGameController] 会话已解绑，业务状态已清理")
        } catch (e: Exception) {
            AppLogger.logger.error(e, "🎮 [PokerGameController] onSessionEnd 失败")
        }
    }

    override fun onSessionStart(sessionScope: CoroutineScope) {
        // This reset sits outside the try, so it happens even if the scope handling below fails.
        bottomCardAnimationGuard.reset()
        try {
            // 未绑定会话时先取消控制器自有的作用域
            if (!sessionBound && controllerScope.isActive) {
                controllerScope.cancel()
            }
        } catch (e: Exception) {
        }
        // The scope is swapped before the setup calls, so the OCR init launched below runs in the
        // session scope.
        controllerScope = sessionScope
        sessionBound = true
        try {
            setupStrategy()
            setupDirectionConfig()
            observeConfigChanges()
            // OCR init is skipped when it has already been done, and runs off the main thread.
            if (!ocrProcessor.isInitialized) {
                controllerScope.launch(Dispatchers.IO) {
                    ocrProcessor.initSync()
                }
            }
            AppLogger.logger.info("🎮 [PokerGameController] 会话已绑定（scope 由 RecordingSession 管理）")
        } catch (e: Exception) {
            AppLogger.logger.error(e, "🎮 [PokerGameController] onSessionStart 失败")
        }
    }

    override fun reinitialize() {
        // This is a no-op while the current scope is alive. It only rebuilds after the scope has
        // been cancelled, for example by cleanup with no session bound.
        if (controllerScope.isActive) {
            AppLogger.logger.debug("🎮 [PokerGameController] 协程作用域仍然活跃，跳过重新初始化")
            return
        }
        try {
            controllerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            setupStrategy()
            setupDirectionConfig()
            observeConfigChanges()
            // Unlike onSessionStart, this launches OCR init without checking isInitialized.
            controllerScope.launch(Dispatchers.IO) {
                ocrProcessor.initSync()
            }
            AppLogger.logger.info("🎮 [PokerGameController] 控制器已重新初始化（新协程作用域）")
        } catch (e: Exception) {
            AppLogger.logger.error(e, "🎮 [PokerGameController] 重新初始化失败")
        }
    }

    override fun resetGame() {
        bottomCardAnimationGuard.reset()
        clearLuaState()
        // Player init hands and the opposite's initial show cards are kept here. Use
        // resetHandCardStatus to clear them.
        resetPlayedCards()
        lastDealerHand = emptyList()
        changeDealerHandConsistentCount = 0
        dealerHandCache = emptyList()
        resetConsistentCount = 0
        resetPendingHand = emptyList()
        lastOppositeInitShowCards = emptyList()
        gameState.resetGameState()
    }

    /**
     * 重置手牌相关状态（玩家底牌与对家初始亮牌）
     */
    fun resetHandCardStatus() {
        gameState.updatePlayerInitHands(emptyList())
        gameState.updateOppositeInitShowCards(emptyList())
        AppLogger.logger.debug("🎮 [PokerGameController] 手牌相关状态已重置")
    }

    // ===== 庄家手牌识别缓存 =====
    var dealerHandCache: List<PokerCardLabel> = emptyList()
    var lastDealerHand: List<PokerCardLabel> = emptyList()
    /** 庄家手牌变化的连续一致识别计数 */
    var changeDealerHandConsistentCount = 0
    /** 重置判定的连续一致识别计数 */
    var resetConsistentCount = 0
    /** 待确认重置的识别结果 */
    var resetPendingHand: List<PokerCardLabel> = emptyList()
    /** 上一次记录的对家初始亮牌 */
    var lastOppositeInitShowCards: List<PokerCardLabel> = emptyList()

    /**
     * 重置局内出牌状态（各方向出牌状态、已出牌记录、待定单张与开局 A 计数）
     * 注：不清空手牌识别结果（需要的话请调用 resetHandCardStatus）
     */
    fun resetPlayedCards() {
        // Each status is replaced with a fresh object rather than cleared in place, so references
        // held elsewhere keep the old state.
        dealerPlayStatus = PlayerPlayStatus()
        previousPlayStatus = PlayerPlayStatus()
        nextPlayStatus = PlayerPlayStatus()
        oppositePlayStatus = PlayerPlayStatus()
        left1PlayStatus = PlayerPlayStatus()
        left2PlayStatus = PlayerPlayStatus()
        right1PlayStatus = PlayerPlayStatus()
        right2PlayStatus = PlayerPlayStatus()
        gameState.updatePlayedCards(emptyMap())
        pendingDanziCardsForDealer.clear()
        pendingDanziSetTimestamp = 0
        daDaAOpeningAceDiscardCount = 0
        daDaAOpeningAcePosition = null
    }

    // ===== 数据类 =====

    /**
     * 出牌候选树信息
     */
    data class CandidateTree(
        val rootIndex: Int,                      // 根出牌索引
        val rootCards: List<PokerCardLabel>,
        val nodeIndices: Set<Int>,               // 候选树中所有节点出牌索引
        val minIdx: Int,                         // 最小出牌索引
        val maxIdx: Int,                         // 最大出牌索引
        val score: Int                           // 候选树得分
    ) {
        val nodeCount: Int get() = nodeIndices.size
    }

    /**
     * 手牌对比结果
     */
    enum class HandCompareResult {
        NORMAL_PLAY,      // 正常出牌
        SHOULD_RESET,     // 需要重置
        SHOULD_UPDATE_INIT // 需要更新底牌
    }
}

package com.velvitix.pokerrecorder.service

import kotlin.math.min
import unnamed.AIRecordTutorialAttributionManager
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.AppVisibilityTracker
import unnamed.DiagnosticCollector
import unnamed.RecordingSessionTracker
import unnamed.TutorialAttributionTracker

class PokerGameController : GameRecognitionEngine {

    // 规则策略
    private lateinit var currentStrategy: GameRuleStrategy

    // 最近一次处理后的区域识别结果（供诊断使用）
    @Volatile
    private var lastProcessedAreaResults: ProcessedResults? = null

    // 诊断数据收集器
    private val diagnosticCollector = DiagnosticCollector()

    private val gameState = PokerGameState()

    // 方向配置处理器实例
    internal val directionConfigProcessor = DirectionConfigProcessor()

    // 各玩家状态对象
    private lateinit var dealerPlayStatus: PlayerPlayStatus       // 主视角玩家（庄家）
    private lateinit var previousPlayStatus: PlayerPlayStatus    // 上一家（顺时针前一个）
    private lateinit var nextPlayStatus: PlayerPlayStatus        // 下一家（顺时针后一个）
    private lateinit var oppositePlayStatus: PlayerPlayStatus    // 对家（正对面玩家）
    private lateinit var left1PlayStatus: PlayerPlayStatus       // 左1（6人、5人模式）
    private lateinit var left2PlayStatus: PlayerPlayStatus       // 左2（6人、5人模式）
    private lateinit var right1PlayStatus: PlayerPlayStatus      // 右1（6人、5人模式）
    private lateinit var right2PlayStatus: PlayerPlayStatus      // 右2（6人、5人模式）
    
    /** 打大A模式下庄家待确认的蛋子牌 */
    private var pendingDanziCardsForDealer: List<PokerCardLabel> = emptyList()

    /**
     * Lazy, so the tracker and callbacks are resolved on first use, not when the controller is
     * built.
     */
    private val successfulRecordingLifecycleNotifier by lazy {
        SuccessfulRecordingLifecycleNotifier(
            RecordingSessionTracker::isRecording,
            AppVisibilityTracker::isForeground,
            diagnosticCollector::recordEvent,
            RecordingSessionTracker::sessionStartTime,
        ) { source: String, properties: Map<String, Any?>, timestampMs: Long ->
            val tracker = requireNotNull(AIRecordTutorialAttributionManager.tracker) {
                "AIRecordTutorialAttributionManager must be initialized with context first"
            }
            val store = tracker.stateStore
            val state = store.get()
            // 首次成功记牌只上报一次
            val attribution = if (state.firstSuccessReported) {
                null
            } else {
                // The flag is stored before the event is sent, so a failure while tracking is
                // never retried. The properties are built from the earlier state that was read.
                store.set(state.copy(firstSuccessReported = true))
                TutorialAttributionTracker.buildFirstSuccessProperties(state, timestampMs)
            }
            if (attribution != null) {
                // Later writes win: caller properties override detection_source, and attribution
                // values override both.
                val eventProperties = mutableMapOf<String, Any?>("detection_source" to source)
                for ((key, value) in properties) {
                    eventProperties[key] = value
                }
                for ((key, value) in attribution) {
                    eventProperties[key] = value
                }
                Analytics.track("AIRecordTutorial_FirstSuccessfulRecording", eventProperties)
                AppLogger.log.info(
                    "🎓 教学归因首次成功记牌已上报: source=%s, tutorialSeen=%s",
                    source, attribution["tutorial_seen"],
                )
            }
        }
    }


    enum class HandCompareResult {

        /** 正常打牌 */
        NORMAL_PLAY,

        /** 应该重置 */
        SHOULD_RESET,

        /** 应该更新初始手牌 */
        SHOULD_UPDATE_INIT,
    }

    /**
     * 检查某玩家的识别结果中，期望根节点的每张牌是否都有足够数量的高置信度识别
     *
     * @param playerIndex 玩家索引
     * @param expectedRootCards 期望根节点标签
     * @param resultLabels 所有帧的识别结果
     * @param threshold 置信度阈值
     */
    private fun rootHasHighConfidence(
        playerIndex: Int,
        expectedRootCards: List<PokerCardLabel>,
        resultLabels: List<List<RecognizedCard>>,
        threshold: Float,
    ): Boolean {
        // An out-of-range player index fails the check instead of throwing.
        if (playerIndex < 0 || playerIndex >= resultLabels.size) return false
        val frames = resultLabels[playerIndex]
        // Counts are per label, so two expected 5s need at least two high-confidence frames
        // labelled 5. An empty expected list returns true.
        val expectedCounts = expectedRootCards.groupingBy { it }.eachCount()

        val actualHighCounts = mutableMapOf<PokerCardLabel, Int>()
        for (f in frames) {
            // Frames for labels that are not expected are ignored, so they can neither help nor
            // fail the check.
            if (f.confidence >= threshold && expectedCounts.containsKey(f.baseCard)) {
                actualHighCounts[f.baseCard] = (actualHighCounts[f.baseCard] ?: 0) + 1
            }
        }
        expectedCounts.forEach { (card, needed) ->
            if ((actualHighCounts[card] ?: 0) < needed) return false
        }
        return true
    }

    /**
     * IoU 连续性检查：对 labels 是 allLabels 子集的序列帧，检查相邻帧识别结果的 IoU
     *
     * - 相邻两帧的 labels 都是 allLabels 的子集 → 需要通过 IoU 检查
     * - 如果 IoU 检查失败 → 返回 false
     */
    private fun sequencePassesIoUCheck(
        candidatePrefix: List<List<PokerCardLabel>>,
        resultAreas: List<List<RecognizedCard>>,
        allLabels: List<PokerCardLabel>,
        areaName: String,
    ): Boolean {
        // Mismatched lengths, or fewer than two frames, are not checked and count as passing.
        if (candidatePrefix.size != resultAreas.size || candidatePrefix.size < 2) return true

        // 找出所有 labels 是 allLabels 子集的序列帧索引
        val validIndices = mutableListOf<Int>()
        for (i in candidatePrefix.indices) {
            val labels = candidatePrefix[i]
            if (isMultisetSubset(labels, allLabels)) {
                validIndices.add(i)
            }
        }

        if (validIndices.size < 2) return true

        // 对连续的 validIndices 检查 IoU
        for (i in 0 until validIndices.size - 1) {
            val idxA = validIndices[i]
            val idxB = validIndices[i + 1]

            // 只检查相邻的两帧
            if (idxB == idxA + 1) {
                val stable = IoUUtils.framesPassIoUCheck(
                    resultAreas[idxA], resultAreas[idxB],
                    candidatePrefix[idxA], candidatePrefix[idxB],
                )
                if (!stable) {
                    AppLogger.log.debug("【${areaName}】[IoU检查] 序列帧 $idxA -> $idxB 未通过IoU连续性检查")
                    return false
                }
            }
        }

        return true
    }

    /**
     * 调用 updateCurrentAreas 设置当前配置表
     */
    private fun setupDirectionConfig() {
        val gameName = gameState.gameName.value
        val gameMode = gameState.gameMode.value
        val playerCount = gameState.playerCount.value

        directionConfigProcessor.updateCurrentAreas(gameName, gameMode, playerCount)

        AppLogger.log.info("🎮 [DirectionConfig] 方向配置已设置: 游戏[$gameName], 模式[$gameMode], 玩家数[$playerCount]")
    }

    /**
     * 根据游戏模式切换对应的规则策略
     */
    private fun setupStrategy() {
        val gameMode = gameState.gameMode.value
        // "掼蛋" is tested first, so a mode name containing both words gets the Guandan rules.
        currentStrategy = when {
            gameMode.contains("掼蛋") -> {
                AppLogger.log.info("🎮 [Strategy] 切换到掼蛋规则策略")
                GuandanRuleStrategy()
            }
            gameMode.contains("斗地主") -> {
                AppLogger.log.info("🎮 [Strategy] 切换到斗地主规则策略")
                StandardRuleStrategy()
            }
            else -> {
                AppLogger.log.info("🎮 [Strategy] 使用默认标准规则策略")
                StandardRuleStrategy()
            }
        }
    }

    // ==================== 规则模式专用重置判断方法 ====================

    /**
     * 【干瞪眼专用】重置判断
     * 
     * - 没有上一手牌时，当前手牌至少3张 → 重置
     * - 当前手牌比上一手牌多出的张数 >= 2（阈值）→ 重置
     * 
     * @param initialLabels 当前手牌
     * @param lastHandLabels 上一手牌
     * @return 是否应该重置
     */
    private fun shouldReenterDealStateForGanDengYan(
        initialLabels: List<PokerCardLabel>,
        lastHandLabels: List<PokerCardLabel>,
    ): Boolean {
        // With no previous hand, any 3 or more cards counts as a new deal.
        if (lastHandLabels.isEmpty()) return initialLabels.size >= 3

        val cardTypesInLastHand = mutableMapOf<PokerCardLabel, Int>()
        val cardTypesInCurrentHand = mutableMapOf<PokerCardLabel, Int>()
        for (label in lastHandLabels) {
            cardTypesInLastHand[label] = cardTypesInLastHand.getOrDefault(label, 0) + 1
        }
        for (label in initialLabels) {
            cardTypesInCurrentHand[label] = cardTypesInCurrentHand.getOrDefault(label, 0) + 1
        }

        // 统计当前手牌比上一手牌多出的张数
        var newCardTypesCount = 0
        // Only gains count; cards missing from the current hand do not offset them. For example,
        // last [3,3,5] and current [3,3,3,5,7] give 2 extra, so it resets.
        for ((cardLabel, count) in cardTypesInCurrentHand) {
            val needed = cardTypesInLastHand.getOrDefault(cardLabel, 0)
            if (count > needed) newCardTypesCount += (count - needed)
        }
        val reset = newCardTypesCount >= 2

        if (reset) {
            AppLogger.log.info("【干瞪眼重置】发现额外牌数量: $newCardTypesCount，达到阈值2，可能是新一局")
            AppLogger.log.info("【干瞪眼重置】上一手牌: ${formatCards(lastHandLabels)}")
            AppLogger.log.info("【干瞪眼重置】当前手牌: ${formatCards(initialLabels)}")
        }
        return reset
    }

    /**
     * 比较当前手牌与上一手牌，判断是否应该重置或更新初始手牌
     *
     * @param initialLabels 当前手牌
     * @param lastHandLabels 上一手牌
     * @return 手牌比较结果
     */
    private fun shouldReenterDealStateV2(
        initialLabels: List<PokerCardLabel>,
        lastHandLabels: List<PokerCardLabel>,
    ): HandCompareResult {
        // 首局：没有上一手牌时，识别到至少3张牌才触发重置
        if (lastHandLabels.isEmpty()) {
            if (initialLabels.size >= 3) {
                AppLogger.log.info("【首局牌】识别到 ${initialLabels.size} 张牌，满足最低3张要求，触发重置")
                return HandCompareResult.SHOULD_RESET
            }
            AppLogger.log.debug("【首局牌】识别到 ${initialLabels.size} 张牌，未达到最低3张要求，暂不触发")
            return HandCompareResult.NORMAL_PLAY
        }

        // 多副牌时提高额外牌数阈值
        val minOddCardCount = if (gameState.deckCount.value > 1) 4 else 3

        // 打大A模式：多出的牌若都是待确认的蛋子牌，则只更新初始手牌
        if (gameState.isDaDaAMode() && pendingDanziCardsForDealer.isNotEmpty()) {
            // Compares as multisets. For example, last {A:1}, current {A:3} and pending {A:1} give
            // 2 extra cards; one is covered by danzi cards, so 1 counts as a mismatch.
            val canonicalDisplay = lastHandLabels.groupingBy { it }.eachCount()
            val resultLabels = initialLabels.groupingBy { it }.eachCount()
            val danziPendingLabels = pendingDanziCardsForDealer.groupingBy { it }.eachCount()

            var totalExtraCards = 0
            var linearMismatchCount = 0
            for ((cardType, displayCount) in resultLabels) {
                val initialCanonCount = canonicalDisplay[cardType] ?: 0
                if (displayCount > initialCanonCount) {
                    val extra = displayCount - initialCanonCount
                    totalExtraCards += extra
                    val pendingCount = danziPendingLabels[cardType] ?: 0
                    val availableExtra = min(extra, pendingCount)
                    // 不能由蛋子牌解释的多出张数
                    linearMismatchCount += (extra - availableExtra)
                }
            }
            
            // 多出的牌全部是预期蛋子牌：更新初始手牌
            if (linearMismatchCount == 0 && totalExtraCards > 0) {
                AppLogger.log.info("【手牌比较】打大A蛋子规则：手牌增加${totalExtraCards}张（均为预期蛋子牌），更新初始手牌")
                return HandCompareResult.SHOULD_UPDATE_INIT
            }
            
            // 没有多出的牌：正常打牌
            if (linearMismatchCount == 0) {
                return HandCompareResult.NORMAL_PLAY
            }

            if (linearMismatchCount >= minOddCardCount) {
                AppLogger.log.info("【手牌比较】发现额外牌数量: $linearMismatchCount，超过阈值$minOddCardCount，需要重置")
                return HandCompareResult.SHOULD_RESET
            }

            // 上一手牌中有牌在当前手牌中减少：互有交集，不处理
            for ((cardType, lastCount) in canonicalDisplay) {
                if ((resultLabels[cardType] ?: 0) < lastCount) {
                    AppLogger.log.debug("【手牌比较】互有交集，额外牌数 $linearMismatchCount 未超阈值，不处理")
                    return HandCompareResult.NORMAL_PLAY
                }
            }
            // Reached only when nothing dropped and the mismatch is between 1 and the threshold
            // minus 1.
            AppLogger.log.info("【手牌比较】当前手牌多出 $linearMismatchCount 张牌（未超阈值），可能是发牌中或遮挡消失，更新初始手牌")
            return HandCompareResult.SHOULD_UPDATE_INIT
        }
        return calculateHandCompareResult(initialLabels, lastHandLabels, minOddCardCount)
    }

    /**
     * 驼峰命名转换为 Lua 下划线格式
     * "dealerPlayArea" → "dealer_play_area"
     */
    private fun toLuaAreaKey(name: String): String {
        // Each uppercase letter gets its own underscore, so "ABc" becomes "a_bc". A leading
        // capital gets no underscore.
        val sb = StringBuilder()
        name.forEachIndexed { index, c ->
            if (c.isUpperCase()) {
                if (index > 0) sb.append('_')
                sb.append(c.lowercaseChar())
            } else {
                sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * 将 Map 的 key 转换为字符串；不是 Map 时返回空 Map
     */
    @Suppress("UNCHECKED_CAST")
    private fun toStringKeyMap(value: Any?): Map<String, Any?> {
        val map = value as? Map<*, *> ?: return emptyMap()
        // A null key becomes "null". If two keys give the same string, the later entry wins.
        return map.mapKeys { it.key.toString() }
    }

    /**
     * 检查树节点的索引点中，所有相邻帧对是否都通过 IoU 检查
     */
    private fun treePassesIoUCheck(
        tree: CandidateTree,
        treeLabels: List<List<PokerCardLabel>>,
        resultAreas: List<List<RecognizedCard>>,
    ): Boolean {
        // Indices are compared in the order nodeIndices yields them. Each one must be valid for
        // both treeLabels and resultAreas.
        val indices = tree.nodeIndices.toList()
        if (indices.size <= 1) return true

        val length = indices.size - 1
        for (i in 0 until length) {
            val idxA = indices[i]
            val idxB = indices[i + 1]

            // Gaps between node indices are skipped, matching sequencePassesIoUCheck.
            if (idxB != idxA + 1) {
                continue
            }
            val stable = IoUUtils.framesPassIoUCheck(
                resultAreas[idxA], resultAreas[idxB],
                treeLabels[idxA], treeLabels[idxB],
            )
            if (!stable) return false
        }
        return true
    }

    /**
     * 用方向配置处理器处理识别结果，更新诊断用的区域结果
     */
    private fun updateDiagnosticAreaResults(
        recognizedCards: List<PokerImageProcessor.RecognizedCard>,
        imageWidth: Int,
        imageHeight: Int,
    ) {
        // On failure, the previous result stays in place, so diagnostics may show stale areas.
        try {
            lastProcessedAreaResults = directionConfigProcessor.processRecognitionResults(
                recognizedCards, imageWidth, imageHeight,
                gameState.playerCount.value,
            )
        } catch (e: Exception) {
            AppLogger.log.error(e, "🎮 [GameController] 更新诊断区域结果失败")
        }
    }

    /**
     * 按玩家人数收集各位置的出牌配置并更新到游戏状态
     */
    private fun updateGameConfig() {
        // LinkedHashMap keeps insertion order, so the dealer always comes first, followed by the
        // seats in the order listed.
        val map = LinkedHashMap<PlayerPosition, List<List<String>>>()
        val playerCount = gameState.playerCount.value
        processPlayerConfig(map, dealerPlayStatus, PlayerPosition.DEALER)
        // All player statuses used here must already be initialised, or lateinit access throws.
        when (playerCount) {
            2 -> {
                processPlayerConfig(map, oppositePlayStatus, PlayerPosition.OPPOSITE)
            }
            3 -> {
                processPlayerConfig(map, previousPlayStatus, PlayerPosition.PREVIOUS)
                processPlayerConfig(map, nextPlayStatus, PlayerPosition.NEXT)
            }
            4 -> {
                processPlayerConfig(map, previousPlayStatus, PlayerPosition.PREVIOUS)
                processPlayerConfig(map, nextPlayStatus, PlayerPosition.NEXT)
                processPlayerConfig(map, oppositePlayStatus, PlayerPosition.OPPOSITE)
            }
            // Five players use the left and right seats with no opposite seat. Six players add the
            // opposite seat.
            5 -> {
                processPlayerConfig(map, left1PlayStatus, PlayerPosition.LEFT1)
                processPlayerConfig(map, left2PlayStatus, PlayerPosition.LEFT2)
                processPlayerConfig(map, right1PlayStatus, PlayerPosition.RIGHT1)
                processPlayerConfig(map, right2PlayStatus, PlayerPosition.RIGHT2)
            }
            6 -> {
                processPlayerConfig(map, left1PlayStatus, PlayerPosition.LEFT1)
                processPlayerConfig(map, left2PlayStatus, PlayerPosition.LEFT2)
                processPlayerConfig(map, oppositePlayStatus, PlayerPosition.OPPOSITE)
                processPlayerConfig(map, right1PlayStatus, PlayerPosition.RIGHT1)
                processPlayerConfig(map, right2PlayStatus, PlayerPosition.RIGHT2)
            }
            else -> {
                processPlayerConfig(map, previousPlayStatus, PlayerPosition.PREVIOUS)
                processPlayerConfig(map, nextPlayStatus, PlayerPosition.NEXT)
                processPlayerConfig(map, oppositePlayStatus, PlayerPosition.OPPOSITE)
            }
        }
        gameState.updatePlayedCards(map)
        AppLogger.log.debug("🎮 [GameConfig] 游戏配置已更新")
    }
}

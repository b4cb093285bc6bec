package com.velvitix.pokerrecorder.service

import android.content.Context
import android.os.SystemClock
import unnamed.AnalyticsTracker
import unnamed.AppLogger
import unnamed.DiagnosticReporter
import unnamed.LogCategory
import unnamed.StructuredLogger

class PokerGameController : GameRecognitionEngine {
    enum class HandCompareResult {
        NORMAL_PLAY,     // 正常打牌（出牌/减少）
        SHOULD_RESET,    // 应该重置
        SHOULD_UPDATE_INIT // 应该更新初始手牌
    }
    private val gameState: PokerGameState
    private val diagnosticCollector: DiagnosticReporter
    private val context: Context
    // 庄家手牌相关
    private var lastDealerHand: List<PokerCardLabel> = emptyList()
    private var dealerHandCache: List<PokerCardLabel> = emptyList() // 缓冲区用于连续次数检测
    private var changeDealerHandConsistentCount = 0

    // 特殊规则相关变量
    private var resetPendingHand: List<PokerCardLabel> = emptyList() // 重置待确认的庄家手牌
    // 对家初始明牌相关变量
    private var lastOppositeInitShowCards: List<PokerCardLabel> = emptyList() // 对家初始明牌（本局）
    
    // ========== 打大A蛋子规则相关变量（庄家） ==========
    private var pendingDanziCardsForDealer: MutableList<PokerCardLabel> = mutableListOf()
    // 设置预期蛋子牌时的帧号
    private var pendingDanziSetTimestamp = 0
    // 预期蛋子牌的过期帧数
    private val PENDING_DANZI_EXPIRE_FRAMES: Int
    
private var resetConsistentCount = 0

    private var globalFrameCounter = 0
    
    // ================== 模块化辅助类实例 ==================
    private val directionConfigProcessor: DirectionConfigProcessor = DirectionConfigProcessor()
    private val bottomCardAnimationGuard: BottomCardAnimationGuard

    private fun processDealerHand(handCards: List<String>) {
        if (handCards.isEmpty()) return

        // Unparseable names are dropped and the rest sorted by display name, so every later list
        // comparison ignores recognition order.
        val cardLabels = handCards.mapNotNull { PokerCardLabel.fromFullName(it) }
        val sortedHandCards = cardLabels.sortedBy { it.displayName }

        // The animation guard is consulted only when every raw name parsed, so a frame with a
        // dropped or unreadable card is never suppressed on a partial hand.
        if (sortedHandCards.size == handCards.size &&
            bottomCardAnimationGuard.shouldSuppress(sortedHandCards, SystemClock.elapsedRealtime())
        ) {
            AppLogger.instance.debug("【手牌】[底牌保护] 跳过独立底牌动画，保留稳定手牌")
            return
        }

        // 过期检查：如果预期的蛋子长时间未到达手牌，清空队列
        if (pendingDanziCardsForDealer.isNotEmpty() && (globalFrameCounter - pendingDanziSetTimestamp) > PENDING_DANZI_EXPIRE_FRAMES) {
            AppLogger.instance.info("【打大A蛋子规则】预期蛋子牌已过期（" + (globalFrameCounter - pendingDanziSetTimestamp) + "帧 > " + PENDING_DANZI_EXPIRE_FRAMES + "帧），清空: ${formatCards(pendingDanziCardsForDealer)}")
            pendingDanziCardsForDealer.clear()
        }

        // 干瞪眼补牌已处理时不再比较手牌
        if (handleGanDengYanBuPaiIfNeeded(sortedHandCards)) {
            return
        }

        // 根据游戏模式调用不同的处理逻辑
        val compareResult = if (gameState.gameMode.value == "干瞪眼") {
            // 干瞪眼模式：检查是否需要重新进入发牌状态
            val shouldReenter = shouldReenterDealStateForGanDengYan(sortedHandCards, lastDealerHand)
            if (shouldReenter) HandCompareResult.SHOULD_RESET else HandCompareResult.NORMAL_PLAY
        } else {
            // 其他模式：使用 shouldReenterDealStateV2 与初始手牌比较
            val initHands = gameState.playerInitHands.value.mapNotNull { PokerCardLabel.fromFullName(it) }
            shouldReenterDealStateV2(sortedHandCards, initHands)
        }

        // Each branch below is a debounce. A changed hand takes effect only after it appears in
        // CONSISTENT_COUNT_THRESHOLD consecutive calls. The first sighting counts as 1, so with a
        // threshold of 3 the third identical frame commits it.
        when (compareResult) {
            HandCompareResult.NORMAL_PLAY -> {
                // Seeing the confirmed hand again discards any half-counted candidate, so an
                // unstable frame between two good ones restarts the count.
                if (sortedHandCards == lastDealerHand) {
                    resetConsistentCount = 0
                    resetPendingHand = emptyList()
                    changeDealerHandConsistentCount = 0
                    dealerHandCache = (emptyList())
                } else {
                    // 手牌减少：清除重置待定状态，处理手牌更新
                    resetConsistentCount = 0
                    resetPendingHand = emptyList()
                    if (sortedHandCards == dealerHandCache) {
                        changeDealerHandConsistentCount++
                        if (changeDealerHandConsistentCount >= CONSISTENT_COUNT_THRESHOLD) {
                            changeDealerHandConsistentCount = 0
                            lastDealerHand = sortedHandCards
                        }
                    } else {
                        dealerHandCache = sortedHandCards
                        changeDealerHandConsistentCount = 1
                    }
                }
            }
            HandCompareResult.SHOULD_RESET -> {
                // 同一新手牌连续出现达到阈值后才执行重置
                if (sortedHandCards == resetPendingHand) {
                    resetConsistentCount++
                    StructuredLogger.log(
                        LogCategory.RESET_CONFIRMATION,
                        "【重置确认】连续次数: $resetConsistentCount/$CONSISTENT_COUNT_THRESHOLD",
                        "PokerGameController",
                        extras = mapOf(
                            "reset_consistent_count" to resetConsistentCount,
                            "reset_threshold" to CONSISTENT_COUNT_THRESHOLD
                        )
                    )
                    if (resetConsistentCount >= CONSISTENT_COUNT_THRESHOLD) {
                        logCards("手牌变化", sortedHandCards, lastDealerHand)
                        // This must run before updatePlayerInitHands, because it is given the
                        // previous initial hands read from state.
                        bottomCardAnimationGuard.onHandReset(
                            gameState.playerInitHands.value.mapNotNull { PokerCardLabel.fromFullName(it) },
                            sortedHandCards
                        )
                        lastDealerHand = sortedHandCards // 更新最新的庄家手牌
                        // Played cards and the DaDaA state are cleared before the new initial hand
                        // is stored, so nothing from the previous game carries over.
                        resetPlayedCards()
                        gameState.resetDaDaADanziState()
                        gameState.updatePlayerInitHands(sortedHandCards.map { it.displayName })
                        resetConsistentCount = 0
                        resetPendingHand = emptyList()
                        AppLogger.instance.info("【重置】庄家手牌: [${formatCards(sortedHandCards)}]")

                        // 构建新牌局埋点属性，失败时为 null
                        var eventProperties: MutableMap<String, Any?>? = null
                        try {
                            val state = PokerGameState.getInstance()
                            val preferences = UserPreferencesManager.getInstance(context)
                            val selectedPlayMode = preferences.getSelectedPlayMode()
                            val properties = mutableMapOf<String, Any?>(
                                "game" to state.gameName.value,
                                "mode" to selectedPlayMode.displayName,
                                "subMode" to preferences.getSelectedSubMode(),
                                "playerCount" to state.playerCount.value,
                                "deckCount" to state.deckCount.value,
                                "showPlayedCardRecord" to true,
                                "hand_count" to sortedHandCards.size
                            )
                            val gameMode = state.gameMode.value
                            // Only the custom play mode supplies a name. For every other mode it
                            // is empty and the key is left out.
                            val customModeName = if (selectedPlayMode == PlayMode.CUSTOM) {
                                preferences.getSelectedCustomMode()
                            } else {
                                ""
                            }
                            if (customModeName.isNotEmpty()) {
                                properties["customModeName"] = customModeName
                            }
                            // Nested so that a failure in the deck config drops only cardConfig
                            // and keeps the basic properties.
                            try {
                                val deckManager = GameDeckManager.getInstance(context)
                                if (deckManager.hasDeckConfig(gameMode)) {
                                    val cardConfig = deckManager.getDeckConfig(
                                        gameMode,
                                        state.deckCount.value,
                                        state.eagleCardEnabled,
                                        state.dragonCardEnabled,
                                        state.whiteboardCardEnabled
                                    ).entries.associate { it.key.value to it.value }
                                    // A JSON-style object built by hand. Keys are quoted and
                                    // values are written as they are, so key "x" with count 4
                                    // gives {"x":4}.
                                    properties["cardConfig"] = "{" + cardConfig.entries.joinToString(",") { entry ->
                                        "\"" + entry.key + "\":" + entry.value
                                    } + "}"
                                }
                            } catch (e: Exception) {
                                AppLogger.instance.warnException(e, "【成功记牌】序列化 cardConfig 失败，继续上报基础埋点")
                            }
                            eventProperties = properties
                        } catch (e: Exception) {
                            AppLogger.instance.error(e, "【成功记牌】构建 NEW_GAME_DETECTED 埋点属性失败")
                        }
                        if (eventProperties != null) {
                            try {
                                AnalyticsTracker.track("Game_NewGame_Detected", eventProperties)
                            } catch (e: Exception) {
                                AppLogger.instance.error(e, "【成功记牌】上报 NEW_GAME_DETECTED 失败")
                            }
                        } else {
                            AppLogger.instance.warn("【成功记牌】跳过 NEW_GAME_DETECTED 埋点，属性构建失败")
                        }
                        // Called whether or not the analytics event was sent.
                        successfulRecordingLifecycleNotifier.onNewGameDetected(
                            "Kotlin",
                            eventProperties ?: emptyMap(),
                            System.currentTimeMillis()
                        )
                    }
                } else {
                    resetConsistentCount = 1
                    resetPendingHand = sortedHandCards
                    AppLogger.instance.info("【重置检测】发现新手牌: [${formatCards(sortedHandCards)}], 当前手牌: [${formatCards(lastDealerHand)}]")
                }
            }
            // Same consecutive-frame state machine as a changed NORMAL_PLAY hand. The difference
            // is that, once confirmed, the hand also replaces the initial hands.
            HandCompareResult.SHOULD_UPDATE_INIT -> {
                // 清除重置待定状态
                resetConsistentCount = 0
                resetPendingHand = emptyList()

                // 使用缓冲+连续次数检测状态机
                if (sortedHandCards == dealerHandCache) {
                    changeDealerHandConsistentCount++
                    if (changeDealerHandConsistentCount >= CONSISTENT_COUNT_THRESHOLD) {
                        changeDealerHandConsistentCount = 0
                        lastDealerHand = sortedHandCards // 更新最新的庄家手牌
                        
                        // 更新初始手牌
                        gameState.updatePlayerInitHands(sortedHandCards.map { it.displayName })
                        
                        // 打大A蛋子规则：初始手牌确定后，尝试将预获得的蛋子记录添加进去
                        AppLogger.instance.info("【更新初始手牌】: [${formatCards(sortedHandCards)}]")
                        
                        // Pending danzi cards are checked only after the initial hand is
                        // confirmed. The check is a multiset containment: pending [K, K] passes
                        // only if the hand holds at least two K.
                        if (gameState.isDaDaAMode() && pendingDanziCardsForDealer.isNotEmpty()) {
                            // 验证手牌中是否包含完整的蛋子对子/三条
                            val pendingCounts = pendingDanziCardsForDealer.groupingBy { it }.eachCount()
                            val handCounts = sortedHandCards.groupingBy { it }.eachCount()
                            
                            // 简化验证：检查手牌中是否包含预期蛋子的数量
                            var ruleV1Passed = true
                            for ((pendingCard, pendingCount) in pendingCounts) {
                                val handCount = handCounts[pendingCard] ?: 0
                                if (handCount < pendingCount) {
                                    AppLogger.instance.debug("【打大A蛋子规则】手牌中${pendingCard.displayName}数量不足: 需要${pendingCount}张, 实际${handCount}张")
                                    AppLogger.instance.info("【打大A蛋子规则】预期蛋子牌未在手牌中找到，可能是识别误差")
                                    ruleV1Passed = false
                                    break
                                }
                            }
                            
                            if (ruleV1Passed) {
                                // 规则验证通过，记录蛋子牌
                                gameState.recordDealerEatenDanzi(pendingDanziCardsForDealer)
                                
                                AppLogger.instance.info("【打大A蛋子规则】dealer吃蛋子成功，手牌已更新: ${formatCards(pendingDanziCardsForDealer)}")
                            }
                            
                            // 清空预获得蛋子队列（无论成功失败都清空）
                            pendingDanziCardsForDealer.clear()
                        }
                    }
                } else {
                    dealerHandCache = sortedHandCards
                    changeDealerHandConsistentCount = 1
                }
            }
        }
    }

    /**
     * The opposite player's show cards are not debounced. The first non-empty set of a game, a
     * reset and an update each apply at once, and NORMAL_PLAY changes nothing.
     */
    private fun processOppositeInitShowCards(showCards: List<String>) {
        if (showCards.isEmpty()) return

        val sortedShowCards = showCards.mapNotNull { PokerCardLabel.fromFullName(it) }.sortedBy { it.displayName }

        // 本局首次出现对家明牌：直接设置
        if (gameState.oppositeInitShowCards.value.isEmpty()) {
            AppLogger.instance.info("【对家初始明牌首次设置】: [${formatCards(sortedShowCards)}]")
            lastOppositeInitShowCards = sortedShowCards
            gameState.updateOppositeInitShowCards(sortedShowCards.map { it.displayName })
            // The minimum show-card area is reset only when a new set starts, not on the
            // incremental update below.
            directionConfigProcessor.resetShowCardMinArea()
            return
        }

        val currentShowCards = gameState.oppositeInitShowCards.value.mapNotNull { PokerCardLabel.fromFullName(it) }
        val compareResult = calculateHandCompareResult(
            sortedShowCards,
            currentShowCards,
            if (gameState.deckCount.value > 1) 3 else 2
        )
        if (compareResult == HandCompareResult.SHOULD_RESET) {
            AppLogger.instance.info("【对家初始明牌重置】判定为新牌局，执行重置")
            logCards("对家初始明牌重置", sortedShowCards, lastOppositeInitShowCards)
            lastOppositeInitShowCards = sortedShowCards
            gameState.updateOppositeInitShowCards(sortedShowCards.map { it.displayName })
            directionConfigProcessor.resetShowCardMinArea()
            return
        }
        if (compareResult == HandCompareResult.SHOULD_UPDATE_INIT) {
            AppLogger.instance.info("【对家初始明牌更新】发现少量额外牌，增量更新")
            logCards("对家初始明牌更新", sortedShowCards, lastOppositeInitShowCards)
            lastOppositeInitShowCards = sortedShowCards
            gameState.updateOppositeInitShowCards(sortedShowCards.map { it.displayName })
        }
    }

    private fun processWithDefaultStrategy(result: AreasRecognizeResult) {
        AppLogger.instance.debug("🎮 [DefaultStrategy] 使用默认策略处理识别结果")
        StandardRuleStrategy().processRecognitionResults(result, this)
    }

    private fun recordLuaExecutionFailure(
        errorType: String,
        recognizedCards: List<PokerImageProcessor.RecognizedCard>,
        imageWidth: Int,
        imageHeight: Int,
        t0Duration: Long,
        totalElapsed: Long,
        processingContext: Map<String, Any?>
    ) {
        // The arguments are positional. The timing and output fields after the input summary are
        // zeros or empties because this path records a failure before any output exists.
        val diagnosticPayload = LuaDiagnosticPayloadBuilder.build(
            isLuaDiagnosticDetailEnabled(),
            false,
            errorType,
            t0Duration,
            totalElapsed,
            0L,
            0L,
            0L,
            recognizedCards.size,
            imageWidth,
            imageHeight,
            false,
            buildLuaDiagnosticInputSummary(recognizedCards.size),
            processingContext,
            emptyMap(),
            emptyMap(),
            emptyMap(),
            emptyList(),
            emptyMap(),
            emptyList(),
            emptyList(),
            emptyList(),
            false
        )
        // Failures are recorded under the same event name as completed runs. Only the payload's
        // error type tells them apart.
        diagnosticCollector.recorder.record("lua_completed", diagnosticPayload)
    }
}

package com.velvitix.pokerrecorder.service

import android.graphics.Bitmap
import android.os.SystemClock
import java.util.LinkedHashMap
import unnamed.AppLogger
import unnamed.LogEvent
import unnamed.WhiteboardCardConfig
import unnamed.logEvent

/**
 * Receives each frame's recognized cards, applies frame-level filters and suppression, then hands
 * the per-area results to the current game rule strategy.
 */
class PokerGameController : GameRecognitionEngine {
    private var globalFrameCounter = 0
    private lateinit var gameState: PokerGameState
    lateinit var directionConfigProcessor: DirectionConfigProcessor
    private var currentStrategy: GameRuleStrategy? = null
    private val ocrProcessor = OcrProcessor
    val bottomCardAnimationGuard = BottomCardAnimationGuard()
    private var bottomCardGuardConfig: List<Any?>? = null
    var changeDealerHandConsistentCount = 0
    var resetConsistentCount = 0
    /**
     * Set when the 亮牌 keyword is matched, and cleared only after every tracked area has lost its
     * target cards. While it is set, no new 亮牌 detection runs.
     */
    private var liangPaiActive = false

    // 最近 6 帧手牌区是否识别到牌
    private val recentDealerHandPresenceWindow = ArrayDeque<Boolean>()
    var dealerHandCache: List<PokerCardLabel> = emptyList()
    var resetPendingHand: List<PokerCardLabel> = emptyList()
    var lastOppositeInitShowCards: List<PokerCardLabel> = emptyList()
    /**
     * Per-area state for 亮牌 suppression. An area is active only while its tracked card set is
     * non-empty.
     */
    private val liangPaiActiveByArea: MutableMap<AreaType, Boolean> = mutableMapOf()
    private val liangPaiTrackedCardsByArea: MutableMap<AreaType, List<PokerCardLabel>> = mutableMapOf()

    // ==================== 公共方法 ====================
    override fun processRecognitionResults(
        recognizedCards: List<PokerImageProcessor.RecognizedCard>,
        width: Int,
        height: Int,
        bitmap: Bitmap?,
        metadata: RecognitionObservationMetadata
    ) {
        // 丢弃与当前动态牌数快照 generation 不一致的过时帧
        val expectedGeneration = metadata.dynamicShowCardGeneration
        // A null generation skips the check. Otherwise a frame whose snapshot generation differs
        // from the current one is dropped before any state changes.
        if (expectedGeneration != null) {
            val currentSnapshot = directionConfigProcessor.dynamicShowCards.state.value
            if (expectedGeneration != currentSnapshot.generation) {
                return
            }
        }
        // The timer starts after the staleness check, so dropped frames are neither counted nor
        // timed.
        val startTime = System.currentTimeMillis()

        try {
            globalFrameCounter++

            if (useLuaEngine) {
                // 启用 Lua 引擎时不回退 Kotlin 算法
                if (WhiteboardCardConfig.LOCK.engine().hasBytecodeCache()) {
                    if (executeLuaEngine(recognizedCards, width, height, bitmap, metadata) != null) {
                        updateDiagnosticAreaResults(recognizedCards, width, height)
                        AppLogger.debug("🎮 [GameController][Lua] 处理完成 - 耗时: ${System.currentTimeMillis() - startTime}ms")
                    } else {
                        // 连续失败次数达到阈值表示引擎已禁用；两种情况都丢弃本帧
                        val engine = WhiteboardCardConfig.LOCK.engine()
                        // Reaching 10 failures means the engine is treated as disabled. The count
                        // is read under the VM lock, and either way this frame is discarded.
                        val disabled = engine.luaVm.let { vm -> synchronized(vm.lock) { vm.failureCount >= 10 } }
                        if (disabled) AppLogger.error("🎮 [GameController][Lua] 引擎已永久禁用（连续失败≥阈值），本帧丢弃")
                        else AppLogger.warn("🎮 [GameController][Lua] 本帧执行失败，跳过（不回退 Kotlin，防止状态污染）")
                    }
                    // The Kotlin path below never runs while the Lua engine is enabled, even when
                    // Lua fails.
                    return
                }
                // 字节码缓存不可用时也不回退 Kotlin：跳过本帧
                AppLogger.warn("🎮 [GameController][Lua] 字节码缓存不可用，跳过本帧（等待脚本加载）")
                // Timings are recorded as zero because no script ran.
                recordLuaExecutionFailure("bytecode_cache_missing", recognizedCards, width, height, 0L, 0L, emptyMap())
                return
            }

            // 转换结果格式
            var areasResults = convertToAreasRecognizeResult(recognizedCards, width, height)
            
            AppLogger.debug("🎮 [GameController] 开始处理识别结果 - 识别到${recognizedCards.size}张牌")
            
            // 【黑屏检测】识别到扑克牌时取消黑屏状态
            try {
                val gamePlayState = PokerGameState.getInstance()
                val screenRecordBlocked = gamePlayState.screenRecordBlocked.value
                // 如果当前有录屏限制，且识别到扑克牌，则取消限制
                if (screenRecordBlocked == true && recognizedCards.isNotEmpty()) {
                    gamePlayState.setScreenRecordBlocked(false)
                    AppLogger.info("【黑屏检测】检测到扑克牌识别结果，已取消黑屏状态。")
                }
            } catch (e: Exception) {
                // ignore
            }
            // 游戏配置变化时重置底牌动画保护
            val gameMode = gameState.gameMode.value
            val currentGuardConfig = listOf(
                gameState.gameName.value,
                gameMode,
                gameState.playerCount.value,
                gameState.deckCount.value
            )
            // The list is compared by equality. Any change in game name, mode, player count or
            // deck count resets the guard.
            if (bottomCardGuardConfig != currentGuardConfig) {
                bottomCardAnimationGuard.reset()
                bottomCardGuardConfig = currentGuardConfig
            }

            val bottomCards = areasResults.areas[AreaType.BOTTOM_CARD]?.recognizedCards ?: emptyList()
            val nowMs = SystemClock.elapsedRealtime()
            // The guard only observes frames with exactly three bottom cards. Labels that fail to
            // parse are dropped before observation.
            if (bottomCards.size == 3) {
                val bottomConfirmed = bottomCardAnimationGuard.observeBottomCards(
                    gameMode,
                    bottomCards.mapNotNull { PokerCardLabel.fromFullName(it.label) },
                    nowMs
                )
                if (bottomConfirmed) {
                    // Cached hands the guard suppresses are cleared and their counters zeroed, so
                    // consistency counting starts over after the animation.
                    if (bottomCardAnimationGuard.shouldSuppress(resetPendingHand, nowMs)) {
                        resetPendingHand = emptyList()
                        resetConsistentCount = 0
                    }
                    if (bottomCardAnimationGuard.shouldSuppress(dealerHandCache, nowMs)) {
                        dealerHandCache = emptyList()
                        changeDealerHandConsistentCount = 0
                    }
                    AppLogger.info("【底牌保护】确认底牌，开启固定5秒动画屏蔽")
                }
            }
            
            // 记录手牌区识别情况，仅保留最近 6 帧
            val dealerCards = areasResults.areas[AreaType.DEALER_HAND]?.recognizedCards
            val dealerHandRegionScanSuccess = dealerCards?.isNotEmpty() == true
            // Removing before adding keeps the window at 6 entries at most.
            if (recentDealerHandPresenceWindow.size >= 6) {
                recentDealerHandPresenceWindow.removeFirst()
            }
            recentDealerHandPresenceWindow.addLast(dealerHandRegionScanSuccess)

            // ==================== OCR进贡关键字检测 ====================
            run l2@{
                if (!ocrProcessor.isInitialized() || bitmap == null) return@l2
                if (!gameMode.contains("掼蛋")) return@l2
                // 仅在手牌为 26 或 27 张时执行OCR检测
                val cards = dealerCards
                // This lets through only hand sizes of exactly 26 or 27. A null hand always
                // returns.
                if (cards == null || cards.size != 26) {
                    if (dealerCards == null) return@l2
                    if (dealerCards.size != 27) return@l2
                }
                val gongRegions = directionConfigProcessor.getOcrAreas(OcrSceneType.GONG)
                if (gongRegions.isEmpty()) return@l2
                val matched = ocrProcessor.detectKeywordsInAreas(
                    bitmap, gongRegions, listOf("进贡", "还贡")
                )
                if (matched) {
                    AppLogger.info("【OCR进贡】检测到进贡/还贡关键字，触发进贡流程")
                    currentStrategy?.ocrDetectedPotentialGongPhase(this)
                }
            }
            
            // ==================== OCR亮牌关键字检测 ====================
            // 仅在手牌为 27 张时执行
            if (ocrProcessor.isInitialized() && bitmap != null && dealerCards != null && dealerCards.size == 27) {
                val liangPaiRegions = directionConfigProcessor.getOcrAreas(OcrSceneType.LIANG_PAI)
                // Detection is skipped while suppression is active, so tracked targets are not
                // overwritten mid-suppression.
                if (liangPaiRegions.isNotEmpty() && !liangPaiActive) {
                    val matched = ocrProcessor.detectKeywordsInAreas(
                        bitmap, liangPaiRegions, listOf("亮牌")
                    )
                    if (matched) {
                        AppLogger.info("【OCR亮牌】检测到亮牌关键字，激活亮牌抑制")
                        liangPaiActive = true
                        // 记录当前各区域已识别的牌作为亮牌目标（DEALER/PREVIOUS/NEXT/OPPOSITE）
                        val liangPaiTargetAreas = listOf(
                            AreaType.DEALER, AreaType.PREVIOUS, AreaType.NEXT, AreaType.OPPOSITE
                        )
                        for (area in liangPaiTargetAreas) {
                            val cards = areasResults.areas[area]?.recognizedCards
                                ?.mapNotNull { PokerCardLabel.fromFullName(it.label) }
                                ?: emptyList()
                            if (cards.isNotEmpty()) {
                                liangPaiActiveByArea[area] = true
                                liangPaiTrackedCardsByArea[area] = cards
                                AppLogger.info("【OCR亮牌】${area.name} 追踪亮牌: $cards")
                            } else {
                                // An area with no parsed cards at the moment of detection is never
                                // suppressed.
                                liangPaiActiveByArea[area] = false
                            }
                        }
                    }
                }
            }

            // ==================== 处理手牌缓存逻辑 ====================
            if (dealerCards != null && dealerCards.isNotEmpty()) {
                // A non-empty hand also clears the screen-record block. Any failure to do so is
                // ignored.
                processDealerHand(dealerCards.map { it.label })
                try {
                    PokerGameState.getInstance().setScreenRecordBlocked(false)
                } catch (_: Exception) {}
            }
            //双明-对家报牌
            val oppositeCards = areasResults.areas[AreaType.OPPOSITE_SHOW_CARD]?.recognizedCards ?: emptyList()
            // 游戏模式包含"双明"时才缓存对家明牌
            if (gameMode.contains("双明") && oppositeCards.isNotEmpty()) {
                processOppositeInitShowCards(oppositeCards.map { it.label })
            } else if (!gameMode.contains("双明") && lastOppositeInitShowCards.isNotEmpty()) {
                // 模式不含"双明"时清空对家明牌记录
                AppLogger.info("【对家明牌】游戏模式不包含'对家明牌'，清空对家明牌记录")
                gameState.updateOppositeInitShowCards(emptyList())
                lastOppositeInitShowCards = emptyList()
            }

            // ==================== 亮牌抑制：亮牌目标仍在时清空该区域识别结果，目标消失后解除 ====================
            if (liangPaiActive) {
                val liangPaiTargetAreas = listOf(
                    AreaType.DEALER, AreaType.PREVIOUS, AreaType.NEXT, AreaType.OPPOSITE
                )
                // The copy keeps area order and leaves the original result map unmodified.
                val newAreas = LinkedHashMap(areasResults.areas)
                for (area in liangPaiTargetAreas) {
                    if (liangPaiActiveByArea[area] == true) {
                        val tracked = liangPaiTrackedCardsByArea[area] ?: emptyList()
                        val current = newAreas[area]?.recognizedCards
                            ?.mapNotNull { PokerCardLabel.fromFullName(it.label) }
                            ?: emptyList()
                        if (tracked.isNotEmpty()) {
                            // As long as every tracked card, counted with multiplicity, is still
                            // visible, the area is blanked but keeps validForReset. As soon as one
                            // tracked card is missing, suppression ends for that area.
                            if (isMultisetSubset(tracked, current)) {
                                // Only areas present in this frame are replaced. An absent area
                                // stays absent.
                                newAreas[area]?.let {
                                    newAreas[area] = AreaRecognizeResult(emptyList(), it.validForReset)
                                }
                            } else {
                                liangPaiActiveByArea[area] = false
                                liangPaiTrackedCardsByArea.remove(area)
                                AppLogger.info("【亮牌】${area.name} 亮牌目标已消失，解除抑制。")
                            }
                        } else {
                            liangPaiActiveByArea[area] = false
                        }
                    }
                }
                // Suppression is turned off globally only once every area recorded at activation
                // is inactive.
                if (liangPaiActiveByArea.values.all { !it }) {
                    liangPaiActive = false
                    AppLogger.info("【亮牌】所有玩家亮牌抑制已解除。")
                }
                // The rebuilt result is what the strategy sees, so blanked areas reach it as
                // empty. DEALER_HAND and OPPOSITE_SHOW_CARD were already consumed above and are
                // never blanked.
                areasResults = AreasRecognizeResult(newAreas.toMap(), areasResults.rawResults)
            }

            // ==================== 交由当前游戏规则策略处理 ====================
            currentStrategy?.let { strategy ->
                strategy.processRecognitionResults(areasResults, this)
            } ?: run {
                AppLogger.warn("🎮 [GameController] 没有找到当前策略，使用默认处理")
                processWithDefaultStrategy(areasResults)
            }
            
            // ==================== 更新游戏配置信息 ====================
            updateGameConfig()
            
            val elapsedTime = System.currentTimeMillis() - startTime
            AppLogger.debug("🎮 [GameController] 处理完成 - 耗时: ${elapsedTime}ms")

            // ==================== 黑屏检测 ====================
            // 依据近 6 帧手牌窗口与当前黑屏状态决定是否检测本帧
            runCatching {
                val currentGamePlayState = PokerGameState.getInstance()
                // A missing hand area counts as empty.
                val dealerFrameEmpty = dealerCards?.isEmpty() != false
                val dealerWindowReady = hasEnoughDealerFramesForBlackCheck()
                val shouldRunBlackCheck = BlackScreenCheckPolicy.shouldRunCheck(
                    dealerFrameEmpty,
                    dealerWindowReady,
                    currentGamePlayState.screenRecordBlocked.value
                )
                if (shouldRunBlackCheck) {
                    if (dealerWindowReady) {
                        logEvent(LogEvent.BLACK_SCREEN_WINDOW, "【黑屏检测】满足窗口条件(近6帧≥3帧有手牌)，开始像素采样检测...", "PokerGameController")
                    } else {
                        AppLogger.debug("【黑屏检测】当前处于黑屏态，继续复检当前帧。")
                    }
                    // The check runs either when the 6-frame window qualifies or to re-check while
                    // a black screen is already flagged.
                    performBlackScreenDetectionIfNeeded(bitmap, "kotlin")
                } else if (dealerFrameEmpty) {
                    AppLogger.debug("【黑屏检测】窗口条件未满足(近6帧手牌不足3次)，跳过本帧黑屏判定。")
                }
            }
            
        } catch (e: Exception) {
            AppLogger.exception(e, "🎮 [GameController] 处理识别结果异常")
        }
    }

    fun processPlayerCards(
        cardsInput: List<PokerImageProcessor.RecognizedCard>,
        status: PlayerPlayStatus,
        position: String
    ): PlayerPlayStatus {
        // Delegates with 1 and 1 as the last two arguments.
        return processPlayerCards(cardsInput, status, position, 1, 1)
    }

}

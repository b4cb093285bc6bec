package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.AppComponents
import unnamed.AppLogger
import unnamed.BusinessEventReporter
import unnamed.ConfigChangeState
import unnamed.DiagnosticProcessor

/**
 * 扑克游戏状态控制器
 * 负责管理游戏状态、玩家信息和游戏配置
 */
class PokerGameController(
    private val context: Context,
    private val diagnosticCollector: DiagnosticProcessor,
    internal val gameState: PokerGameState,
    private val directionConfigProcessor: DirectionConfigProcessor,
    private val ocrProcessor: OcrProcessor,
    private val blackScreenDetector: BlackScreenDetector
) : GameRecognitionEngine {

    /**
     * Created on first use, not at construction.
     */
    private val successfulRecordingLifecycleNotifier: SuccessfulRecordingLifecycleNotifier by lazy {
        SuccessfulRecordingLifecycleNotifier(context)
    }

    private val luaBusinessEventDispatcher: LuaBusinessEventDispatcher by lazy {
        // On a detected game, the color bootstrap is notified and tracked before the recording
        // lifecycle notifier.
        LuaBusinessEventDispatcher(BusinessEventReporter::report) { properties, timestampMs ->
            val components = AppComponents.getInstance(context)
            components.colorBootstrapController().onGameDetected(timestampMs)
            components.eventTracker.track(
                "color_bootstrap_state",
                mapOf("reason" to "game_detected", "timestampMs" to timestampMs)
            )
            successfulRecordingLifecycleNotifier.onNewGameDetected("Lua", properties, timestampMs)
        }
    }

    /**
     * SupervisorJob keeps one failing collector from cancelling the other coroutines in this
     * scope.
     */
    private var controllerScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Volatile, because the value is read and written from different threads.
     */
    @Volatile
    private var expectedHandCount: Pair<*, *>? = null

    private var lastLuaOcrSnapshotDiagKey: String? = null

    private var lastDealerHand: List<PokerCardLabel> = emptyList()
    private var dealerHandCache: List<PokerCardLabel> = emptyList()

    private var resetConsistentCount = 0
    private var resetPendingHand: List<PokerCardLabel> = emptyList()

    // 庄家手牌变化检测和等待机制
    private var changeDealerHandConsistentCount = 0
    
    /**
     * 各个机位的游戏状态
     */
    private var dealerPlayStatus: PlayerPlayStatus? = null
    private var previousPlayStatus: PlayerPlayStatus? = null
    private var nextPlayStatus: PlayerPlayStatus? = null
    private var oppositePlayStatus: PlayerPlayStatus? = null
    private var left1PlayStatus: PlayerPlayStatus? = null
    private var left2PlayStatus: PlayerPlayStatus? = null
    private var right1PlayStatus: PlayerPlayStatus? = null
    private var right2PlayStatus: PlayerPlayStatus? = null

    /**
     * 检测是否是干瞪眼游戏模式的补派场景
     * 当玩家手牌数量比上次检测多了1张牌时，认为系统自动补派了1张牌
     * @param currentHand 当前手牌
     * @return 如果检测到补派并已处理，返回true；否则返回false
     */
    private fun handleGanDengYanBuPaiIfNeeded(currentHand: List<PokerCardLabel>): Boolean {
        if (gameState.gameMode.value == "干瞪眼" && lastDealerHand.isNotEmpty() &&
            currentHand.size == lastDealerHand.size + 1
        ) {
            AppLogger.logger.info("【干瞪眼】检测到手牌增加一张，疑似补牌。上手牌: ${formatCards(lastDealerHand)}, 当前手牌: ${formatCards(currentHand)}")
                
            // 找出新增的牌
            val tempLastHand = lastDealerHand.toMutableList()
            var addedCard: PokerCardLabel? = null
            // Multiset difference: each matched card is removed once, so duplicates count
            // separately. With last hand [3,3,5] and current [3,3,5,7], 7 is the added card. With
            // current [3,5,7,8], both 7 and 8 are unmatched and the top-up is rejected.
            for (card in currentHand) {
                val index = tempLastHand.indexOf(card)
                if (index != -1) {
                    tempLastHand.removeAt(index) // 移除已匹配的牌
                } else if (addedCard == null) {
                    addedCard = card
                } else {
                    AppLogger.logger.warn("【干瞪眼】补牌逻辑异常：发现多于一张新增牌。上手牌: ${formatCards(lastDealerHand)}, 当前手牌: ${formatCards(currentHand)}。放弃此次补牌。")
                    return false
                }
            }

            if (addedCard != null) {
                AppLogger.logger.info("【干瞪眼】确定补牌: ${addedCard.displayName}。正在添加到初始手牌...")
                val currentInitHands = gameState.playerInitHands.value.toMutableList()
                currentInitHands.add(addedCard.displayName)
                // 排序初始手牌
                currentInitHands.sort()
                gameState.updatePlayerInitHands(currentInitHands)

                // 更新 lastDealerHand 为当前手牌，因为补完牌后，当前手牌就是新的"上一个"状态
                lastDealerHand = currentHand
                // 重置其他可能受影响的计数器
                resetConsistentCount = 0
                resetPendingHand = emptyList()
                changeDealerHandConsistentCount = 0 // 补牌后重置
                dealerHandCache = emptyList() // 补牌后重置

                // Names that PokerCardLabel.fromFullName cannot parse are dropped from this log
                // only. The stored initial hand is not changed.
                val sortedNewInitHand = gameState.playerInitHands.value.mapNotNull { PokerCardLabel.fromFullName(it) }
                AppLogger.logger.info("【干瞪眼】补牌完成。更新后初始手牌: ${formatCards(sortedNewInitHand)}")
                return true // 补牌已处理
            }
            AppLogger.logger.debug("【干瞪眼】未能唯一确定补牌，或手牌差异不符合补一张牌的模式。继续正常手牌处理流程。")
        }
        return false
    }

    /**
     * 至少三张且全部为同一张牌
     */
    private fun isDanzi(cards: List<PokerCardLabel>): Boolean {
        // One or two identical cards are never a danzi. Three or more equal cards are required.
        if (cards.size < 3) {
            return false
        }
        val first = cards.firstOrNull() ?: return false
        return cards.all { it == first }
    }

    /**
     * 非空且全部为 4
     */
    private fun isFourCards(cards: List<PokerCardLabel>): Boolean {
        // all() is true on an empty list, so without this check an empty hand would count as all
        // fours.
        if (cards.isEmpty()) {
            return false
        }
        return cards.all { it == PokerCardLabel.FOUR }
    }

    private fun isLuaDiagnosticDetailEnabled(): Boolean {
        return LuaDiagnosticDetailPolicy.isDetailEnabled(
            false,
            diagnosticCollector.settings.isEnabled() || diagnosticCollector.settings.detailEnabled == true
        )
    }

    /**
     * An empty subset is always a subset.
     */
    private fun <T> isSubsetOf(subset: Set<T>, superset: Set<T>): Boolean {
        return subset.all { superset.contains(it) }
    }

    private fun logCards(prefix: String, cards: List<PokerCardLabel>, originalCards: List<PokerCardLabel>? = null) {
        // When a previous hand is given, both hands go on one line.
        if (originalCards != null) {
            AppLogger.logger.info("【$prefix】当前: [${formatCards(cards)}] 上次: [${formatCards(originalCards)}]")
            return
        }
        AppLogger.logger.info("【$prefix】: [${formatCards(cards)}]")
    }

    /**
     * 输出 Lua 输入快照的 OCR 诊断信息，内容与上次相同时不重复输出
     */
    private fun logLuaOcrSnapshotDiag(
        event: String,
        key: LuaInputSnapshotKey,
        snapshotGongAreaCount: Int,
        snapshotLiangPaiAreaCount: Int,
        currentGongAreaCount: Int,
        currentLiangPaiAreaCount: Int
    ) {
        val schemaCount = directionConfigProcessor.ocrAreaSchemas.value.size
        val activeSchemas = directionConfigProcessor.activeOcrAreaSchemasByScene.value
        val gongSchema = activeSchemas[OcrSceneType.GONG]
        val liangPaiSchema = activeSchemas[OcrSceneType.LIANG_PAI]
        // Every field that affects the message goes into the key, so a line is logged only when
        // one of them changes. A missing schema joins as "null".
        val diagKey = listOf(
            event,
            key.gameName,
            key.gameMode,
            key.playerCount,
            key.imageWidth,
            key.imageHeight,
            snapshotGongAreaCount,
            snapshotLiangPaiAreaCount,
            currentGongAreaCount,
            currentLiangPaiAreaCount,
            schemaCount,
            gongSchema?.comment,
            liangPaiSchema?.comment,
            ocrProcessor.isInitialized
        ).joinToString("|")
        if (diagKey == lastLuaOcrSnapshotDiagKey) {
            return
        }
        lastLuaOcrSnapshotDiagKey = diagKey
        val message = "🎯 [OCRDiag][LuaInput] event=$event, game=${key.gameName}, mode=${key.gameMode}" +
            ", players=${key.playerCount}, image=${key.imageWidth}x${key.imageHeight}" +
            ", ocrInitialized=${ocrProcessor.isInitialized}, schemas=$schemaCount" +
            ", activeGong=${gongSchema?.comment ?: "none"}, activeLiangPai=${liangPaiSchema?.comment ?: "none"}" +
            ", snapshotAreas(gong=$snapshotGongAreaCount, liangPai=$snapshotLiangPaiAreaCount)" +
            ", currentAreas(gong=$currentGongAreaCount, liangPai=$currentLiangPaiAreaCount)"
        // This matches any mode name containing 掼蛋. A snapshot with no gong areas there is raised
        // to a warning.
        if (key.gameMode.contains("掼蛋") && snapshotGongAreaCount == 0) {
            AppLogger.logger.warn(message)
            return
        }
        AppLogger.logger.info(message)
    }

    /**
     * 更新配置变化观察者
     */
    private fun observeConfigChanges() {
        // The expected hand count is cleared before the observers start, so a value from an
        // earlier configuration is not reused.
        expectedHandCount = null
        // 配置变化响应
        controllerScope.launch {
            // deckCount is part of the key, so a deck change alone triggers handleConfigChange.
            // collectLatest cancels a run still in progress when a newer configuration arrives.
            combine(
                gameState.gameName,
                gameState.gameMode,
                gameState.playerCount,
                gameState.deckCount
            ) { gameName, gameMode, playerCount, deckCount ->
                listOf(gameName, gameMode, playerCount, deckCount)
            }.distinctUntilChanged().collectLatest {
                handleConfigChange()
            }
        }

        controllerScope.launch {
            // This state is created once per collector and carries over between emissions of this
            // flow only.
            val changeState = ConfigChangeState(0)
            combine(
                gameState.gameName,
                gameState.gameMode,
                gameState.playerCount
            ) { gameName, gameMode, playerCount ->
                Triple(gameName, gameMode, playerCount)
            }.collect { config ->
                handlePlayerConfigChange(config, changeState)
            }
        }
    }

    /**
     * 执行黑屏检测逻辑
     * 使用捕获帧检测的游戏不在此处检测
     */
    private fun performBlackScreenDetectionIfNeeded(bitmap: Bitmap?, scene: String) {
        // Games whose black-screen check uses captured frames are skipped here.
        if (BlackScreenCheckPolicy.usesCaptureFrames(gameState.gameName.value)) {
            return
        }
        // A null or recycled bitmap cannot be read, so the check is skipped and the blocked state
        // is left as it was.
        if (bitmap == null || bitmap.isRecycled) return
        try {
            val currentBlocked = blackScreenDetector.isMostlyBlack(bitmap)
            val nextBlocked = BlackScreenCheckPolicy.nextBlockedStateAfterCheck(currentBlocked)
            val state = PokerGameState.getInstance()
            // The old value is read before the new one is set, so only real transitions are logged
            // at info level.
            val previousBlocked = state.screenRecordBlocked.value
            state.setScreenRecordBlocked(nextBlocked)

            when {
                nextBlocked && !previousBlocked -> {
                    AppLogger.logger.info("【${scene.uppercase()} 黑屏检测】判定为黑屏")
                }

                !nextBlocked && previousBlocked -> {
                    AppLogger.logger.info("【${scene.uppercase()} 黑屏检测】当前帧不满足黑屏条件，恢复正常展示")
                }

                else -> {
                    AppLogger.logger.debug("【${scene.uppercase()} 黑屏检测】状态未变化: blocked=$nextBlocked")
                }
            }
        } catch (e: Exception) {
            AppLogger.logger.error(e, "【${scene.uppercase()} 黑屏检测】失败")
        }
    }

    /**
     * 将字符串转换为 PlayerPosition 枚举
     */
    private fun playerPositionFromString(value: String): PlayerPosition? {
        // Lowercasing makes the English aliases case-insensitive. 我 maps to the dealer, the same
        // as 庄家.
        return when (value.lowercase()) {
            "上家", "上", "previous" -> PlayerPosition.PREVIOUS
            "下家", "下", "next" -> PlayerPosition.NEXT
            "对家", "对", "opposite" -> PlayerPosition.OPPOSITE
            "庄家", "dealer" -> PlayerPosition.DEALER
            "左▼", "left1" -> PlayerPosition.LEFT1
            "左▲", "left2" -> PlayerPosition.LEFT2
            "右▼", "right1" -> PlayerPosition.RIGHT1
            "右▲", "right2" -> PlayerPosition.RIGHT2
            "我" -> PlayerPosition.DEALER // "我"对应庄家
            else -> null
        }
    }

    /**
     * Returns null for any seat whose status has not been set.
     */
    private fun getPlayStatus(playerPosition: PlayerPosition): PlayerPlayStatus? = when (playerPosition) {
        PlayerPosition.DEALER -> dealerPlayStatus
        PlayerPosition.PREVIOUS -> previousPlayStatus
        PlayerPosition.NEXT -> nextPlayStatus
        PlayerPosition.OPPOSITE -> oppositePlayStatus
        PlayerPosition.LEFT1 -> left1PlayStatus
        PlayerPosition.LEFT2 -> left2PlayStatus
        PlayerPosition.RIGHT1 -> right1PlayStatus
        PlayerPosition.RIGHT2 -> right2PlayStatus
    }

}

package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.DiagnosticEventType
import unnamed.DiagnosticReporter
import unnamed.LuaDisplayPayload
import unnamed.SlidingPresenceWindow
import unnamed.logDiagnosticEvent

/**
 * 游戏逻辑与状态核心控制器
 */
class PokerGameController private constructor(
    private val context: Context
) : GameRecognitionEngine {
    private var bottomCardGuardConfig: List<Any>? = null
    var changeDealerHandConsistentCount = 0
    private var currentStrategy: GameRuleStrategy? = null
    private var daDaAOpeningAceDiscardCount: Int = 0
    private var daDaAOpeningAcePosition: String? = null
    @Volatile
    var expectedHandCount: Pair<Int, Int>? = null
    private var globalFrameCounter = 0
    private var lastAppliedLuaDisplayPayload: LuaDisplayPayload? = null
    private var lastLuaOcrSnapshotDiagKey: String? = null
    @Volatile
    private var lastProcessedAreaResults: ProcessedResults? = null
    private var liangPaiActive = false
    private var luaInputStaticSnapshot: LuaInputStaticSnapshot? = null
    private var luaPersistedState: Map<String, Any>? = null
    private var pendingDanziSetTimestamp: Int = 0
    var resetConsistentCount = 0
    @Volatile
    private var sessionBound = false

    val bottomCardAnimationGuard: BottomCardAnimationGuard = BottomCardAnimationGuard()
    private val diagnosticCollector = DiagnosticReporter.getInstance(context)
    private val successfulRecordingLifecycleNotifier by lazy {
        SuccessfulRecordingLifecycleNotifier(context)
    }
    /**
     * The lazy delegate defers reading gameState and directionConfigProcessor, which are declared
     * below, until first use after construction.
     */
    private val luaBusinessEventDispatcher by lazy {
        LuaBusinessEventDispatcher(
            outputWriter = LuaOutputWriter(gameState, directionConfigProcessor)
        )
    }
    private val gameState = PokerGameState.getInstance(context)
    val directionConfigProcessor = DirectionConfigProcessor.getInstance(context)
    private val ocrProcessor = OcrProcessor(context)
    private val recentDealerHandPresenceWindow = SlidingPresenceWindow()

    private var dealerPlayStatus = PlayerPlayStatus()
    private var previousPlayStatus = PlayerPlayStatus()
    private var nextPlayStatus = PlayerPlayStatus()
    private var oppositePlayStatus = PlayerPlayStatus()
    private var left1PlayStatus = PlayerPlayStatus()
    private var left2PlayStatus = PlayerPlayStatus()
    private var right1PlayStatus = PlayerPlayStatus()
    private var right2PlayStatus = PlayerPlayStatus()

    var lastDealerHand: List<PokerCardLabel> = emptyList()
    var dealerHandCache: List<PokerCardLabel> = emptyList()
    var resetPendingHand: List<PokerCardLabel> = emptyList()
    var lastOppositeInitShowCards: List<PokerCardLabel> = emptyList()

    /**
     * With SupervisorJob, one failing child coroutine does not cancel its siblings.
     */
    private var controllerScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var pendingDanziCardsForDealer: MutableList<PokerCardLabel> = ArrayList()
    private val PENDING_DANZI_EXPIRE_FRAMES = 30
    private val liangPaiActiveByArea = mutableMapOf<AreaType, Boolean>(
        AreaType.DEALER to false,
        AreaType.PREVIOUS to false,
        AreaType.NEXT to false,
        AreaType.OPPOSITE to false
    )
    private val liangPaiTrackedCardsByArea = mutableMapOf<AreaType, List<PokerCardLabel>>()
    private var useLuaEngine = true
    private val blackScreenDetector = BlackScreenDetector()

    /**
     * Runs after every property above is initialized, so the setup calls can use them.
     */
    init {
        AppLogger.d("🎮 [PokerGameController] 游戏控制器初始化")
        InferenceConfirmationVotePolicy.ensureRegistered()
        setupStrategy()
        setupDirectionConfig()
        observeConfigChanges()
        // OCR setup runs on the IO dispatcher so construction does not block the main thread.
        controllerScope.launch(Dispatchers.IO) {
            ocrProcessor.initSync()
        }
    }

    fun processPlayerCards(
        cardsInput: List<PokerImageProcessor.RecognizedCard>,
        status: PlayerPlayStatus,
        position: String,
        rawWidth: Int,
        rawHeight: Int
    ): PlayerPlayStatus {
        // Every path returns this copy rather than the incoming status, so callers must store the
        // returned value.
        val currentStatus = status.copy()
        val recognizedCards = cardsInput.map { IoUUtils.convertRecognizedCard(it, rawWidth, rawHeight) }
        val cards = recognizedCards.map { it.baseCard }
        val coloredCards = recognizedCards.mapNotNull { it.coloredCard }
        val now = SystemClock.elapsedRealtime()

        // Once the guard drops animation frames from the sequence, candidates are regenerated from
        // the frames that remain.
        if (bottomCardAnimationGuard.removeAnimationObservations(currentStatus, now)) {
            val (treeCandidates, treeCandidatesWithColor) = generateTreeCandidates(
                currentStatus.currentSequenceRecognitions,
                currentStatus.currentSequenceRawRecognitions,
                position
            )
            currentStatus.currentTreeCandidates.addAll(treeCandidates)
            currentStatus.currentTreeCandidatesWithColor.addAll(treeCandidatesWithColor)
        }
        // Suppressed frames return before the sequence is touched, so they never count as
        // observations.
        if (bottomCardAnimationGuard.shouldSuppress(cards, now)) {
            AppLogger.d("【${position}】[底牌保护] 跳过动画: ${formatCards(cards)}")
            return currentStatus
        }
        // An empty frame is not recorded; it closes the accumulated sequence and finalizes its
        // candidates.
        if (cards.isEmpty()) {
            logDiagnosticEvent(
                DiagnosticEventType.EMPTY_RECOGNITION_CONFIRMATION,
                "【${position}】接收到空识别。准备最终确认...",
                "PokerGameController",
                3,
                extras = mapOf("position" to position)
            )
            finalizeMultipleCandidates(currentStatus, position, rawWidth, rawHeight)
            return currentStatus
        }

        val ignoredCard = currentStatus.ignoredSingleCardDueToMovement
        // While the ignored card is still visible, the frame is skipped. A lone-card frame
        // refreshes the tracked bounds so the next comparison uses its latest position. A
        // multi-card frame clears tracking.
        if (ignoredCard != null) {
            if (cards.contains(ignoredCard)) {
                AppLogger.d("【${position}】[忽略中] 检测到被忽略的单张 '${ignoredCard.displayName}'，跳过记录。")
                if (cards.size == 1) {
                    val matched = recognizedCards.firstOrNull { it.baseCard == ignoredCard }
                    if (matched != null) {
                        currentStatus.lastSingleCardRankForMovementCheck = ignoredCard
                        currentStatus.lastSingleCardBoundsForMovementCheck = matched.bounds
                        return currentStatus
                    }
                    return currentStatus
                }
                currentStatus.lastSingleCardRankForMovementCheck = null
                currentStatus.lastSingleCardBoundsForMovementCheck = null
                return currentStatus
            }
            // The ignored card is gone, so the ignore is lifted and tracking is reset. This frame
            // then goes through normal processing.
            AppLogger.d("【${position}】[忽略解除] 单张 '${ignoredCard.displayName}' 已不再检测到，解除忽略状态。")
            currentStatus.ignoredSingleCardDueToMovement = null
            currentStatus.lastSingleCardRankForMovementCheck = null
            currentStatus.lastSingleCardBoundsForMovementCheck = null
        }

        val playerInitHandCount = gameState.playerInitHands.value.size
        val dealerHandSize = lastDealerHand.size
        val earlyStage = IoUUtils.isEarlyStage(dealerHandSize, playerInitHandCount)
        if (earlyStage && cards.size == 1) {
            // 前期单张出牌：与上一帧同一张牌的位置比对，位置跳变视为误识别并剔除
            val card = cards.first()
            val currentBounds: RectF? = recognizedCards.firstOrNull { it.baseCard == card }?.bounds
            val lastRank = currentStatus.lastSingleCardRankForMovementCheck
            val lastBounds = currentStatus.lastSingleCardBoundsForMovementCheck
            // Comparison needs the same card with bounds in the previous tracked frame. Otherwise
            // the current bounds simply become the new reference below.
            if (lastRank != null && lastBounds != null && currentBounds != null && lastRank == card) {
                if (IoUUtils.shouldIgnoreDueToMovement(currentBounds, lastBounds)) {
                    val iou = IoUUtils.calculateIoU(lastBounds, currentBounds)
                    AppLogger.w(
                        "【${position}】[位置变动检测-前期] 单张牌 '${card.displayName}' 位置不相交 (IoU=" +
                            "%.2f".format(iou) + ") 且面积未显著增大，剔除本次出牌记录。"
                    )
                    // The whole pending sequence is discarded. The card is remembered so later
                    // frames still showing it are skipped by the ignore check above.
                    currentStatus.resetCurrentSequence()
                    currentStatus.ignoredSingleCardDueToMovement = card
                    currentStatus.lastSingleCardRankForMovementCheck = card
                    currentStatus.lastSingleCardBoundsForMovementCheck = currentBounds
                    return currentStatus
                }
                // This branch only logs. The card did not overlap but was kept, so no state
                // changes besides the tracking update below.
                val iou = IoUUtils.calculateIoU(lastBounds, currentBounds)
                if (iou <= 0f) {
                    val lastArea = lastBounds.width() * lastBounds.height()
                    val currentArea = currentBounds.width() * currentBounds.height()
                    // A zero previous area yields a ratio of 0 instead of dividing by zero.
                    val areaRatio = if (lastArea > 0f) currentArea / lastArea else 0f
                    AppLogger.d(
                        "【${position}】[位置变动检测-前期] 单张牌 '${card.displayName}' 位置不相交但面积增大 (ratio=" +
                            "%.2f".format(areaRatio) + " > 1.05)，疑似动画，未触发忽略。"
                    )
                }
            }
            if (currentBounds != null) {
                currentStatus.lastSingleCardRankForMovementCheck = card
                currentStatus.lastSingleCardBoundsForMovementCheck = currentBounds
            }
        } else if (!earlyStage) {
            currentStatus.lastSingleCardRankForMovementCheck = null
            currentStatus.lastSingleCardBoundsForMovementCheck = null
            AppLogger.d("【${position}】[位置变动检测-中期] 跳过IoU检测，清理追踪缓存")
        } else {
            currentStatus.lastSingleCardRankForMovementCheck = null
            currentStatus.lastSingleCardBoundsForMovementCheck = null
        }

        // These three lists grow in lockstep, so one index refers to the same frame in each.
        currentStatus.currentSequenceRecognitions.add(cards)
        currentStatus.currentSequenceFrameNumbers.add(globalFrameCounter)
        currentStatus.currentSequenceRawRecognitions.add(recognizedCards)
        AppLogger.d(
            "【${position}】识别到: ${formatCards(cards)}。当前序列共" +
                "${currentStatus.currentSequenceRecognitions.size}组。"
        )
        val (treeCandidates, treeCandidatesWithColor) = generateTreeCandidates(
            currentStatus.currentSequenceRecognitions,
            currentStatus.currentSequenceRawRecognitions,
            position
        )
        // Candidates are rebuilt from the whole sequence each frame and replace the previous set.
        currentStatus.currentTreeCandidates.clear()
        currentStatus.currentTreeCandidatesWithColor.clear()
        currentStatus.currentTreeCandidates.addAll(treeCandidates)
        currentStatus.currentTreeCandidatesWithColor.addAll(treeCandidatesWithColor)
        if (treeCandidates.isNotEmpty()) {
            AppLogger.d(
                "【${position}】[实时树候选] 更新UI展示: " +
                    treeCandidates.map { formatCards(it) }.joinToString(" | ")
            )
        }
        return currentStatus
    }

    fun processRecognitionResults(
        recognizedCards: List<PokerImageProcessor.RecognizedCard>,
        rawWidth: Int,
        rawHeight: Int,
        areaBitmap: Bitmap?
    ) {
        // Delegates with default observation metadata.
        processRecognitionResults(
            recognizedCards,
            rawWidth,
            rawHeight,
            areaBitmap,
            RecognitionObservationMetadata()
        )
    }

    companion object {
        private const val CONSECUTIVE_THRESHOLD_FOR_STABLE = 3

        private const val MEMBER_COUNT_THRESHOLD_FOR_STABLE = 3

        @Volatile
        private var INSTANCE: PokerGameController? = null

        /**
         * Double-checked locking gives one instance across threads. Keeping only the application
         * context avoids holding an Activity for the singleton's lifetime.
         */
        fun getInstance(context: Context): PokerGameController {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: PokerGameController(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }

        /**
         * Throws until the context overload has created the instance.
         */
        fun getInstance(): PokerGameController {
            return INSTANCE ?: throw IllegalStateException("PokerGameController must be initialized with context first")
        }
    }

}

/*
 * Turns per-frame card recognitions into game records held in the shared PokerGameState. With
 * useLuaEngine on, which is the default, each frame goes to a Lua VM, and its display output is
 * normalized and written to that state. With it off, a Kotlin pipeline maps cards to screen areas,
 * filters bottom-card animations and OCR keyword phases, tracks the dealer hand through debounced
 * state machines, and hands the areas to a rule strategy chosen from the game mode. Each seat's
 * PlayerPlayStatus collects a run of non-empty recognitions through processPlayerCards; an empty
 * frame closes the run, and candidate trees built from containment between recognitions decide
 * which plays enter the seat's history. Config flows are observed in controllerScope, which the
 * controller owns until onSessionStart swaps in a session scope, and a single companion instance
 * must be created with getInstance(context) before the no-argument getInstance() works.
 */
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
import unnamed.LuaDisplayPayload
import java.util.LinkedHashMap
import unnamed.LogEvent
import unnamed.WhiteboardCardConfig
import unnamed.RecordingTelemetry
import com.velvitix.pokerrecorder.network.model.config.ModelCenterGameContext
import unnamed.DiagnosticCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.jvm.internal.Ref
import kotlin.math.min
import unnamed.AIRecordTutorialAttributionManager
import unnamed.AIRecordTutorialAttributionState
import unnamed.PreferenceHolder
import unnamed.SurveyPrefs
import unnamed.Analytics
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * 游戏逻辑与状态核心控制器
 */
class PokerGameController private constructor(
    private val context: Context
) : GameRecognitionEngine {
    /**
     * Last seen list of game name, game mode, player count and deck count. The Kotlin path resets
     * bottomCardAnimationGuard whenever the freshly built list is unequal to this one, so the null
     * start makes the first frame always reset it.
     */
    private var bottomCardGuardConfig: List<Any>? = null
    /**
     * Number of consecutive frames in which processDealerHand saw the same sorted hand as
     * dealerHandCache. When it reaches CONSISTENT_COUNT_THRESHOLD the cached hand is committed and
     * the counter drops back to zero; the bottom-card confirmation step can also zero it.
     */
    var changeDealerHandConsistentCount = 0
    /**
     * Rule strategy picked by setupStrategy from the game mode. The Kotlin path hands each frame's
     * area results to it, and it also receives the OCR tribute-keyword hook; while it is null,
     * processWithDefaultStrategy stands in.
     */
    private var currentStrategy: GameRuleStrategy? = null
    /**
     * Opening-ace filter state for the daDaA mode. 0 means no opening single ace seen yet, 1 means
     * the first one was discarded, and 2 means filtering has ended for this round so every ace is
     * recorded; resetPlayedCards sets it back to 0.
     */
    private var daDaAOpeningAceDiscardCount: Int = 0
    /**
     * Seat name of the discarded first opening ace; a second opening ace is recorded only when it
     * comes from this same seat.
     */
    private var daDaAOpeningAcePosition: String? = null
    @Volatile
    var expectedHandCount: Pair<ModelCenterGameContext, Int?>? = null
    /**
     * Incremented once per frame that survives the generation check, on both the Lua and Kotlin
     * paths. Its value is the timestamp stored with each play, the base for expiring pending
     * dealer cards, and the frame_counter sent to Lua.
     */
    private var globalFrameCounter = 0
    /**
     * Payload last written into gameState by executeLuaEngine. A new payload equal to it is not
     * written again, and a null payload clears it so the next non-null one is always applied.
     */
    private var lastAppliedLuaDisplayPayload: LuaDisplayPayload? = null
    /**
     * Joined diagnostic fields of the last OCR snapshot log line; logLuaOcrSnapshotDiag compares
     * against it to drop repeated lines.
     */
    private var lastLuaOcrSnapshotDiagKey: String? = null
    @Volatile
    override var lastProcessedAreaResults: ProcessedResults? = null
        private set
    /**
     * True while liang-pai suppression is on. The OCR keyword check turns it on with a 27-card
     * dealer hand, and it turns off once no tracked area stays active; while it is on, the keyword
     * OCR is not run again.
     */
    private var liangPaiActive = false
    /**
     * Cached Lua input parts that change only with configuration, image size or area layout.
     * getOrCreateLuaInputStaticSnapshot reuses it while its key is equal, and clearLuaState drops
     * it.
     */
    private var luaInputStaticSnapshot: LuaInputStaticSnapshot? = null
    /**
     * The "state" table returned by the last Lua run, sent back as the next input's "state" so the
     * script keeps memory across frames. It is null at start and after clearLuaState, so the
     * script then starts without memory; an output whose state is not a map also sets it to null.
     */
    private var luaPersistedState: Map<String, Any?>? = null
    /**
     * globalFrameCounter value when checkDaDaADanziRule last queued cards for the dealer.
     * processDealerHand clears the queue once more than PENDING_DANZI_EXPIRE_FRAMES frames have
     * passed since then.
     */
    private var pendingDanziSetTimestamp: Int = 0
    /**
     * Consecutive frames in which processDealerHand judged the same sorted hand as SHOULD_RESET;
     * the reset runs when this reaches CONSISTENT_COUNT_THRESHOLD.
     */
    var resetConsistentCount = 0
    /**
     * True between onSessionStart and onSessionEnd. While it is true, controllerScope is the
     * session's scope, so onSessionStart and cleanup do not cancel it.
     */
    @Volatile
    private var sessionBound = false

    /**
     * Keeps bottom-card observations. processPlayerCards, processDealerHand and the bottom-card
     * step ask it whether a set of cards should be suppressed, passing
     * SystemClock.elapsedRealtime() as the time.
     */
    val bottomCardAnimationGuard: BottomCardAnimationGuard = BottomCardAnimationGuard()
    private val diagnosticCollector = DiagnosticCollector.getInstance(context)
    /**
     * Built on first use. Besides the recording counters and survey flag, it receives a callback
     * that reports the first successful recording for tutorial attribution at most once per stored
     * attribution state.
     */
    private val successfulRecordingLifecycleNotifier by lazy {
        SuccessfulRecordingLifecycleNotifier(
            IncrementSuccessfulRecordingCount(PreferenceHolder),
            MarkFirstRecordingCompleted(SurveyPrefs),
            AutoGameResetDetectedFunction(diagnosticCollector),
            { PreferenceHolder.flowState.value == 0 },
        ) { source: String, properties: Map<String, Any?>, timestampMs: Long ->
            val tracker = requireNotNull(AIRecordTutorialAttributionManager.tracker) {
                "AIRecordTutorialAttributionManager must be initialized with context first"
            }
            // requireNotNull above throws IllegalArgumentException with the given message when the
            // attribution tracker was never set up, so the failure shows when this callback runs
            // rather than at construction.
            val store = tracker.store
            val state = store.getAttribution()
            // 首次成功记牌只上报一次
            val attribution = if (state.firstSuccessfulRecordingTracked) {
                null
            } else {
                // The state is saved with the last flag set to true before the event is built.
                // Every later call therefore sees firstSuccessfulRecordingTracked and yields null,
                // even if tracking below throws.
                store.saveAttribution(AIRecordTutorialAttributionState(state.hasExposure, state.exposureAtMs, state.action, state.actionAtMs, state.shownCountAtExposure, true))
                AIRecordTutorialAttributionManager.buildFirstSuccessProperties(state, timestampMs)
            }
            if (attribution != null) {
                // Later writes win on equal keys: detection_source goes in first, then the
                // caller's properties, then the attribution fields. For example, a caller property
                // named detection_source replaces the source argument.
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
    /**
     * The lazy delegate defers reading successfulRecordingLifecycleNotifier until first use after
     * construction.
     */
    private val luaBusinessEventDispatcher: LuaBusinessEventDispatcher by lazy {
        // Events emitted by the Lua script go through this dispatcher. Its callback sends a
        // color_bootstrap_state event with reason game_detected and tells the shared notifier with
        // source "Lua"; processDealerHand makes the matching "Kotlin" call after a hand reset.
        LuaBusinessEventDispatcher(Analytics::trackEvent) { properties, timestampMs ->
            Analytics.track(
                "color_bootstrap_state",
                mapOf("reason" to "game_detected", "timestampMs" to timestampMs)
            )
            successfulRecordingLifecycleNotifier.onNewGameDetected("Lua", properties, timestampMs)
        }
    }
    /**
     * Shared game state singleton. Every display result, from played cards to init hands and
     * override lists, is written here rather than held in the controller.
     */
    @get:JvmName("getGameState\$app_release")
    internal val gameState = PokerGameState.getInstance(context)
    /**
     * Maps raw recognitions onto screen areas for the current game and player count. It also holds
     * the OCR area schemas and the dynamic show-card state used by both paths.
     */
    val directionConfigProcessor = DirectionConfigProcessor.getInstance(context)
    /**
     * Initialized asynchronously on Dispatchers.IO from init, onSessionStart and reinitialize. The
     * Kotlin OCR steps check isInitialized first, so early frames simply skip OCR.
     */
    private val ocrProcessor = OcrProcessor(context)
    /**
     * Sliding window recording whether each of the last six Kotlin-path frames had dealer hand
     * cards; hasEnoughDealerFramesForBlackCheck reads it, and the Lua path never adds to it.
     */
    private val recentDealerHandPresenceWindow = ArrayDeque<Boolean>()

    /**
     * One play status per seat. resetPlayedCards replaces all eight objects instead of clearing
     * them, so a reference kept from before a reset no longer reaches the live state.
     */
    var dealerPlayStatus = PlayerPlayStatus()
    var previousPlayStatus = PlayerPlayStatus()
    var nextPlayStatus = PlayerPlayStatus()
    var oppositePlayStatus = PlayerPlayStatus()
    var left1PlayStatus = PlayerPlayStatus()
    var left2PlayStatus = PlayerPlayStatus()
    var right1PlayStatus = PlayerPlayStatus()
    var right2PlayStatus = PlayerPlayStatus()

    /**
     * Last committed sorted dealer hand. It changes only after CONSISTENT_COUNT_THRESHOLD matching
     * frames, after a confirmed reset, or after a "干瞪眼" extra card. It is the baseline for the
     * "干瞪眼" comparisons and for the early-stage test.
     */
    var lastDealerHand: List<PokerCardLabel> = emptyList()
    /**
     * Candidate dealer hand that must appear in enough consecutive frames before it becomes
     * lastDealerHand or updates the init hands.
     */
    var dealerHandCache: List<PokerCardLabel> = emptyList()
    /**
     * Candidate hand that must appear in enough consecutive SHOULD_RESET frames before a new round
     * is started.
     */
    var resetPendingHand: List<PokerCardLabel> = emptyList()
    /**
     * Opposite seat's show cards last accepted in the "双明" mode. A non-empty value outside that
     * mode makes the next frame clear both it and the state copy.
     */
    var lastOppositeInitShowCards: List<PokerCardLabel> = emptyList()

    /**
     * Starts as an owned scope on the main dispatcher with a SupervisorJob, so a failing child
     * does not cancel the config observers. onSessionStart replaces it with the session's scope,
     * and reinitialize creates a new owned one after it has been cancelled.
     */
    private var controllerScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Cards the dealer is expected to gain after taking another seat's play under the daDaA rule.
     * They explain extra cards in shouldReenterDealStateV2 until the hand confirms them, they
     * expire, or resetPlayedCards clears them.
     */
    private var pendingDanziCardsForDealer: MutableList<PokerCardLabel> = ArrayList()
    private val PENDING_DANZI_EXPIRE_FRAMES = 30
    /**
     * Per-area liang-pai flags for the four play areas. Suppression looks only at these keys, so
     * other areas are never suppressed.
     */
    private val liangPaiActiveByArea = mutableMapOf<AreaType, Boolean>(
        AreaType.DEALER to false,
        AreaType.PREVIOUS to false,
        AreaType.NEXT to false,
        AreaType.OPPOSITE to false
    )
    /**
     * Cards seen in each area when the liang-pai keyword was detected; suppression continues in an
     * area while all of these cards are still shown there.
     */
    private val liangPaiTrackedCardsByArea = mutableMapOf<AreaType, List<PokerCardLabel>>()
    /**
     * When true, processRecognitionResults never runs the Kotlin pipeline, even for a frame where
     * the Lua engine cannot run.
     */
    override var useLuaEngine: Boolean = true
    private val blackScreenDetector = BlackScreenDetector()

    /**
     * ensureRegistered runs before anything can call currentLuaRuntimeConfig. The strategy and
     * area config are then taken from the current state and the config observers start. OCR
     * initialization runs on IO so construction does not wait for it.
     */
    init {
        AppLogger.d("🎮 [PokerGameController] 游戏控制器初始化")
        InferenceConfirmationVotePolicy.ensureRegistered()
        setupStrategy()
        setupDirectionConfig()
        observeConfigChanges()
        controllerScope.launch(Dispatchers.IO) {
            ocrProcessor.initSync()
        }
    }

    /**
     * Adds one seat's recognitions for one frame to that seat's running sequence and returns the
     * updated status. It works on status.copy(), so the returned object must be kept for the
     * changes to persist. An empty frame ends the sequence through finalizeMultipleCandidates, and
     * bottom-card animations are dropped through the guard. Early in the round, a single card that
     * jumps position is discarded and then ignored until it disappears. Every recorded frame
     * rebuilds the live tree candidates that updateGameConfig shows.
     */
    fun processPlayerCards(
        cardsInput: List<PokerImageProcessor.RecognizedCard>,
        status: PlayerPlayStatus,
        position: String,
        rawWidth: Int,
        rawHeight: Int
    ): PlayerPlayStatus {
        val currentStatus = status.copy()
        // Each raw card is converted using the raw dimensions. baseCard is the PokerCardLabel, and
        // coloredCard is present only when a colour was recognized, so coloredCards can be shorter
        // than cards.
        val recognizedCards = cardsInput.map { IoUUtils.INSTANCE.convertRecognizedCard(it, rawWidth, rawHeight) }
        val cards = recognizedCards.map { it.baseCard }
        val coloredCards = recognizedCards.mapNotNull { it.coloredCard }
        val now = SystemClock.elapsedRealtime()

        // When the guard removes animation frames from the sequence, the live candidates are
        // rebuilt at once, so the display stops showing plays that came from removed frames.
        if (bottomCardAnimationGuard.removeAnimationObservations(currentStatus, now)) {
            val (treeCandidates, treeCandidatesWithColor) = generateTreeCandidates(
                currentStatus.currentSequenceRecognitions,
                currentStatus.currentSequenceRawRecognitions,
                position
            )
            currentStatus.currentTreeCandidates.clear()
            currentStatus.currentTreeCandidatesWithColor.clear()
            currentStatus.currentTreeCandidates.addAll(treeCandidates)
            currentStatus.currentTreeCandidatesWithColor.addAll(treeCandidatesWithColor)
        }
        // A frame the guard marks as animation is neither recorded nor treated as an empty frame,
        // so the running sequence stays open.
        if (bottomCardAnimationGuard.shouldSuppress(cards, now)) {
            AppLogger.d("【${position}】[底牌保护] 跳过动画: ${formatCards(cards)}")
            return currentStatus
        }
        // An empty frame signals that a play has left the area. finalizeMultipleCandidates decides
        // which recognitions become history and always resets the sequence.
        if (cards.isEmpty()) {
            RecordingTelemetry.logSignal(
                LogEvent.EMPTY_RECOGNITION_CONFIRMATION,
                "【${position}】接收到空识别。准备最终确认...",
                "PokerGameController",
                3,
                1,
                mapOf("position" to position)
            )
            finalizeMultipleCandidates(currentStatus, position, rawWidth, rawHeight)
            return currentStatus
        }

        // While a single card is ignored, frames still showing it are skipped. If it is the only
        // card, its bounds are refreshed so movement is measured from its latest position; if
        // other cards are present, tracking is cleared. Once a frame lacks the card, the ignore is
        // lifted and the frame is processed normally.
        val ignoredCard = currentStatus.ignoredSingleCardDueToMovement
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
            AppLogger.d("【${position}】[忽略解除] 单张 '${ignoredCard.displayName}' 已不再检测到，解除忽略状态。")
            currentStatus.ignoredSingleCardDueToMovement = null
            currentStatus.lastSingleCardRankForMovementCheck = null
            currentStatus.lastSingleCardBoundsForMovementCheck = null
        }

        // The early-stage test compares the committed dealer hand size with the init hand size;
        // the movement check below runs only in the early stage.
        val playerInitHandCount = gameState.playerInitHands.value.size
        val dealerHandSize = lastDealerHand.size
        val earlyStage = IoUUtils.INSTANCE.isEarlyStage(dealerHandSize, playerInitHandCount)
        // Early in the round, a single card must stay near where the same card was in the previous
        // frame. A jump that shouldIgnoreDueToMovement reports throws away the whole running
        // sequence and starts ignoring that card.
        if (earlyStage && cards.size == 1) {
            // 前期单张出牌：与上一帧同一张牌的位置比对，位置跳变视为误识别并剔除
            val card = cards.first()
            val currentBounds: RectF? = recognizedCards.firstOrNull { it.baseCard == card }?.bounds
            val lastRank = currentStatus.lastSingleCardRankForMovementCheck
            val lastBounds = currentStatus.lastSingleCardBoundsForMovementCheck
            // All four conditions must hold: a tracked card, tracked bounds, bounds for the
            // current card, and the same label as the tracked card. Otherwise no comparison is
            // made and the current card simply becomes the tracked one.
            if (lastRank != null && lastBounds != null && currentBounds != null && lastRank == card) {
                if (IoUUtils.INSTANCE.shouldIgnoreDueToMovement(currentBounds, lastBounds)) {
                    val iou = IoUUtils.INSTANCE.calculateIoU(lastBounds, currentBounds)
                    AppLogger.w(
                        "【${position}】[位置变动检测-前期] 单张牌 '${card.displayName}' 位置不相交 (IoU=" +
                            "%.2f".format(iou) + ") 且面积未显著增大，剔除本次出牌记录。"
                    )
                    currentStatus.resetCurrentSequence()
                    currentStatus.ignoredSingleCardDueToMovement = card
                    currentStatus.lastSingleCardRankForMovementCheck = card
                    currentStatus.lastSingleCardBoundsForMovementCheck = currentBounds
                    return currentStatus
                }
                // Reached when the jump was not ignored; a non-overlapping box is only logged with
                // its area ratio. For example, a 10x10 box followed by an 11x10 box gives 110/100
                // = 1.10, and a zero-area previous box gives a ratio of 0.
                val iou = IoUUtils.INSTANCE.calculateIoU(lastBounds, currentBounds)
                if (iou <= 0f) {
                    val lastArea = lastBounds.width() * lastBounds.height()
                    val currentArea = currentBounds.width() * currentBounds.height()
                    val areaRatio = if (lastArea > 0f) currentArea / lastArea else 0f
                    AppLogger.d(
                        "【${position}】[位置变动检测-前期] 单张牌 '${card.displayName}' 位置不相交但面积增大 (ratio=" +
                            "%.2f".format(areaRatio) + " > 1.05)，疑似动画，未触发忽略。"
                    )
                }
            }
            // Tracking is updated only when the card's bounds were found, so a frame without
            // bounds keeps the older position.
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

        // The three sequence lists grow together, one entry per recorded frame.
        // finalizeMultipleCandidates and generateTreeCandidates refuse to work when the label and
        // raw lists differ in length.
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
        // Convenience overload that supplies default observation metadata.
        processRecognitionResults(
            recognizedCards,
            rawWidth,
            rawHeight,
            areaBitmap,
            RecognitionObservationMetadata()
        )
    }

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
        // A frame tagged with a dynamic show-card generation is dropped when the processor has
        // since moved to another generation, before the frame counter moves. For example, metadata
        // generation 4 with current generation 5 returns at once; untagged frames always pass.
        if (expectedGeneration != null) {
            val currentSnapshot = directionConfigProcessor.dynamicShowCards.state.value
            if (expectedGeneration != currentSnapshot.generation) {
                return
            }
        }
        val startTime = System.currentTimeMillis()

        // Everything after the generation check runs inside this try. An exception is logged and
        // swallowed, so a bad frame never reaches the caller and the next frame is processed as
        // usual.
        try {
            globalFrameCounter++

            if (useLuaEngine) {
                // 启用 Lua 引擎时不回退 Kotlin 算法
                if (WhiteboardCardConfig.getInstance().isRunning()) {
                    // With the Lua engine on and WhiteboardCardConfig reporting isRunning, a
                    // non-null result means the frame was handled, and only the diagnostic area
                    // mapping is refreshed. A null result is logged as an error when the VM's
                    // failureCount, read under vm.lock, has reached 10, and as a warning
                    // otherwise.
                    if (executeLuaEngine(recognizedCards, width, height, bitmap, metadata) != null) {
                        updateDiagnosticAreaResults(recognizedCards, width, height)
                        AppLogger.debug("🎮 [GameController][Lua] 处理完成 - 耗时: ${System.currentTimeMillis() - startTime}ms")
                    } else {
                        // 连续失败次数达到阈值表示引擎已禁用；两种情况都丢弃本帧
                        val engine = WhiteboardCardConfig.getInstance()
                        val disabled = engine.vm.let { vm -> synchronized(vm.lock) { vm.failureCount >= 10 } }
                        if (disabled) AppLogger.error("🎮 [GameController][Lua] 引擎已永久禁用（连续失败≥阈值），本帧丢弃")
                        else AppLogger.warn("🎮 [GameController][Lua] 本帧执行失败，跳过（不回退 Kotlin，防止状态污染）")
                    }
                    // Every Lua case returns here, so the Kotlin steps below run only with
                    // useLuaEngine off.
                    return
                }
                // 字节码缓存不可用时也不回退 Kotlin：跳过本帧
                AppLogger.warn("🎮 [GameController][Lua] 字节码缓存不可用，跳过本帧（等待脚本加载）")
                // Logged as a failure with zero timings and no processing context.
                recordLuaExecutionFailure("bytecode_cache_missing", recognizedCards, width, height, 0L, 0L, emptyMap())
                return
            }

            // 转换结果格式
            var areasResults = convertToAreasRecognizeResult(recognizedCards, width, height)
            
            AppLogger.debug("🎮 [GameController] 开始处理识别结果 - 识别到${recognizedCards.size}张牌")
            
            // 【黑屏检测】识别到扑克牌时取消黑屏状态
            try {
                // Any recognized card means the screen is not black, so an existing screen-record
                // block is lifted. Failures here are ignored so they cannot stop the frame.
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
            // List equality compares element by element. Changing any of name, mode, player count
            // or deck count, for example deck count 1 to 2, therefore resets the guard once and
            // stores the new list.
            val currentGuardConfig = listOf(
                gameState.gameName.value,
                gameMode,
                gameState.playerCount.value,
                gameState.deckCount.value
            )
            if (bottomCardGuardConfig != currentGuardConfig) {
                bottomCardAnimationGuard.reset()
                bottomCardGuardConfig = currentGuardConfig
            }

            val bottomCards = areasResults.areas[AreaType.BOTTOM_CARD]?.recognizedCards ?: emptyList()
            val nowMs = SystemClock.elapsedRealtime()
            // The guard only sees frames with exactly three bottom-card results. Labels that fail
            // to parse are dropped, so it may still receive fewer than three cards.
            if (bottomCards.size == 3) {
                val bottomConfirmed = bottomCardAnimationGuard.observeBottomCards(
                    gameMode,
                    bottomCards.mapNotNull { PokerCardLabel.fromFullName(it.label) },
                    nowMs
                )
                // Once the bottom cards are confirmed, a pending reset hand or dealer cache that
                // the guard would now suppress is discarded along with its counter, so animated
                // bottom cards cannot complete a hand change.
                if (bottomConfirmed) {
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
            // True only for a non-null, non-empty dealer-hand result; a missing area counts as
            // absent.
            val dealerHandRegionScanSuccess = dealerCards?.isNotEmpty() == true
            if (recentDealerHandPresenceWindow.size >= 6) {
                recentDealerHandPresenceWindow.removeFirst()
            }
            recentDealerHandPresenceWindow.addLast(dealerHandRegionScanSuccess)

            // ==================== OCR进贡关键字检测 ====================
            run l2@{
                // Tribute keyword OCR needs an initialized OCR processor, a bitmap and a game mode
                // containing "掼蛋"; any failed check leaves the block.
                if (!ocrProcessor.isInitialized() || bitmap == null) return@l2
                if (!gameMode.contains("掼蛋")) return@l2
                // 仅在手牌为 26 或 27 张时执行OCR检测
                val cards = dealerCards
                // Lets only 26- or 27-card hands through. A 26-card hand skips the inner checks, a
                // 27-card hand passes both, and any other size or a missing list returns.
                if (cards == null || cards.size != 26) {
                    if (dealerCards == null) return@l2
                    if (dealerCards.size != 27) return@l2
                }
                val gongRegions = directionConfigProcessor.getOcrAreas(OcrSceneType.GONG)
                if (gongRegions.isEmpty()) return@l2
                val matched = ocrProcessor.detectKeywordsInAreas(
                    bitmap, gongRegions, listOf("进贡", "还贡")
                )
                // There is no debouncing here; the strategy hook is called on every frame in which
                // the keywords are found.
                if (matched) {
                    AppLogger.info("【OCR进贡】检测到进贡/还贡关键字，触发进贡流程")
                    currentStrategy?.ocrDetectedPotentialGongPhase(this)
                }
            }
            
            // ==================== OCR亮牌关键字检测 ====================
            // 仅在手牌为 27 张时执行
            if (ocrProcessor.isInitialized() && bitmap != null && dealerCards != null && dealerCards.size == 27) {
                val liangPaiRegions = directionConfigProcessor.getOcrAreas(OcrSceneType.LIANG_PAI)
                if (liangPaiRegions.isNotEmpty() && !liangPaiActive) {
                    val matched = ocrProcessor.detectKeywordsInAreas(
                        bitmap, liangPaiRegions, listOf("亮牌")
                    )
                    if (matched) {
                        AppLogger.info("【OCR亮牌】检测到亮牌关键字，激活亮牌抑制")
                        // The cards visible in each of the four play areas at detection become
                        // that area's target; an area showing nothing is not suppressed at all.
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
                                liangPaiActiveByArea[area] = false
                            }
                        }
                    }
                }
            }

            // ==================== 处理手牌缓存逻辑 ====================
            if (dealerCards != null && dealerCards.isNotEmpty()) {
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
                // Works on a copy of the area map and builds a new result object, so the original
                // results are not changed.
                val newAreas = LinkedHashMap(areasResults.areas)
                for (area in liangPaiTargetAreas) {
                    if (liangPaiActiveByArea[area] == true) {
                        val tracked = liangPaiTrackedCardsByArea[area] ?: emptyList()
                        val current = newAreas[area]?.recognizedCards
                            ?.mapNotNull { PokerCardLabel.fromFullName(it.label) }
                            ?: emptyList()
                        if (tracked.isNotEmpty()) {
                            if (BottomCardAnimationGuardKt.isMultisetSubset(tracked, current)) {
                                // Only areas present in the map are replaced; a missing area stays
                                // missing.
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
                // With no area still active, the global flag is turned off, which lets the OCR
                // keyword check run again.
                if (liangPaiActiveByArea.values.all { !it }) {
                    liangPaiActive = false
                    AppLogger.info("【亮牌】所有玩家亮牌抑制已解除。")
                }
                areasResults = AreasRecognizeResult(newAreas.toMap(), areasResults.rawResults)
            }

            // ==================== 交由当前游戏规则策略处理 ====================
            currentStrategy?.let { strategy ->
                strategy.processRecognitionResults(areasResults, this)
            } ?: run {
                // Reached only when setupStrategy has not run; a new standard strategy instance
                // handles the frame.
                AppLogger.warn("🎮 [GameController] 没有找到当前策略，使用默认处理")
                processWithDefaultStrategy(areasResults)
            }
            
            // ==================== 更新游戏配置信息 ====================
            updateGameConfig()
            
            // The elapsed time covers conversion, OCR, hand tracking, strategy and config update,
            // but not the black screen check below.
            val elapsedTime = System.currentTimeMillis() - startTime
            AppLogger.debug("🎮 [GameController] 处理完成 - 耗时: ${elapsedTime}ms")

            // ==================== 黑屏检测 ====================
            // 依据近 6 帧手牌窗口与当前黑屏状态决定是否检测本帧
            runCatching {
                // Runs inside runCatching, so a failure in the black screen step is silently
                // dropped.
                val currentGamePlayState = PokerGameState.getInstance()
                // A missing dealer-hand result counts as empty.
                val dealerFrameEmpty = dealerCards?.isEmpty() != false
                val dealerWindowReady = hasEnoughDealerFramesForBlackCheck()
                // BlackScreenCheckPolicy decides whether to sample pixels from the empty frame,
                // the six-frame window and the current block; the logs below only say which case
                // applied.
                val shouldRunBlackCheck = BlackScreenCheckPolicy.INSTANCE.shouldRunCheck(
                    dealerFrameEmpty,
                    dealerWindowReady,
                    currentGamePlayState.screenRecordBlocked.value
                )
                if (shouldRunBlackCheck) {
                    if (dealerWindowReady) {
                        RecordingTelemetry.logEvent(LogEvent.BLACK_SCREEN_WINDOW, "【黑屏检测】满足窗口条件(近6帧≥3帧有手牌)，开始像素采样检测...", "PokerGameController")
                    } else {
                        AppLogger.debug("【黑屏检测】当前处于黑屏态，继续复检当前帧。")
                    }
                    performBlackScreenDetectionIfNeeded(bitmap, "kotlin")
                } else if (dealerFrameEmpty) {
                    AppLogger.debug("【黑屏检测】窗口条件未满足(近6帧手牌不足3次)，跳过本帧黑屏判定。")
                }
            }
            
        } catch (e: Exception) {
            // Catch for the whole frame. The exception is logged and the frame is abandoned
            // partway, keeping any state changes made before the failure.
            AppLogger.exception(e, "🎮 [GameController] 处理识别结果异常")
        }
    }

    /**
     * Overload for callers without raw image dimensions; it passes 1 and 1 as width and height.
     */
    fun processPlayerCards(
        cardsInput: List<PokerImageProcessor.RecognizedCard>,
        status: PlayerPlayStatus,
        position: String
    ): PlayerPlayStatus {
        return processPlayerCards(cardsInput, status, position, 1, 1)
    }

    /**
     * Builds one tree per recognition that no larger recognition contains. Its nodes are every
     * recognition that isMultisetSubset places inside it, its score is the node count, and minIdx
     * and maxIdx span the node indices. Example, reading isMultisetSubset(a, b) as a contained in
     * b, for [A], [A, K], [A, K, Q], [5]: the first two lie inside a larger one and are skipped,
     * [A, K, Q] roots a tree over 0..2 with score 3, and [5] roots a tree over 3..3 with score 1.
     */
    private fun buildCandidateTrees(
        recognizedSessions: List<List<PokerCardLabel>>,
        recognizedDetail: List<List<RecognizedCard>>,
        modeTag: String
    ): Pair<List<CandidateTree>, Boolean> {
        val trees = mutableListOf<CandidateTree>()
        val treeRoots = mutableSetOf<Int>()

        // 为每个未被处理的 idx 构建没有冲突的最大向量组成的集合
        for (i in recognizedSessions.indices) {
            if (i in treeRoots) continue
            val base = recognizedSessions[i]
            val compat = mutableSetOf<Int>()
            var conflict = false

            // 找出与 base 兼容的所有向量
            for (j in recognizedSessions.indices) {
                // compat collects indices in ascending order, and the set keeps that order;
                // treePassesIoUCheck relies on it when walking neighbouring nodes.
                if (BottomCardAnimationGuardKt.isMultisetSubset(recognizedSessions[j], base)) {
                    compat.add(j)
                }
            }

            // 检查是否存在比 base 大的超集向量
            for (j in recognizedSessions.indices) {
                // Only a strictly larger containing recognition blocks a root, so two identical
                // recognitions at different indices both become roots.
                if (j != i && BottomCardAnimationGuardKt.isMultisetSubset(base, recognizedSessions[j])) {
                    // recognizedSessions[j] 是 base 的超集
                    if (recognizedSessions[j].size > base.size) {
                        // 更大的向量存在，base 不是这条树的根
                        conflict = true
                        break
                    }
                }
            }

            // The flag is true exactly when at least one tree was built.
            if (!conflict && compat.isNotEmpty()) {
                val maxIdx = compat.maxOrNull() ?: i
                val minIdx = compat.minOrNull() ?: i
                val score = compat.size
                val tree = CandidateTree(
                    rootIndex = i,
                    rootCards = base,
                    nodeIndices = compat,
                    maxIdx = maxIdx,
                    minIdx = minIdx,
                    score = score
                )
                trees.add(tree)
                treeRoots.add(i)
            }
        }

        return Pair(trees, trees.isNotEmpty())
    }

    /**
     * 从所有候选树中找无冲突的最优候选（连通分量算法）。
     * 两树重叠判定：maxIdx >= other.minIdx 且 other.maxIdx >= minIdx
     * 连通分量内取 score 最高的树，平局取 rootIndex 最大的。
     */
    private fun buildConnectedComponents(
        trees: List<CandidateTree>,
        modeTag: String
    ): List<CandidateTree> {
        // An empty list gives an empty result without any search.
        if (trees.isEmpty()) return emptyList()

        // 两树的索引区间是否重叠
        fun treesOverlap(tree: CandidateTree, other: CandidateTree): Boolean =
            tree.maxIdx >= other.minIdx && other.maxIdx >= tree.minIdx

        // Trees are joined transitively: A with B and B with C end in one component even when A
        // and C do not overlap. For example, index ranges 0..2, 2..3 and 5..5 form two components,
        // the first two together and the last alone. Each pair is tested, so the work grows with
        // the square of the tree count.
        val visited = mutableSetOf<Int>()
        val components = mutableListOf<List<Int>>()

        for (i in trees.indices) {
            if (i in visited) continue
            // 找连通分量（BFS）
            val queue = ArrayDeque<Int>()
            queue.addLast(i)
            visited.add(i)
            val component = mutableListOf<Int>()

            while (queue.isNotEmpty()) {
                val cur = queue.removeFirst()
                component.add(cur)
                for (j in trees.indices) {
                    if (j in visited) continue
                    if (treesOverlap(trees[cur], trees[j])) {
                        visited.add(j)
                        queue.addLast(j)
                    }
                }
            }
            components.add(component)
        }

        val results = mutableListOf<CandidateTree>()
        // Results come out in the order the components were found, by their first tree index, not
        // sorted by rootIndex; the callers sort them.
        for (comp in components) {
            var best = trees[comp[0]]
            for (idx in comp) {
                val t = trees[idx]
                if (t.score > best.score) best = t
                else if (t.score == best.score && t.rootIndex > best.rootIndex) best = t
            }
            results.add(best)
        }
        return results
    }

    /**
     * 构建 Lua 牌号对照表，用于传递给 Lua 的 deck 对象。
     * 仅在配置了牌号映射或启用了鹰牌/龙牌/白板策略时返回非空字符串。
     */
    private fun buildLuaCardConfig(gameName: String, deckCount: Int): String {
        // Any exception, whether from the deck manager or the policies, gives an empty string, the
        // same value as having no table.
        return try {
            val deckManager = com.velvitix.pokerrecorder.service.GameDeckManager.getInstance(context)
            // Returns early only when the game has no deck config and the eagle, dragon and
            // whiteboard policies are all off.
            if (!deckManager.hasDeckConfig(gameName) && !EagleCardPolicy.INSTANCE.isEnabled(gameState.gameName.value, gameName) && !com.velvitix.pokerrecorder.service.DragonCardPolicy.INSTANCE.isEnabled(gameState.gameName.value, gameName) && !com.velvitix.pokerrecorder.service.WhiteboardCardPolicy.isEnabled(gameState.gameName.value, gameName)) return ""
            // Entries are keyed by the label's value, and on equal values the later entry wins.
            // Each entry is written as "key":value, with the number unquoted and the key not
            // escaped.
            val config = deckManager.getDeckConfig(
                gameName,
                deckCount,
                hasEagleCard = EagleCardPolicy.INSTANCE.isEnabled(gameState.gameName.value, gameName),
                hasDragonCard = com.velvitix.pokerrecorder.service.DragonCardPolicy.INSTANCE.isEnabled(gameState.gameName.value, gameName),
                hasWhiteboardCard = com.velvitix.pokerrecorder.service.WhiteboardCardPolicy.isEnabled(gameState.gameName.value, gameName)
            ).entries.associateBy({ it.key.value }, { it.value })
            // 构建对照表：{"牌面":牌号,...}
            "{" + config.entries.joinToString(",") { entry ->
                "\"${entry.key}\":${entry.value}"
            } + "}"
        } catch (e: Exception) { "" }
    }

    /**
     * Lua 诊断输入摘要。
     * 只放求解输入和开关，不包含牌号配置 deckConfig 原文。
     */
    private fun buildLuaDiagnosticInputSummary(recognizedCount: Int): Map<String, Any?> {
        // Reports only whether a persisted state exists, not its contents.
        return mapOf(
            "recognizedCount" to recognizedCount,
            "hasPersistedState" to (luaPersistedState != null),
            "gameName" to gameState.gameName.value,
            "gameMode" to gameState.gameMode.value,
            "playerCount" to gameState.playerCount.value,
            "deckCount" to gameState.deckCount.value,
        )
    }

    /**
     * Decides whether a finalized candidate is appended to the seat's history and returns true
     * when it was. The daDaA opening-ace filter runs first. After that, single cards are always
     * recorded unless colour data shows the same rank and colour as the last single, and
     * multi-card plays are recorded only when they differ from the last history entry. Every
     * append adds one entry each to history, timestamps, bounds and single-line flags, keeping
     * those lists aligned.
     */
    private fun appendFinalPlayIfReasonable(
        playStatus: PlayerPlayStatus,
        result: List<PokerCardLabel>,
        resultWithColor: List<PokerCardWithColor>?,
        positionName: String,
        recognizedDetail: List<List<RecognizedCard>>,
        index: Int,
        timestamp: Int
    ): Boolean {
        // ---- 打大A开局A连续出现检测（最多2次）----
        // 连续出现限制仅针对"单张A开局"场景：第1次丢弃、第2次同玩家正常记录
        if (gameState.isDaDaAMode && daDaAOpeningAceDiscardCount < 2) {
            // 检查是否所有8个玩家都没有出牌记录
            val allEmpty = dealerPlayStatus.playedHistory.isEmpty() &&
                previousPlayStatus.playedHistory.isEmpty() &&
                nextPlayStatus.playedHistory.isEmpty() &&
                oppositePlayStatus.playedHistory.isEmpty() &&
                left1PlayStatus.playedHistory.isEmpty() &&
                left2PlayStatus.playedHistory.isEmpty() &&
                right1PlayStatus.playedHistory.isEmpty() &&
                right2PlayStatus.playedHistory.isEmpty()
            // 仅单张A开局才触发连续出现限制
            val isSingleAceOpening = allEmpty && result.size == 1 && result.first() == PokerCardLabel.ACE
            // Example with no seat having played yet: the previous seat shows a single A, which is
            // dropped and the count becomes 1. A second single A from the same seat is recorded
            // and the count locks at 2; one from another seat is dropped and the count also
            // becomes 2. Any other first play locks the count at 2 without dropping anything.
            if (isSingleAceOpening) {
                if (daDaAOpeningAceDiscardCount == 0) {
                    daDaAOpeningAceDiscardCount = 1
                    daDaAOpeningAcePosition = positionName
                    AppLogger.info("【打大A开局A过滤】第1张开局A，丢弃不记录 (位置: $positionName)")
                    return false
                } else {
                    // daDaAOpeningAceDiscardCount == 1：第二次连续A
                    if (positionName != daDaAOpeningAcePosition) {
                        daDaAOpeningAceDiscardCount = 2
                        AppLogger.info("【打大A开局A过滤】第2张开局A，不同玩家丢弃 (位置: $positionName, 第1张位置: $daDaAOpeningAcePosition)")
                        return false
                    } else {
                        // 同一玩家第2张A，正常记录并锁定计数（之后所有A正常记录）
                        daDaAOpeningAceDiscardCount = 2
                        AppLogger.info("【打大A开局A过滤】第2张A与第1张同一玩家(${positionName})，正常记录")
                    }
                }
            } else {
                // 非单张A开局或已有人出过牌，锁定计数，后续正常记录
                daDaAOpeningAceDiscardCount = 2
            }
        }

        // 判断是否为单张
        val isSingle = result.size == 1

        // 上一次最终确认的带颜色单张
        val lastRecordedPlayWithColor = playStatus.lastFinalizedPlayWithColor.firstOrNull()

        // 获取上一次历史的最后一条记录
        val lastHistory = if (playStatus.playedHistory.isNotEmpty()) {
            playStatus.playedHistory.last()
        } else {
            null
        }

        // 记录原因（用于日志）
        val recordReason = if (playStatus.playedHistory.isEmpty()) {
            "首次记录"
        } else if (isSingle) {
            // 牌数量为1，检查是否与上次不同
            // 支持颜色信息：上次与当前均为单张且有颜色时用 PokerCardWithColor 比较
            if (lastRecordedPlayWithColor != null && resultWithColor != null && resultWithColor.isNotEmpty() && lastHistory?.size == 1) {
                // The colour comparison is used only when the last finalized single has a colour,
                // the current single has one, and the last history entry is a single card. Without
                // colour data a single card is recorded even if it repeats the last play.
                val currentCardWithColor = resultWithColor.first()
                if (currentCardWithColor.isSameRankDifferentColor(lastRecordedPlayWithColor)) {
                    // 相同牌面不同颜色的单张，允许记录
                    AppLogger.info("【${positionName}】[颜色检查] 检测到相同牌面不同颜色: 上次=${lastRecordedPlayWithColor.displayName}, 当前=${currentCardWithColor.displayName}")
                    "单张牌 (相同牌面不同颜色)"
                } else if (result == lastHistory) {
                    // 单张牌面和颜色都相同，不应添加到历史
                    AppLogger.info("【${positionName}】[颜色检查] 检测到相同牌面相同颜色，不重复记录: 上次=${lastRecordedPlayWithColor.displayName}, 当前=${currentCardWithColor.displayName}")
                    null  // 返回 null 表示不记录
                } else {
                    "单张牌"
                }
            } else if (result == lastHistory && result.size == 1) {
                "单张牌 (与上次单张相同)"
            } else if (result == lastHistory) {
                // 非单张历史但单张内容相同，仍允许记录
                "单张牌 (内容与上次非单张历史相同)"
            } else {
                "单张牌"
            }
        } else {
            // 牌数量>1的情况
            // 增加判断：当前牌与上一次历史不同才能作为最终记录
            if (result != lastHistory) {
                "非单张 (与上次历史不同)"
            } else {
                // 与上次历史相同，不添加到 playedHistory
                AppLogger.info("【${positionName}】[最终确认] 出牌: ${formatCards(result)} (非单张，与上次历史相同，不重复添加至历史)")
                // A multi-card play equal to the last history entry is treated as the same play
                // seen again and is not added.
                null  // 返回 null 表示不记录
            }
        }

        // 如果需要记录
        if (recordReason != null) {
            // 最终确认：添加到出牌历史
            playStatus.playedHistory.add(result)
            // The timestamp is a frame number from globalFrameCounter; checkDaDaADanziRule uses it
            // to order plays across seats.
            playStatus.playedHistoryTimestamps.add(timestamp)
            playStatus.lastFinalizedPlay = result

            // 同时保存带颜色信息的出牌
            if (result.size == 1) {
                if (resultWithColor != null) {
                    playStatus.lastFinalizedPlayWithColor = resultWithColor
                }
            } else {
                playStatus.lastFinalizedPlayWithColor = emptyList()
            }

            // 从当前识别结果中提取与出牌匹配的坐标
            val currentResults = recognizedDetail[index]
            // Every recognized card whose label is in the play is used, including repeated labels.
            val currentMatched = currentResults.filter { it.baseCard in result }
            if (currentMatched.isNotEmpty()) {
                // 取所有匹配牌坐标的平均值
                val topY = currentMatched.map { it.bounds.top }.average().toFloat()
                // The merged box averages each edge separately. For example, two cards with left
                // edges 0.1 and 0.3 give a left edge of 0.2.
                val mergedBounds = RectF(
                    currentMatched.map { it.bounds.left }.average().toFloat(),
                    topY,
                    currentMatched.map { it.bounds.right }.average().toFloat(),
                    currentMatched.map { it.bounds.bottom }.average().toFloat()
                )
                playStatus.playedHistoryBounds.add(mergedBounds)
                val isSingleLine = IoUUtils.INSTANCE.isSingleLinePlay(currentMatched)
                playStatus.playedHistoryIsSingleLine.add(isSingleLine)
                val lineInfo = if (isSingleLine) "单行" else "多行"
                AppLogger.debug("【${positionName}】[坐标记录] 保存出牌坐标: ${formatCards(result)} Y=${String.format("%.3f", topY)}, $lineInfo")
            } else {
                // 未找到匹配卡牌时使用默认值
                playStatus.playedHistoryBounds.add(RectF(0f, 0f, 0f, 0f))
                playStatus.playedHistoryIsSingleLine.add(true)
                AppLogger.warn("【${positionName}】[坐标记录] 未找到出牌坐标: ${formatCards(result)}, 使用默认值")
            }

            // 记录首次单张出牌的位置信息
            if (playStatus.playedHistory.size == 1 && result.size == 1) {
                val singleCard = result.first()
                val matchedCard = findBestRecognizedCard(singleCard, recognizedDetail, index)
                if (matchedCard != null) {
                    playStatus.firstSingleCardValue = singleCard
                    playStatus.firstSingleCardBounds = matchedCard.bounds
                    AppLogger.info("【${positionName}】[首张牌记录] 保存首张单牌位置信息: ${singleCard.displayName} bounds=${matchedCard.bounds}")
                }
            }

            AppLogger.info("【${positionName}】[最终确认] 记录出牌至历史: ${formatCards(result)} (原因: $recordReason)")

            return true
        } else {
            return false
        }
    }

    /**
     * Outcome of comparing a fresh hand with a baseline; processDealerHand and
     * processOppositeInitShowCards branch on it.
     */
    enum class HandCompareResult {

        /** 正常打牌 */
        NORMAL_PLAY,

        /** 应该重置 */
        SHOULD_RESET,

        /** 应该更新初始手牌 */
        SHOULD_UPDATE_INIT,
    }

    /**
     * Builds the map passed to the Lua VM for one frame. The dynamic show-card snapshot is read
     * once, so areas, dynamic show cards and generation all come from the same snapshot;
     * executeLuaEngine later compares that generation with the live one. Metadata fields are added
     * last and replace any key of the same name.
     */
    private fun buildLuaInput(
        pts: List<PokerImageProcessor.RecognizedCard>,
        imgWidth: Int,
        imgHeight: Int,
        metadata: RecognitionObservationMetadata
    ): Map<String, Any?> {
        val dscSnapshot = directionConfigProcessor.dynamicShowCards.state.value
        // Rebuilt only when configuration, image size or area layout changes; otherwise the cached
        // maps are reused.
        val staticSnapshot = getOrCreateLuaInputStaticSnapshot(imgWidth, imgHeight, dscSnapshot)
        val resolvesJokerToBlackRed = GameModeDeckResolver.usesUnifiedJoker(
            staticSnapshot.gameName,
            staticSnapshot.gameMode
        )
        return mutableMapOf(
            "recognized_pts" to LuaRecognizedPointMapper.toLuaRecognizedPts(
                pts,
                resolvesJokerToBlackRed
            ),
            "areas" to staticSnapshot.areasConfig,
            "dynamic_show_cards" to dscSnapshot.luaInput(),
            "dynamic_show_cards_generation" to dscSnapshot.generation,
            "ocr_areas_gong" to staticSnapshot.ocrAreasGong,
            "ocr_areas_liang_pai" to staticSnapshot.ocrAreasLiangPai,
            "state" to luaPersistedState,
            "game_name" to staticSnapshot.gameName,
            "game_mode" to staticSnapshot.gameMode,
            "player_count" to staticSnapshot.playerCount,
            "deck_count" to staticSnapshot.deckCount,
            "expected_hand_count" to expectedHandCount?.let {
                // The cached count is sent only when it was fetched for the same name, mode,
                // player count and deck count as this snapshot; otherwise Lua receives null.
                if (it.first == ModelCenterGameContext(
                        staticSnapshot.gameName,
                        staticSnapshot.gameMode,
                        staticSnapshot.playerCount,
                        staticSnapshot.deckCount
                    )
                ) it.second else null
            },
            "play_mode" to staticSnapshot.playMode,
            "sub_mode" to staticSnapshot.subMode,
            "custom_mode_name" to staticSnapshot.customModeName,
            "show_played_card_record" to staticSnapshot.showPlayedCardRecord,
            "quick_black_screen_bypass" to staticSnapshot.quickBlackScreenBypass,
            "card_config" to staticSnapshot.cardConfig,
            "image_size" to staticSnapshot.imageSize,
            "image_width" to imgWidth,
            "image_height" to imgHeight,
            "runtime_capabilities" to mapOf(
                "card_suit" to true,
                "configurable_show_cards" to (directionConfigProcessor.activeShowCardSchema.value?.enabled != null)
            ),
            "runtime_config" to InferenceConfirmationVotePolicy.currentLuaRuntimeConfig(),
            "frame_counter" to globalFrameCounter
        ).apply {
            putAll(metadata.toLuaObservationMap())
        }
    }

    /**
     * Counts how many cards in currentHand exceed their count in initHand. Zero extras means
     * normal play, and extras at or above threshold mean a new round; fewer extras count as an
     * update only when no init card went missing. Example with threshold 3 and init [3, 4, 5, 5]:
     * [3, 4, 5, 5, 6] has one extra and nothing missing, giving SHOULD_UPDATE_INIT; [3, 5, 6] has
     * one extra but is short a 4 and a 5, giving NORMAL_PLAY; [7, 8, 9, 10] has four extras,
     * giving SHOULD_RESET.
     */
    private fun calculateHandCompareResult(
        currentHand: List<PokerCardLabel>,
        initHand: List<PokerCardLabel>,
        threshold: Int
    ): HandCompareResult {
        // With no baseline, any hand of at least three cards counts as a new round.
        if (initHand.isEmpty()) {
            if (currentHand.size >= 3) {
                return HandCompareResult.SHOULD_RESET
            }
            return HandCompareResult.NORMAL_PLAY
        }

        val initCounter = mutableMapOf<PokerCardLabel, Int>()
        val currentCounter = mutableMapOf<PokerCardLabel, Int>()
        initHand.forEach { initCounter[it] = initCounter.getOrDefault(it, 0) + 1 }
        currentHand.forEach { currentCounter[it] = currentCounter.getOrDefault(it, 0) + 1 }

        var extraCount = 0
        currentCounter.forEach { (card, count) ->
            val initCount = initCounter.getOrDefault(card, 0)
            if (count > initCount) extraCount += (count - initCount)
        }

        if (extraCount == 0) return HandCompareResult.NORMAL_PLAY
        if (extraCount >= threshold) {
            AppLogger.instance.info(
                "【手牌比较】发现额外牌数量: $extraCount，超过阈值$threshold，需要重置"
            )
            return HandCompareResult.SHOULD_RESET
        }

        var hasOnlySuperset = true
        initCounter.forEach { (card, initCount) ->
            val currentCount = currentCounter.getOrDefault(card, 0)
            if (currentCount < initCount) {
                hasOnlySuperset = false
                // return@forEach only moves on to the next entry; the flag is already false, so
                // the result is the same as stopping.
                return@forEach
            }
        }

        return if (hasOnlySuperset) {
            AppLogger.instance.info(
                "【手牌比较】当前手牌多出 $extraCount 张牌（未超阈值），可能是发牌中或遮挡消失，更新初始手牌"
            )
            HandCompareResult.SHOULD_UPDATE_INIT
        } else {
            AppLogger.instance.warn("【手牌比较】互有交集，额外牌数 $extraCount 未超阈值，不处理")
            HandCompareResult.NORMAL_PLAY
        }
    }

    /**
     * Applies the daDaA rule in which a play of two or more FOURs takes another seat's run of
     * identical cards that is exactly one card longer. It finds the most recent play by any other
     * seat before currentTimestamp, which must come after this seat's own previous play; otherwise
     * this seat led the trick. Example: previous plays three 7s at frame 40, and the dealer plays
     * two 4s at frame 45 after last playing at 30. Since 40 > 30 and three equal cards match 2 +
     * 1, the 7s are queued for the dealer.
     */
    private fun checkDaDaADanziRule(
        currentHand: List<PokerCardLabel>,
        currentPlayer: PlayerPosition,
        currentTimestamp: Int
    ) {
        if (!gameState.isDaDaAMode || !isFourCards(currentHand) || currentHand.size < 2) return

        // The run to take must be one card longer than the play of FOURs, so two FOURs need three
        // equal cards.
        val currentPlayedCount = currentHand.size + 1
        AppLogger.instance.info(
            "【打大A蛋子规则】检测到${currentHand.size}张4出牌，位置: ${currentPlayer.value}, 时间戳: $currentTimestamp"
        )

        // Seating positions for the current player count
        val allPositions = when (gameState.playerCount.value) {
            2 -> listOf(PlayerPosition.DEALER, PlayerPosition.OPPOSITE)
            3 -> listOf(PlayerPosition.DEALER, PlayerPosition.PREVIOUS, PlayerPosition.NEXT)
            4 -> listOf(PlayerPosition.DEALER, PlayerPosition.PREVIOUS, PlayerPosition.OPPOSITE, PlayerPosition.NEXT)
            5 -> listOf(
                PlayerPosition.DEALER, PlayerPosition.LEFT1, PlayerPosition.LEFT2,
                PlayerPosition.RIGHT1, PlayerPosition.RIGHT2
            )
            6 -> listOf(
                PlayerPosition.DEALER, PlayerPosition.LEFT1, PlayerPosition.LEFT2,
                PlayerPosition.OPPOSITE, PlayerPosition.RIGHT1, PlayerPosition.RIGHT2
            )
            else -> listOf(PlayerPosition.DEALER, PlayerPosition.PREVIOUS, PlayerPosition.OPPOSITE, PlayerPosition.NEXT)
        }
        // This is the live status object from the controller fields, so it already holds the play
        // that appendFinalPlayIfReasonable just appended.
        val myStatus = getPlayStatus(currentPlayer)
        // The current play holds the last timestamp, so this seat's previous play is the second to
        // last. With fewer than two entries the value is 0, and any earlier play by another seat
        // counts as coming after it.
        val myLastTimestamp = if (myStatus.playedHistoryTimestamps.size >= 2) {
            myStatus.playedHistoryTimestamps[myStatus.playedHistoryTimestamps.size - 2]
        } else 0

        AppLogger.instance.warn("【打大A蛋子规则】当前玩家上一次出牌时间戳: $myLastTimestamp")

        var upperPlayer: PlayerPosition? = null
        var upperHistory: List<PokerCardLabel> = emptyList()
        var upperTimestamp: Int = 0

        // Find the latest play by another position made before the current play
        for (pos in allPositions) {
            if (pos == currentPlayer) continue
            val statusObj = getPlayStatus(pos)
            // Uses the shorter of history and timestamps so the index is valid in both lists.
            var index = minOf(
                (statusObj.playedHistory.size),
                (statusObj.playedHistoryTimestamps.size)
            ) - 1

            if (index < 0) continue

            // Walks backwards to the newest play earlier than the current one and stops at the
            // first hit for each seat. The newest hit across all seats wins; on equal timestamps
            // the seat met first in allPositions is kept.
            while (index >= 0) {
                val posTimestamp = statusObj.playedHistoryTimestamps[index]
                if (posTimestamp < currentTimestamp) {
                    if (upperPlayer == null || posTimestamp > upperTimestamp) {
                        upperPlayer = pos
                        upperHistory = statusObj.playedHistory[index]
                        upperTimestamp = posTimestamp
                    }
                    break
                }
                index--
            }
        }

        if (upperPlayer == null) {
            AppLogger.instance.warn("【打大A蛋子规则】未找到在当前出牌之前的上家出牌记录")
            return
        }

        val upperActualTimestamp = upperTimestamp
        val upperPosition = upperPlayer
        if (upperActualTimestamp > myLastTimestamp) {
            if (isDanzi(upperHistory) && upperHistory.size == currentPlayedCount) {
                val displayName = upperHistory.firstOrNull()?.displayName ?: "?"
                AppLogger.instance.info(
                    "【打大A蛋子规则】✓ 匹配成功！${currentPlayer.value}的${currentHand.size}张4吃掉了${upperPosition.value}的${currentPlayedCount}张${displayName}蛋子"
                )

                // Another seat's take goes straight into the restore list. The dealer's gain is
                // only queued, and shouldReenterDealStateV2 and processDealerHand later confirm it
                // against the dealer hand.
                if (currentPlayer != PlayerPosition.DEALER) {
                    gameState.restoreDanziCards(upperHistory)
                } else {
                    pendingDanziCardsForDealer.addAll(upperHistory)
                    pendingDanziSetTimestamp = globalFrameCounter
                    AppLogger.instance.info("【打大A蛋子规则】dealer吃蛋子，记录预期增加的牌: ${formatCards(upperHistory)}，当前预期列表: ${formatCards(pendingDanziCardsForDealer)}，设置帧: $pendingDanziSetTimestamp")
                }
            } else AppLogger.instance.warn("【打大A蛋子规则】最近出牌不是${currentPlayedCount}张蛋子: ${formatCards(upperHistory)}，位置: ${upperPosition.value}，时间戳: $upperActualTimestamp")
        } else AppLogger.instance.info("【打大A蛋子规则】当前玩家是本轮第一个出牌者（自由出牌），4不能吃蛋子。候选上家(${upperPosition.value})的出牌时间戳($upperActualTimestamp) <= 我的上次出牌时间戳($myLastTimestamp)")
    }

    // 识别结果转换为UI需要的简化格式
    private fun convertToAreaRecognitionResult(recognizedCards: List<PokerImageProcessor.RecognizedCard>, startX: Int, startY: Int): AreaRecognitionResult {
        // The conversion also updates lastProcessedAreaResults for non-empty input. The returned
        // dealerHand comes from the DEALER_HAND area and oppositeShowCards from the
        // OPPOSITE_SHOW_CARD area.
        val areaResults = convertToAreasRecognizeResult(recognizedCards, startX, startY)

        // 从各区域提取识别到的卡牌标签
        val dealerCards = areaResults.areas[AreaType.DEALER]?.recognizedCards?.map { it.label } ?: emptyList()
        val bottomCards = areaResults.areas[AreaType.DEALER_HAND]?.recognizedCards?.map { it.label } ?: emptyList()
        val previousCards = areaResults.areas[AreaType.PREVIOUS]?.recognizedCards?.map { it.label } ?: emptyList()
        val nextCards = areaResults.areas[AreaType.NEXT]?.recognizedCards?.map { it.label } ?: emptyList()
        val oppositeCards = areaResults.areas[AreaType.OPPOSITE]?.recognizedCards?.map { it.label } ?: emptyList()
        val dealerHandCards = areaResults.areas[AreaType.OPPOSITE_SHOW_CARD]?.recognizedCards?.map { it.label } ?: emptyList()

        return AreaRecognitionResult(
            dealerCards = dealerCards,
            previousCards = previousCards,
            nextCards = nextCards,
            oppositeCards = oppositeCards,
            dealerHand = bottomCards,
            oppositeShowCards = dealerHandCards
        )
    }

    private fun convertToAreasRecognizeResult(
        recognizedCards: List<PokerImageProcessor.RecognizedCard>,
        startX: Int,
        startY: Int
    ): AreasRecognizeResult {
        // Empty input yields all eight areas empty and valid for reset, without calling the
        // processor and without updating lastProcessedAreaResults.
        if (recognizedCards.isEmpty()) {
            val emptyAreaResults = mapOf(
                AreaType.DEALER to AreaRecognizeResult(emptyList(), validForReset = true),
                AreaType.DEALER_HAND to AreaRecognizeResult(emptyList(), validForReset = true),
                AreaType.PREVIOUS to AreaRecognizeResult(emptyList(), validForReset = true),
                AreaType.NEXT to AreaRecognizeResult(emptyList(), validForReset = true),
                AreaType.OPPOSITE to AreaRecognizeResult(emptyList(), validForReset = true),
                AreaType.BOTTOM_CARD to AreaRecognizeResult(emptyList(), validForReset = true),
                AreaType.OPPOSITE_SHOW_CARD to AreaRecognizeResult(emptyList(), validForReset = true),
                AreaType.UNKNOWN to AreaRecognizeResult(emptyList(), validForReset = true)
            )
            return AreasRecognizeResult(emptyAreaResults, emptyList())
        }
        // 使用方向配置处理器处理识别结果
        val processedResults = directionConfigProcessor.processRecognitionResults(
            recognizedCards, startX, startY, gameState.playerCount.value
        )

        // 保存最新的处理结果
        lastProcessedAreaResults = processedResults

        // 返回其中的区域识别结果
        return processedResults.areaResults
    }

    /** 执行 Lua 后端识别 */
    private fun executeLuaEngine(
        cards: List<PokerImageProcessor.RecognizedCard>, roundNumber: Int, frameNumber: Int,
        bitmap: Bitmap?, inputMetadata: RecognitionObservationMetadata
    ): Map<String, Any?>? {
        // The caller passes the frame width and height as roundNumber and frameNumber; they reach
        // buildLuaInput as the image size and the diagnostics as the same two values. A null
        // return means the VM failed and the frame is dropped. A non-null return means the VM ran,
        // even if a generation change kept the display from being applied.
        val t0 = System.currentTimeMillis()
        val luaInput = buildLuaInput(cards, roundNumber, frameNumber, inputMetadata)
        val inputMs = System.currentTimeMillis() - t0

        val t1 = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST")
        val output = WhiteboardCardConfig.getInstance().vm.runMain(luaInput, bitmap, ocrProcessor) as Map<String, Any?>?
        val execMs = System.currentTimeMillis() - t1
        val metrics = WhiteboardCardConfig.getInstance().vm.lastRecord
        val luaPerf = if (metrics != null) mapOf(
            "success" to metrics.success, "failureReason" to metrics.failureReason, "totalMs" to metrics.totalMs,
            "ensureVmMs" to metrics.ensureVmMs, "setupMs" to metrics.setupMs, "pushInputMs" to metrics.pushInputMs,
            "pcallMs" to metrics.pcallMs, "pullOutputMs" to metrics.pullOutputMs, "cleanupMs" to metrics.cleanupMs,
            "vmRecreated" to metrics.vmRecreated, "runtimeResetReason" to metrics.runtimeResetReason, "outputType" to metrics.outputType
        ).filterValues { it != null } else emptyMap<String, Any?>()
        // The VM's own failure reason names the failure when its metrics carry one; otherwise a
        // generic reason is used.
        val fallbackReason = luaPerf["failureReason"] as? String

        if (output == null) {
            recordLuaExecutionFailure(fallbackReason ?: "lua_execute_failed", cards, roundNumber, frameNumber, execMs, inputMs, luaPerf)
            return null
        }

        // Every run with non-null output replaces the stored state, and a missing or non-map state
        // clears it.
        luaPersistedState = output["state"] as? Map<String, Any?>
        // Runtime support for dynamic show cards is updated only from outputs whose lua_perf
        // reports no failure stage.
        val outputSucceeded = (output["lua_perf"] as? Map<*, *>)?.get("failureStage") == null
        if (outputSucceeded) directionConfigProcessor.dynamicShowCards.setRuntimeSupported(output["dynamic_show_cards_supported"] == true)
        val dynamicEntry = directionConfigProcessor.dynamicShowCards
        // If the dynamic show-card generation changed while the VM ran, the display is not
        // applied, and no observation, logs, events or diagnostics are processed for this frame.
        // The output still counts as success.
        if (luaInput["dynamic_show_cards_generation"] != dynamicEntry.state.value.generation) return output
        // The Lua reset request is scoped to the generation the input was built from.
        if (output["dynamic_show_cards_reset"] == true) directionConfigProcessor.dynamicShowCards.resetRound(luaInput["dynamic_show_cards_generation"] as? Long)

        val rawDisplay = output["display"] as? Map<String, Any?>
        if (rawDisplay == null) {
            AppLogger.logger.warn("🎮 [GameController][Lua] display 为空! output.keys=${output.keys}, display类型=${output["display"]?.javaClass?.simpleName}")
        }

        // Turns the raw display table into a LuaDisplayPayload. Each field is null when its key is
        // missing or has the wrong type, card names go through toDisplayName, and unknown names
        // are kept as they are. Played cards are keyed by PlayerPosition.value with unknown seats
        // dropped, and initial show cards by position never include DEALER.
        val normalizedDisplayPayload = rawDisplay?.let { dm ->
            val pm = asMap(dm["played_cards"])?.mapNotNull { (k, v) ->
                PlayerPosition.entries.find { it.value == k }?.let { p -> asList(v)?.mapNotNull { c -> asList(c)?.mapNotNull { (it as? String)?.let { n -> toDisplayName(n) } } }?.let { p to it } }
            }?.toMap()
            val ph = asList(dm["player_init_hands"])?.mapNotNull { (it as? String)?.let { n -> toDisplayName(n) } }
            val oc = asList(dm["opposite_show_cards"])?.mapNotNull { (it as? String)?.let { n -> toDisplayName(n) } }
            val tc = asList(dm["teammate_hand_cards"])?.mapNotNull { (it as? String)?.toPokerCardLabel() }
            val ipb = asMap(dm["initial_show_cards_by_position"])?.mapNotNull { (ps, card) ->
                PlayerPosition.fromValue(ps)?.takeIf { it != PlayerPosition.DEALER }?.let { p -> asList(card)?.mapNotNull { (it as? String)?.let { n -> toDisplayName(n) } }?.let { p to it } }
            }?.toMap()
            // Counts that are not numbers are dropped, and the rest are truncated to Int.
            val rc = asMap(dm["remaining_cards"])?.mapNotNull { (n, c) -> (c as? Number)?.let { toDisplayName(n) to it.toInt() } }?.toMap()
            // 按数量展开为牌标签列表，数量非正时不添加
            val dd = asMap(dm["da_da_a_cards_to_restore"])?.mapNotNull { (n, c) -> n.toPokerCardLabel()?.let { l -> (c as? Number)?.toInt()?.let { List(it.coerceAtLeast(0)) { l } } } }?.flatten()?.toList() ?: emptyList()
            // Uses the same expansion as da_da_a_cards_to_restore: a count of 3 for a parsed label
            // yields three copies, 0 or a negative count yields none, and a name that does not
            // parse is skipped. An absent table gives an empty list.
            val ed = asMap(dm["dealer_eaten_danzi_cards"])?.mapNotNull { (n, c) -> n.toPokerCardLabel()?.let { l -> (c as? Number)?.toInt()?.let { List(it.coerceAtLeast(0)) { l } } } }?.flatten()?.toList() ?: emptyList()
            val al = asList(dm["available_card_labels"])?.mapNotNull { (it as? String)?.let { n -> toDisplayName(n) } }
            val sb = dm["screen_blocked"] as? Boolean
            // The two Boolean flags are true when the remaining counts or the available labels
            // were absent; the apply step then calls the matching clear method.
            LuaDisplayPayload(pm, ph, oc, tc, rc, rc == null, sb, dd, ed, al, al == null, ipb)
        }

        val t2 = System.currentTimeMillis()
        var displayChanged = false
        // Nothing is written when the payload equals the last applied one, so unchanged frames do
        // not push the same data into the state again.
        if (normalizedDisplayPayload != lastAppliedLuaDisplayPayload) {
            if (normalizedDisplayPayload != null) {
                displayChanged = true; lastAppliedLuaDisplayPayload = normalizedDisplayPayload
                normalizedDisplayPayload.playedCards?.let { gameState.updatePlayedCards(it) }
                normalizedDisplayPayload.playerInitHands?.let { gameState.updatePlayerInitHands(it) }
                normalizedDisplayPayload.oppositeShowCards?.let { gameState.updateOppositeInitShowCards(it) }
                // initialShowCardsByPosition is passed on whenever either show-card field is
                // present, even when its own value is null.
                if (normalizedDisplayPayload.initialShowCardsByPosition != null || normalizedDisplayPayload.oppositeShowCards != null) {
                    gameState.updateInitialShowCardsByPosition(normalizedDisplayPayload.initialShowCardsByPosition)
                }
                normalizedDisplayPayload.teammateHandCards?.let { gameState.setTeammateHandCards(it) }
                // A present table goes to setRemainingCardsOverride, and an absent one leads to
                // clearRemainingCardsOverride.
                normalizedDisplayPayload.remainingCards?.let { gameState.setRemainingCardsOverride(it) } ?: run { if (normalizedDisplayPayload.remainingCardsEmpty) gameState.clearRemainingCardsOverride() }
                normalizedDisplayPayload.screenBlocked?.let { gameState.setScreenRecordBlocked(it) }
                // Both restore lists are always written, as empty lists when the script sent
                // nothing.
                gameState.setDaDaACardsToRestore(normalizedDisplayPayload.daDaACardsToRestore)
                gameState.setDealerEatenDanziCards(normalizedDisplayPayload.dealerEatenDanziCards)
                normalizedDisplayPayload.availableCardLabels?.let { gameState.setAvailableCardLabelsOverride(it) } ?: run { if (normalizedDisplayPayload.availableCardLabelsEmpty) gameState.clearAvailableCardLabelsOverride() }
                // 记录 display 更新事件，含 displayPayload 和 state 的键
                diagnosticCollector.coordinator.recordEvent("display_updated", mapOf(
                    "displayChanged" to true,
                    "displayPayload" to normalizedDisplayPayload.toMap(),
                    "stateKeys" to (output["state"] as? Map<*, *>)?.keys?.map { "$it" }.orEmpty()
                ))
            }
        } else {
            displayChanged = false
        }
        val stateMs = System.currentTimeMillis() - t2

        // A null payload forgets the last applied one, so the next non-null payload is applied
        // even if it equals one applied earlier.
        if (normalizedDisplayPayload == null) {
            lastAppliedLuaDisplayPayload = null
            AppLogger.logger.warn("🎮 [GameController][Lua] normalizedDisplayPayload 为 null, rawDisplay=${rawDisplay?.keys}")
        } else if (displayChanged) {
            AppLogger.logger.debug("🎮 [GameController][Lua] display已写入: playerInitHands=${normalizedDisplayPayload.playerInitHands?.size}, playedCards=${normalizedDisplayPayload.playedCards?.size}")
        }
        DataUploadRuntimeManager.getInstance(context).submitObservation(cards, roundNumber, frameNumber, bitmap, System.currentTimeMillis())
        val logs = output["logs"] as? List<*> ?: emptyList<Any>()
        // Log levels map to logger levels, with notice and info both going to info; any other or
        // missing level logs at debug.
        for (log in logs.filterIsInstance<Map<*, *>>()) {
            val logLevel = log["level"] as? String ?: "debug"
            val message = "【Lua Log】${log["msg"] as? String ?: ""}"
            when (logLevel) { "notice" -> AppLogger.logger.info(message); "info" -> AppLogger.logger.info(message); "error" -> AppLogger.logger.error(message); "warning" -> AppLogger.logger.warn(message); else -> AppLogger.logger.debug(message) }
            diagnosticCollector.collect(System.currentTimeMillis(), logLevel, "utils", log["msg"] as? String ?: "")
        }
        val luaEvents = output["events"] as? List<*> ?: emptyList<Any>()
        val t3 = System.currentTimeMillis()
        // The dispatch result supplies the event names for the diagnostic record below.
        val eventReport = luaBusinessEventDispatcher.dispatch(luaEvents, System.currentTimeMillis())
        val eventsMs = System.currentTimeMillis() - t3
        val luaBlack = output["needs_black_screen_check"] as? Boolean ?: false
        val t4 = System.currentTimeMillis()
        // Pixel sampling runs when the script asks for it or the screen is already marked blocked,
        // provided the bitmap exists and is not recycled.
        if ((luaBlack || PokerGameState.getInstance().screenRecordBlocked.value!!) && bitmap != null && !bitmap.isRecycled) performBlackScreenDetectionIfNeeded(bitmap, "lua")
        val blackMs = System.currentTimeMillis() - t4
        AppLogger.logger.debug("🎮 [GameController][LuaPerf] input=${inputMs}ms, lua=${execMs}ms, display=${stateMs}ms, events=${eventsMs}ms, black=${blackMs}ms, displayChanged=$displayChanged")

        // Lua 诊断详细采集
        val diagnosticDetailEnabled = isLuaDiagnosticDetailEnabled()
        // One lua_completed record per successful run, carrying timings, input summary, perf data,
        // area config, the payload, state keys, logs and events; isLuaDiagnosticDetailEnabled sets
        // how much detail it holds.
        diagnosticCollector.coordinator.recordEvent("lua_completed", LuaDiagnosticPayloadBuilder.INSTANCE.build(
            diagnosticDetailEnabled, true, null,
            execMs, inputMs, stateMs, eventsMs, blackMs,
            cards.size, roundNumber, frameNumber, displayChanged,
            buildLuaDiagnosticInputSummary(cards.size), luaPerf, toStringKeyMap(output["lua_perf"]),
            luaInputStaticSnapshot?.areasConfig ?: emptyMap<String, Any?>(),
            normalizedDisplayPayload?.toMap() ?: emptyMap<String, Any?>(),
            (output["state"] as? Map<*, *>)?.keys?.map { "$it" }.orEmpty(),
            toStringKeyMap(output["diagnostic"]),
            logs, luaEvents, eventReport.eventNames, luaBlack
        ))
        return output
    }

    /**
     * Closes one seat's running sequence. It builds candidate trees, keeps one tree per
     * overlapping group, and checks each group's root according to the round stage. In the early
     * stage the last root needs at least three nodes, and every earlier root needs more than one
     * card, two nodes and high confidence; later, every root needs two nodes. Accepted roots are
     * appended in sequence order through appendFinalPlayIfReasonable, and the sequence is reset on
     * every exit.
     */
    private fun finalizeMultipleCandidates(
        status: PlayerPlayStatus,
        playerName: String,
        myPos: Int = 1,
        rotationDelta: Int = 1
    ) {
        val candidates = status.currentSequenceRecognitions
        val frameNumbers = status.currentSequenceFrameNumbers
        val rawRecognitions = status.currentSequenceRawRecognitions
        // Either there is nothing to finalize or the label and raw lists are out of step, so the
        // sequence is dropped.
        if (candidates.isEmpty() || candidates.size != rawRecognitions.size) {
            status.resetCurrentSequence()
            return
        }
        val (trees, ok) = buildCandidateTrees(candidates, rawRecognitions, playerName)
        if (!ok) {
            AppLogger.append("【$playerName】[多候选] 未构建出有效树，放弃本次最终确认。")
            status.resetCurrentSequence()
            return
        }
        val validRoots = buildConnectedComponents(trees, playerName)
        AppLogger.append("【$playerName】[多候选] 构建了 ${validRoots.size} 个分量代表树")
        // earlyStage holds the confidence threshold given to rootHasHighConfidence: 0.7 for two
        // players, 0.9 otherwise.
        val earlyStage = if (gameState.playerCount.value == 2) 0.7f else 0.9f
        val validatedCompanions = mutableListOf<Pair<List<PokerCardLabel>, Int>>()
        val playerInitCards = gameState.playerInitHands.value
        val myHandSize = lastDealerHand.size
        val isEarlyStage = IoUUtils.INSTANCE.isEarlyStage(myHandSize, playerInitCards.size)
        validRoots.sortedBy { it.rootIndex }.forEachIndexed { idx, tree ->
            val isLastRoot = idx == validRoots.size - 1
            // Example in the early stage with roots [A, K] at index 1 (two nodes, confident) and
            // [Q] at index 4 (one node): the first is accepted, and the last is rejected because
            // the last root needs three nodes.
            val (accepted, reason) = if (isEarlyStage) {
                if (isLastRoot) {
                    val size = tree.nodeCount
                    if (size >= 3) {
                        Pair(true, "前期最后根节点(树成员≥3+IoU通过)")
                    } else {
                        Pair(false, "前期最后根节点(条件不满足)")
                    }
                } else {
                    val okRoot = tree.rootCards.size > 1 &&
                            tree.nodeCount >= 2 &&
                            rootHasHighConfidence(tree.rootIndex, tree.rootCards, rawRecognitions, earlyStage)
                    if (okRoot) {
                        Pair(true, "前期早期根节点(非单张+树成员≥2+${(100 * earlyStage).toInt()}%置信度+IoU通过)")
                    } else {
                        Pair(false, "前期早期根节点(条件不满足)")
                    }
                }
            } else {
                if (isLastRoot) {
                    val size = tree.nodeCount
                    if (size >= 2) {
                        Pair(true, "中期最后根节点(树成员≥2)")
                    } else {
                        Pair(false, "中期最后根节点(条件不满足)")
                    }
                } else {
                    val size = tree.nodeCount
                    if (size >= 2) {
                        Pair(true, "中期早期根节点(树成员≥2)")
                    } else {
                        Pair(false, "中期早期根节点(条件不满足)")
                    }
                }
            }
            if (accepted) {
                validatedCompanions.add(Pair(tree.rootCards, tree.rootIndex))
                AppLogger.info("【$playerName】[多根确认] ✓接受: ${formatCards(tree.rootCards)} @${tree.rootIndex} ($reason)")
            } else {
                AppLogger.info("【$playerName】[多根确认] ✗拒绝: ${formatCards(tree.rootCards)} @${tree.rootIndex} ($reason)")
            }
        }
        if (validatedCompanions.isEmpty()) {
            AppLogger.info("【$playerName】[多候选] 无任何候选通过校验，跳过最终确认。")
            status.resetCurrentSequence()
            return
        }

        for ((finalCandidate, trueIndex) in validatedCompanions) {
            // A single-card play takes the colour of its highest-confidence recognition in the
            // root frame; multi-card plays carry no colour.
            val coloredCards: List<PokerCardWithColor>? = if (finalCandidate.size == 1) {
                val label = finalCandidate.first()
                val list = rawRecognitions[trueIndex].filter { it.baseCard == label }
                val best = list.maxByOrNull { it.confidence }
                best?.coloredCard?.let { listOf(it) }
            } else null

            // The timestamp comes from the first frame whose labels equal the play, which can be
            // earlier than the root. Example: for [A, K], [A, K], [A, K, Q], a root [A, K, Q] at 2
            // gives index 2, while a root [A, K] at 1 gives index 0. If no frame matches, the
            // current frame number is used.
            val actualIdx = candidates.indexOfFirst { it == finalCandidate }
            val frameForTimestamp =
                if (actualIdx >= 0 && actualIdx < frameNumbers.size) frameNumbers[actualIdx] else globalFrameCounter
            AppLogger.append("【$playerName】[时间戳] 牌组 ${formatCards(finalCandidate)} 首次出现于序列索引 $actualIdx，帧号 $frameForTimestamp（当前帧 $globalFrameCounter）")

            val added = appendFinalPlayIfReasonable(status, finalCandidate, coloredCards, playerName, rawRecognitions, trueIndex, frameForTimestamp)
            // The daDaA take check runs only for a recorded play of two or more FOURs from a seat
            // name that playerPositionFromString recognizes.
            if (added && gameState.isDaDaAMode) {
                val pos = playerPositionFromString(playerName)
                if (pos != null && isFourCards(finalCandidate) && finalCandidate.size >= 2) {
                    checkDaDaADanziRule(finalCandidate, pos, frameForTimestamp)
                }
            }
        }
        // The Y-axis check runs only after the early stage, and only for game names containing
        // "浙江游戏大厅" with modes containing "双扣".
        if (!isEarlyStage) {
            val gameNameStr = gameState.gameName.value
            val gameModeStr = gameState.gameMode.value
            val isZhejiangDouShao = gameNameStr.contains("浙江游戏大厅") && gameModeStr.contains("双扣")
            if (isZhejiangDouShao) {
                AppLogger.info("【$playerName】[Y轴干扰检查] 对局中期，执行Y轴干扰检查（限定：浙江游戏大厅·双扣）")
                status.performYAxisInterferenceCheck(playerName, myPos, rotationDelta)
            } else {
                AppLogger.append("【$playerName】[Y轴干扰检查] 仅对“浙江游戏大厅·双扣”生效，当前[$gameNameStr - $gameModeStr]，跳过")
            }
        } else {
            AppLogger.append("【$playerName】[Y轴干扰检查] 对局前期，跳过干扰检查")
        }
        // The sequence is reset on the success path too, so the next non-empty frame starts a new
        // one.
        status.resetCurrentSequence()
    }

    /**
     * Returns the highest-confidence recognition of the label in one frame, or null when the index
     * is outside the list or nothing matches.
     */
    private fun findBestRecognizedCard(label: PokerCardLabel, rawRecs: List<List<RecognizedCard>>, trueIndex: Int): RecognizedCard? {
        if (trueIndex < 0 || trueIndex >= rawRecs.size) return null
        val list = rawRecs[trueIndex].filter { it.baseCard == label }
        return list.maxByOrNull { it.confidence }
    }

    /**
     * Runs the same tree and component steps as finalizeMultipleCandidates but without acceptance
     * checks, for live display. The two returned lists stay index-aligned: each root adds its
     * cards plus either its best coloured single or an empty list, which processPlayerConfig
     * relies on.
     */
    private fun generateTreeCandidates(
        sequence: List<List<PokerCardLabel>>,
        sequenceRawRecs: List<List<RecognizedCard>>,
        playerName: String
    ): Pair<List<List<PokerCardLabel>>, List<List<PokerCardWithColor>>> {
        if (sequence.isEmpty() || sequence.size != sequenceRawRecs.size) {
            return Pair(emptyList(), emptyList())
        }
        val (trees, ok) = buildCandidateTrees(sequence, sequenceRawRecs, playerName)
        if (!ok) return Pair(emptyList(), emptyList())
        val validTrees = buildConnectedComponents(trees, playerName)
        val sortedTrees = validTrees.sortedBy { it.rootIndex }
        val candidatePlays = mutableListOf<List<PokerCardLabel>>()
        val candidateColored = mutableListOf<List<PokerCardWithColor>>()
        for (tree in sortedTrees) {
            candidatePlays.add(tree.rootCards)
            val dir = if (tree.rootCards.size == 1) {
                val label = tree.rootCards.first()
                val list = sequenceRawRecs[tree.rootIndex].filter { it.baseCard == label }
                val best = list.maxByOrNull { it.confidence }
                best?.coloredCard?.let { listOf(it) } ?: emptyList()
            } else emptyList()
            candidateColored.add(dir)
        }
        return Pair(candidatePlays, candidateColored)
    }

    /**
     * Evaluated on each use, so a player-count change applies immediately: two players need two
     * matching frames, and any other count needs three.
     */
    private val CONSISTENT_COUNT_THRESHOLD: Int get() = if (gameState.playerCount.value == 2) 2 else 3


    /**
     * Returns the cached static Lua input when its key is equal; otherwise it builds and stores a
     * new one. The key covers game name, mode, player count, deck count, play mode, sub mode,
     * custom mode name, image size and the area layout, but not the OCR regions. A cached snapshot
     * that lacks OCR regions which now exist is only reported through logLuaOcrSnapshotDiag.
     */
    private fun getOrCreateLuaInputStaticSnapshot(
        width: Int,
        height: Int,
        snapshot: DynamicShowCardSnapshot
    ): LuaInputStaticSnapshot {
        val prefs = UserPreferencesManager.getInstance(context)
        val selectedPlayMode = prefs.selectedPlayMode
        val selectedSubMode = prefs.selectedSubMode
        // The custom mode name is set only in the custom play mode; otherwise it is empty.
        val customModeName = if (selectedPlayMode == PlayMode.CUSTOM) prefs.selectedCustomMode else ""
        val gameName = gameState.gameName.value
        val gameMode = gameState.gameMode.value
        val playerCount = gameState.playerCount.value
        val deckCount = gameState.deckCount.value
        val displayName = selectedPlayMode.displayName
        val areas = directionConfigProcessor.recognitionAreas(snapshot)
        val key = LuaInputSnapshotKey(
            gameName, gameMode, playerCount, deckCount, displayName,
            selectedSubMode, customModeName, true, width, height, areas
        )

        // Reuse the cached snapshot while its key is unchanged
        val cached = luaInputStaticSnapshot?.takeIf { it.key == key }
        if (cached != null) {
            val gongCount = directionConfigProcessor.getOcrAreas(OcrSceneType.GONG).size
            val liangPaiCount = directionConfigProcessor.getOcrAreas(OcrSceneType.LIANG_PAI).size
            if (cached.ocrAreasGong.isEmpty() && gongCount > 0 ||
                cached.ocrAreasLiangPai.isEmpty() && liangPaiCount > 0
            ) {
                logLuaOcrSnapshotDiag(
                    "reuse_stale_snapshot", key, cached.ocrAreasGong.size,
                    cached.ocrAreasLiangPai.size, gongCount, liangPaiCount
                )
            }
            return cached
        }

        // Area names become snake_case keys, and each rectangle becomes x, y, w and h as doubles.
        val luaAreas = key.areas.entries.associateBy(
            { toLuaAreaKey(it.key) },
            {
                mapOf(
                    "x" to it.value.x.toDouble(),
                    "y" to it.value.y.toDouble(),
                    "w" to it.value.width.toDouble(),
                    "h" to it.value.height.toDouble()
                )
            }
        )
        val gongRegions = directionConfigProcessor.getOcrAreas(OcrSceneType.GONG)
            .map { LuaOcrRegionAdapter.INSTANCE.toLuaRegionMap(it) }
        val liangPaiRegions = directionConfigProcessor.getOcrAreas(OcrSceneType.LIANG_PAI)
            .map { LuaOcrRegionAdapter.INSTANCE.toLuaRegionMap(it) }
        val created = LuaInputStaticSnapshot(
            key,
            luaAreas,
            gongRegions,
            liangPaiRegions,
            key.gameName,
            key.gameMode,
            key.playerCount,
            key.deckCount,
            key.playMode,
            key.subMode,
            key.customModeName,
            key.showPlayedCardRecord,
            true,
            buildLuaCardConfig(key.gameMode, key.deckCount),
            mapOf("width" to width.toDouble(), "height" to height.toDouble())
        )
        luaInputStaticSnapshot = created
        logLuaOcrSnapshotDiag(
            "create_snapshot", key, gongRegions.size, liangPaiRegions.size,
            gongRegions.size, liangPaiRegions.size
        )
        return created
    }

    /**
     * 检测是否是干瞪眼游戏模式的补派场景
     * 当玩家手牌数量比上次检测多了1张牌时，认为系统自动补派了1张牌
     * @param currentHand 当前手牌
     * @return 如果检测到补派并已处理，返回true；否则返回false
     */
    private fun handleGanDengYanBuPaiIfNeeded(currentHand: List<PokerCardLabel>): Boolean {
        // Applies only in the "干瞪眼" mode, with a known last hand and exactly one more card now.
        // Each current card consumes one matching card from a copy of the last hand; the card that
        // finds no match is the extra one, and a second unmatched card abandons the step. Example:
        // last [3, 5, 7] and current [3, 5, 5, 7] leave 5 as the extra card.
        if (gameState.gameMode.value == "干瞪眼" && lastDealerHand.isNotEmpty() &&
            currentHand.size == lastDealerHand.size + 1
        ) {
            AppLogger.logger.info("【干瞪眼】检测到手牌增加一张，疑似补牌。上手牌: ${formatCards(lastDealerHand)}, 当前手牌: ${formatCards(currentHand)}")
                
            // 找出新增的牌
            val tempLastHand = lastDealerHand.toMutableList()
            var addedCard: PokerCardLabel? = null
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
                // The display name is added to the existing init hand, and the list is sorted as
                // strings.
                currentInitHands.add(addedCard.displayName)
                // 排序初始手牌
                currentInitHands.sort()
                gameState.updatePlayerInitHands(currentInitHands)

                // 更新 lastDealerHand 为当前手牌，因为补完牌后，当前手牌就是新的"上一个"状态
                lastDealerHand = currentHand
                // 重置其他可能受影响的计数器
                resetConsistentCount = 0
                // Pending reset and cache states are cleared so the grown hand is not later read
                // as a new round or a hand change.
                resetPendingHand = emptyList()
                changeDealerHandConsistentCount = 0 // 补牌后重置
                dealerHandCache = emptyList() // 补牌后重置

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
        if (cards.isEmpty()) {
            return false
        }
        return cards.all { it == PokerCardLabel.FOUR }
    }

    /**
     * Detail collection follows whether the diagnostic coordinator is enabled.
     */
    private fun isLuaDiagnosticDetailEnabled(): Boolean {
        return LuaDiagnosticDetailPolicy.INSTANCE.isDetailEnabled(
            false,
            diagnosticCollector.coordinator.isDiagnosticEnabled()
        )
    }

    private fun <T> isSubsetOf(subset: Set<T>, superset: Set<T>): Boolean {
        return subset.all { superset.contains(it) }
    }

    private fun logCards(prefix: String, cards: List<PokerCardLabel>, originalCards: List<PokerCardLabel>? = null) {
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
        // In a "掼蛋" mode with no tribute OCR areas in the snapshot, the line is logged as a
        // warning instead of info.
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
        // Clears any expected hand count so a count from an earlier configuration is never sent to
        // Lua.
        expectedHandCount = null
        // 配置变化响应
        controllerScope.launch {
            // Emits when any of name, mode, player count or deck count changes. collectLatest
            // cancels a running handleConfigChange when a newer configuration arrives, so only the
            // latest refresh completes.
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
            // The Ref is shared with ConfigChangeCollector so it can hold the last seen key across
            // emissions of the three-value flow.
            val lastConfigKey = Ref.ObjectRef<String?>()
            combine(
                gameState.gameName,
                gameState.gameMode,
                gameState.playerCount
            ) { gameName, gameMode, playerCount ->
                Triple(gameName, gameMode, playerCount)
            }.collect(ConfigChangeCollector(lastConfigKey, this@PokerGameController))
        }
    }

    /**
     * 执行黑屏检测逻辑
     * 使用捕获帧检测的游戏不在此处检测
     */
    private fun performBlackScreenDetectionIfNeeded(bitmap: Bitmap?, scene: String) {
        // Games that detect black screens from capture frames are skipped here, as are missing or
        // recycled bitmaps.
        if (BlackScreenCheckPolicy.INSTANCE.usesCaptureFrames(gameState.gameName.value)) {
            return
        }
        if (bitmap == null || bitmap.isRecycled) return
        try {
            // After every sample the state is set to the policy's next value, and only transitions
            // are logged at info.
            val currentBlocked = blackScreenDetector.isMostlyBlack(bitmap)
            val nextBlocked = BlackScreenCheckPolicy.INSTANCE.nextBlockedStateAfterCheck(currentBlocked)
            val state = PokerGameState.getInstance()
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
        // The input is lower-cased first, so "Dealer" and "dealer" both match, and "我" also maps
        // to DEALER. Unknown names give null, and the caller then skips the seat-specific step.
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
     * Maps a seat to its live status object from the controller fields.
     */
    private fun getPlayStatus(playerPosition: PlayerPosition): PlayerPlayStatus = when (playerPosition) {
        PlayerPosition.DEALER -> dealerPlayStatus
        PlayerPosition.PREVIOUS -> previousPlayStatus
        PlayerPosition.NEXT -> nextPlayStatus
        PlayerPosition.OPPOSITE -> oppositePlayStatus
        PlayerPosition.LEFT1 -> left1PlayStatus
        PlayerPosition.LEFT2 -> left2PlayStatus
        PlayerPosition.RIGHT1 -> right1PlayStatus
        PlayerPosition.RIGHT2 -> right2PlayStatus
    }

    /**
     * Runs the dealer hand state machine for one frame. The hand is parsed and sorted by display
     * name, animation frames are skipped, old queued daDaA cards expire, and a "干瞪眼" extra card is
     * absorbed. Otherwise the hand is compared with the baseline, and each outcome needs
     * CONSISTENT_COUNT_THRESHOLD matching frames in a row. Example with threshold 3: a new hand H
     * sets the cache with count 1, the next two H frames raise it to 3, and H is committed.
     */
    private fun processDealerHand(handCards: List<String>) {
        if (handCards.isEmpty()) return

        // Labels that fail to parse are dropped, and sorting by display name gives equal lists for
        // the same hand in any order.
        val cardLabels = handCards.mapNotNull { PokerCardLabel.fromFullName(it) }
        val sortedHandCards = cardLabels.sortedBy { it.displayName }

        // Only a fully parsed hand can be suppressed as an animation, so a partly unreadable hand
        // is still processed.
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
            // "干瞪眼" compares with the last committed hand and knows only reset or normal play.
            if (shouldReenter) HandCompareResult.SHOULD_RESET else HandCompareResult.NORMAL_PLAY
        } else {
            // 其他模式：使用 shouldReenterDealStateV2 与初始手牌比较
            val initHands = gameState.playerInitHands.value.mapNotNull { PokerCardLabel.fromFullName(it) }
            // Other modes compare with the init hand from gameState, not with lastDealerHand.
            shouldReenterDealStateV2(sortedHandCards, initHands)
        }

        when (compareResult) {
            HandCompareResult.NORMAL_PLAY -> {
                // A hand equal to the committed one cancels every pending change.
                if (sortedHandCards == lastDealerHand) {
                    resetConsistentCount = 0
                    resetPendingHand = emptyList()
                    changeDealerHandConsistentCount = 0
                    dealerHandCache = (emptyList())
                } else {
                    // 手牌减少：清除重置待定状态，处理手牌更新
                    resetConsistentCount = 0
                    resetPendingHand = emptyList()
                    // This uses the same cache as the SHOULD_UPDATE_INIT branch, but a change
                    // confirmed here only moves lastDealerHand.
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
                    // A reset needs the same new hand in consecutive SHOULD_RESET frames; any
                    // other outcome clears resetPendingHand, so the count starts over.
                    resetConsistentCount++
                    RecordingTelemetry.logSignal(
                        LogEvent.RESET_CONFIRMATION,
                        "【重置确认】连续次数: $resetConsistentCount/$CONSISTENT_COUNT_THRESHOLD",
                        "PokerGameController",
                        4,
                        1,
                        mapOf(
                            "reset_consistent_count" to resetConsistentCount,
                            "reset_threshold" to CONSISTENT_COUNT_THRESHOLD
                        )
                    )
                    if (resetConsistentCount >= CONSISTENT_COUNT_THRESHOLD) {
                        logCards("手牌变化", sortedHandCards, lastDealerHand)
                        // The guard is given the old init hand and the new hand before the played
                        // cards are cleared and the init hand is replaced.
                        bottomCardAnimationGuard.onHandReset(
                            gameState.playerInitHands.value.mapNotNull { PokerCardLabel.fromFullName(it) },
                            sortedHandCards
                        )
                        lastDealerHand = sortedHandCards // 更新最新的庄家手牌
                        // Every seat status, the pending daDaA cards and the opening-ace filter
                        // are cleared before the new init hand is written.
                        resetPlayedCards()
                        gameState.resetDaDaADanziState()
                        gameState.updatePlayerInitHands(sortedHandCards.map { it.displayName })
                        resetConsistentCount = 0
                        resetPendingHand = emptyList()
                        AppLogger.instance.info("【重置】庄家手牌: [${formatCards(sortedHandCards)}]")

                        // 构建新牌局埋点属性，失败时为 null
                        var eventProperties: MutableMap<String, Any?>? = null
                        // The analytics properties are best effort. A failure while building them
                        // leaves them null and skips the event, a failure while serializing the
                        // card table only drops cardConfig, and the notifier runs in every case
                        // with the properties or an empty map.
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
                            val customModeName = if (selectedPlayMode == PlayMode.CUSTOM) {
                                preferences.getSelectedCustomMode()
                            } else {
                                ""
                            }
                            if (customModeName.isNotEmpty()) {
                                properties["customModeName"] = customModeName
                            }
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
                                Analytics.track("Game_NewGame_Detected", eventProperties)
                            } catch (e: Exception) {
                                AppLogger.instance.error(e, "【成功记牌】上报 NEW_GAME_DETECTED 失败")
                            }
                        } else {
                            AppLogger.instance.warn("【成功记牌】跳过 NEW_GAME_DETECTED 埋点，属性构建失败")
                        }
                        successfulRecordingLifecycleNotifier.onNewGameDetected(
                            "Kotlin",
                            eventProperties ?: emptyMap(),
                            System.currentTimeMillis()
                        )
                    }
                } else {
                    // A different reset candidate starts again at a count of 1.
                    resetConsistentCount = 1
                    resetPendingHand = sortedHandCards
                    AppLogger.instance.info("【重置检测】发现新手牌: [${formatCards(sortedHandCards)}], 当前手牌: [${formatCards(lastDealerHand)}]")
                }
            }
            // An init-hand update uses the same cache and counter as normal play. Once confirmed,
            // it moves lastDealerHand, replaces the init hand and checks any queued daDaA cards.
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
                        
                        // The queued cards are recorded only if the hand holds at least as many of
                        // each, and the queue is cleared either way. Example: queued [7, 7, 7]
                        // with two 7s in hand fails and is dropped.
                        if (gameState.isDaDaAMode && pendingDanziCardsForDealer.isNotEmpty()) {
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
                    // A different hand replaces the cache and starts the count at 1.
                    dealerHandCache = sortedHandCards
                    changeDealerHandConsistentCount = 1
                }
            }
        }
    }

    /**
     * Tracks the opposite seat's show cards. The first non-empty set is accepted at once. After
     * that, calculateHandCompareResult, with threshold 3 for several decks or 2 for one, chooses
     * between a new set, an incremental update, or nothing. Unlike the dealer hand, there is no
     * debounce.
     */
    private fun processOppositeInitShowCards(showCards: List<String>) {
        if (showCards.isEmpty()) return

        val sortedShowCards = showCards.mapNotNull { PokerCardLabel.fromFullName(it) }.sortedBy { it.displayName }

        // 本局首次出现对家明牌：直接设置
        if (gameState.oppositeInitShowCards.value.isEmpty()) {
            AppLogger.instance.info("【对家初始明牌首次设置】: [${formatCards(sortedShowCards)}]")
            lastOppositeInitShowCards = sortedShowCards
            gameState.updateOppositeInitShowCards(sortedShowCards.map { it.displayName })
            directionConfigProcessor.resetShowCardMinArea()
            return
        }

        val currentShowCards = gameState.oppositeInitShowCards.value.mapNotNull { PokerCardLabel.fromFullName(it) }
        // Example with one deck: stored [A, K] and seen [A, K, Q] give one extra card below 2 with
        // nothing missing, so the set is updated; seen [3, 4] gives two extras and a reset.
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

    /**
     * A new standard strategy instance is made for each frame that reaches this step.
     */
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
        // Arguments are positional: the image width and height land where executeLuaEngine passes
        // its roundNumber and frameNumber values, and the success flag is false.
        val diagnosticPayload = LuaDiagnosticPayloadBuilder.INSTANCE.build(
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
            emptyMap<String, Any?>(),
            emptyMap<String, Any?>(),
            emptyMap<String, Any?>(),
            emptyList<String>(),
            emptyMap<String, Any?>(),
            emptyList<String>(),
            emptyList<String>(),
            emptyList<String>(),
            false
        )
        // Recorded through the collector directly, while the success path goes through the
        // coordinator.
        diagnosticCollector.record("lua_completed", diagnosticPayload)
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
        // Reads the single entry resultLabels[playerIndex]. Each expected label needs at least as
        // many recognitions at or above the threshold as it occurs in the root. Example: root [K,
        // K] at threshold 0.9 with recognitions K 0.95 and K 0.85 has one confident K against two
        // needed, so the result is false.
        if (playerIndex < 0 || playerIndex >= resultLabels.size) return false
        val frames = resultLabels[playerIndex]
        val expectedCounts = expectedRootCards.groupingBy { it }.eachCount()

        val actualHighCounts = mutableMapOf<PokerCardLabel, Int>()
        for (f in frames) {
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
        // Fewer than two frames, or lists of different length, pass without any check.
        if (candidatePrefix.size != resultAreas.size || candidatePrefix.size < 2) return true

        // 找出所有 labels 是 allLabels 子集的序列帧索引
        val validIndices = mutableListOf<Int>()
        for (i in candidatePrefix.indices) {
            val labels = candidatePrefix[i]
            if (BottomCardAnimationGuardKt.isMultisetSubset(labels, allLabels)) {
                validIndices.add(i)
            }
        }

        // Only pairs of qualifying frames that are neighbours in the sequence are checked.
        // Example: qualifying indices [1, 2, 4] check only 1 against 2.
        if (validIndices.size < 2) return true

        // 对连续的 validIndices 检查 IoU
        for (i in 0 until validIndices.size - 1) {
            val idxA = validIndices[i]
            val idxB = validIndices[i + 1]

            // 只检查相邻的两帧
            if (idxB == idxA + 1) {
                val stable = IoUUtils.INSTANCE.framesPassIoUCheck(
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
        // Reads the current game name, mode and player count and has the processor load the
        // matching areas; deck count plays no part here.
        val gameName = gameState.gameName.value
        val gameMode = gameState.gameMode.value
        val playerCount = gameState.playerCount.value

        directionConfigProcessor.updateCurrentAreas(gameName, gameMode, playerCount)

        AppLogger.log.info("🎮 [DirectionConfig] 方向配置已设置: 游戏[$gameName], 模式[$gameMode], 玩家数[$playerCount]")
    }

    /**
     * 游戏名/模式/人数/牌副变化后：按新模式切换规则策略，并按新配置重新获取预期手牌数
     */
    private suspend fun handleConfigChange() {
        // Runs on every distinct config emission from observeConfigChanges. The strategy is set
        // first, then the expected hand count is refreshed for the new context.
        setupStrategy()
        refreshExpectedHandCount(
            this,
            ModelCenterGameContext(
                gameState.gameName.value,
                gameState.gameMode.value,
                gameState.playerCount.value,
                gameState.deckCount.value
            )
        )
    }

    /**
     * 根据游戏模式切换对应的规则策略
     */
    private fun setupStrategy() {
        // "掼蛋" is checked first, so a mode containing it gets GuandanRuleStrategy; every other
        // mode gets StandardRuleStrategy.
        val gameMode = gameState.gameMode.value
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
        // Example: last [3, 5, 7] and current [3, 5, 7, 9, J] have two extra cards, which is a
        // reset; current [3, 5, 7, 9] has one and is not.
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
            // Example outside daDaA mode with one deck, so threshold 3: baseline [3, 5] and
            // current [3, 5, 7, 8, 9] give three extras and a reset. In daDaA mode, extras
            // explained by the queue do not count: baseline [3, 5], current [3, 5, 7, 7, 7] and
            // queue [7, 7, 7] leave no unexplained extras and give an init update.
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
        if (gameState.isDaDaAMode && pendingDanziCardsForDealer.isNotEmpty()) {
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
                    // Only as many extras as are queued for that card count as explained. Example:
                    // three extra 7s with two queued leave one unexplained.
                    val availableExtra = min(extra, pendingCount)
                    // 不能由蛋子牌解释的多出张数
                    linearMismatchCount += (extra - availableExtra)
                }
            }
            
            // 多出的牌全部是预期蛋子牌：更新初始手牌
            if (linearMismatchCount == 0 && totalExtraCards > 0) {
                // All extras are queued cards, so the hand grew by the expected take.
                AppLogger.log.info("【手牌比较】打大A蛋子规则：手牌增加${totalExtraCards}张（均为预期蛋子牌），更新初始手牌")
                return HandCompareResult.SHOULD_UPDATE_INIT
            }
            
            // 没有多出的牌：正常打牌
            if (linearMismatchCount == 0) {
                return HandCompareResult.NORMAL_PLAY
            }

            // Unexplained extras reaching the threshold, 4 with several decks or 3 with one, mean
            // a new round.
            if (linearMismatchCount >= minOddCardCount) {
                AppLogger.log.info("【手牌比较】发现额外牌数量: $linearMismatchCount，超过阈值$minOddCardCount，需要重置")
                return HandCompareResult.SHOULD_RESET
            }

            // 上一手牌中有牌在当前手牌中减少：互有交集，不处理
            for ((cardType, lastCount) in canonicalDisplay) {
                // A card whose count dropped shows that cards were also played, so the small
                // unexplained extra is ignored.
                if ((resultLabels[cardType] ?: 0) < lastCount) {
                    AppLogger.log.debug("【手牌比较】互有交集，额外牌数 $linearMismatchCount 未超阈值，不处理")
                    return HandCompareResult.NORMAL_PLAY
                }
            }
            AppLogger.log.info("【手牌比较】当前手牌多出 $linearMismatchCount 张牌（未超阈值），可能是发牌中或遮挡消失，更新初始手牌")
            return HandCompareResult.SHOULD_UPDATE_INIT
        }
        // Without queued daDaA cards, the general comparison runs with the same threshold.
        return calculateHandCompareResult(initialLabels, lastHandLabels, minOddCardCount)
    }

    /**
     * 驼峰命名转换为 Lua 下划线格式
     * "dealerPlayArea" → "dealer_play_area"
     */
    private fun toLuaAreaKey(name: String): String {
        val sb = StringBuilder()
        // Every upper-case letter after the first character gets an underscore in front. For
        // example, "ABc" gives "a_bc", and a name already in lower case is unchanged.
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

    /** Lua 表转 Map（键统一为字符串）；不是 Map 时返回 null */
    private fun asMap(value: Any?): Map<String, Any?>? = (value as? Map<*, *>)?.mapKeys { it.key.toString() }

    /**
     * Returns null when the value is not a list.
     */
    private fun asList(value: Any?): List<Any?>? = value as? List<*>

    /** Lua 牌名（原始标签或显示名）转显示名；无法识别时原样返回 */
    private fun toDisplayName(name: String): String = PokerCardLabel.fromFullName(name)?.displayName ?: name

    /**
     * Returns null when the name does not parse.
     */
    private fun String.toPokerCardLabel(): PokerCardLabel? = PokerCardLabel.fromFullName(this)

    /**
     * 将 Map 的 key 转换为字符串；不是 Map 时返回空 Map
     */
    @Suppress("UNCHECKED_CAST")
    private fun toStringKeyMap(value: Any?): Map<String, Any?> {
        // Keys are converted with toString, and keys that give equal strings collapse into one
        // entry.
        val map = value as? Map<*, *> ?: return emptyMap()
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
        // nodeIndices keep the ascending order in which buildCandidateTrees added them, so
        // neighbours in the list are compared and only those one index apart are checked.
        val indices = tree.nodeIndices.toList()
        if (indices.size <= 1) return true

        val length = indices.size - 1
        for (i in 0 until length) {
            val idxA = indices[i]
            val idxB = indices[i + 1]

            if (idxB != idxA + 1) {
                continue
            }
            val stable = IoUUtils.INSTANCE.framesPassIoUCheck(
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
        // On the Lua path this mapping only refreshes lastProcessedAreaResults; on failure the
        // error is logged and the previous value stays.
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
        // Rebuilds the per-seat display of history plus live candidates after every Kotlin-path
        // frame. The dealer is always included, and the other seats depend on player count, with 4
        // and any unlisted count both using the previous, next and opposite seats. The
        // LinkedHashMap keeps seat insertion order, and seats with nothing to show are left out.
        val map = LinkedHashMap<PlayerPosition, List<List<String>>>()
        val playerCount = gameState.playerCount.value
        processPlayerConfig(map, dealerPlayStatus, PlayerPosition.DEALER)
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
        // The whole map replaces the played cards state, so a seat missing from the map shows
        // nothing.
        gameState.updatePlayedCards(map)
        AppLogger.log.debug("🎮 [GameConfig] 游戏配置已更新")
    }

    /**
     * 清理 Lua 本地状态（动态区域展示状态、runtime_supported、Lua VM）
     */
    fun clearLuaState() {
        // Clears the dynamic show-card round and support flag, the persisted Lua state, the cached
        // static input and the last applied payload. It then destroys the VM under its lock and
        // zeroes failureCount, which ends the disabled state that processRecognitionResults checks
        // at 10 failures.
        directionConfigProcessor.dynamicShowCards.resetRound()
        directionConfigProcessor.dynamicShowCards.setRuntimeSupported(false)
        luaPersistedState = null
        luaInputStaticSnapshot = null
        lastAppliedLuaDisplayPayload = null
        val vm = WhiteboardCardConfig.getInstance().vm
        synchronized(vm.lock) {
            vm.destroyVm("controller_clear_lua_state")
            vm.failureCount = 0
        }
    }

    /**
     * Joins display names with single spaces; an empty list gives an empty string.
     */
    fun formatCards(cards: List<PokerCardLabel>): String {
        return cards.joinToString(" ") { it.displayName }
    }

    override fun cleanup() {
        // The owned scope is cancelled only when no session is bound, and a session's scope is
        // left to its owner; after a cancel, reinitialize can build a new owned scope. An
        // exception in any step is logged and the remaining steps are skipped.
        expectedHandCount = null
        try {
            clearLuaState()
            ocrProcessor.release()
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
        // Example: a full window [yes, no, yes, no, yes, no] has three frames with a hand and
        // passes; any window with fewer than six entries fails.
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
        // Marks the session as unbound and clears Lua and OCR state, but leaves controllerScope
        // pointing at the session's scope without cancelling it.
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
        // The guard is reset first. An owned scope that is still active is cancelled so its
        // observers stop, the session scope is adopted, and strategy, areas and observers are set
        // up again inside it. OCR is initialized only if it is not already. Errors are logged, and
        // the session stays bound.
        bottomCardAnimationGuard.reset()
        try {
            // 未绑定会话时先取消控制器自有的作用域
            if (!sessionBound && controllerScope.isActive) {
                controllerScope.cancel()
            }
        } catch (e: Exception) {
        }
        controllerScope = sessionScope
        sessionBound = true
        try {
            setupStrategy()
            setupDirectionConfig()
            observeConfigChanges()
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
        // Does nothing while the current scope is active. After cleanup has cancelled the owned
        // scope, it builds a fresh owned scope and repeats the init steps; sessionBound is not
        // changed.
        if (controllerScope.isActive) {
            AppLogger.logger.debug("🎮 [PokerGameController] 协程作用域仍然活跃，跳过重新初始化")
            return
        }
        try {
            controllerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            setupStrategy()
            setupDirectionConfig()
            observeConfigChanges()
            controllerScope.launch(Dispatchers.IO) {
                ocrProcessor.initSync()
            }
            AppLogger.logger.info("🎮 [PokerGameController] 控制器已重新初始化（新协程作用域）")
        } catch (e: Exception) {
            AppLogger.logger.error(e, "🎮 [PokerGameController] 重新初始化失败")
        }
    }

    override fun resetGame() {
        // Resets the guard, the Lua state, the seat statuses and every dealer and opposite hand
        // tracker, then the shared game state. Liang-pai flags, the presence window and
        // globalFrameCounter are left as they are.
        bottomCardAnimationGuard.reset()
        clearLuaState()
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
        // Clears only the init hand and opposite show card state in gameState; the controller's
        // own hand trackers are unchanged.
        gameState.updatePlayerInitHands(emptyList())
        gameState.updateOppositeInitShowCards(emptyList())
        AppLogger.logger.debug("🎮 [PokerGameController] 手牌相关状态已重置")
    }

    /**
     * 重置局内出牌状态（各方向出牌状态、已出牌记录、待定单张与开局 A 计数）
     * 注：不清空手牌识别结果（需要的话请调用 resetHandCardStatus）
     */
    fun resetPlayedCards() {
        // New status objects replace the old ones, and the displayed played cards are emptied at
        // once, before the next updateGameConfig.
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
        /**
         * Number of recognitions in the tree, used by the acceptance checks.
         */
        val nodeCount: Int get() = nodeIndices.size
    }

    companion object {
        private const val CONSECUTIVE_THRESHOLD_FOR_STABLE = 3

        private const val MEMBER_COUNT_THRESHOLD_FOR_STABLE = 3

        @Volatile
        private var INSTANCE: PokerGameController? = null

        fun getInstance(context: Context): PokerGameController {
            return INSTANCE ?: synchronized(this) {
                // The application context is stored so the controller does not hold a
                // shorter-lived context.
                INSTANCE ?: PokerGameController(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }

        /**
         * Throws IllegalStateException when getInstance(context) has not run yet.
         */
        fun getInstance(): PokerGameController {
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
            // Works on a copy of the history, so the status itself is not modified. Each candidate
            // is compared with the last entry of the growing list, including candidates just
            // added. Example: history [[A]] with candidates [[A], [K]]: [A] is skipped unless its
            // colour differs from the last finalized single, and [K] is added, giving [[A], [K]].
            val playedCardsList = status.playedHistory.toMutableList()

            if (status.currentTreeCandidates.isNotEmpty()) {
                status.currentTreeCandidates.forEachIndexed { index, candidateCards ->
                    var shouldWriteHistory =
                        playedCardsList.isEmpty() || playedCardsList.last() != candidateCards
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

            // A seat with no history and no candidates is not put in the map.
            if (configList.isNotEmpty()) {
                playerMap[position] = configList
            }
        }
    }

}

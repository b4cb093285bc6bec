/*
 * Feeds captured frames into packed card recognition, one frame at a time. processFrame wraps each
 * bitmap in a MetadataState stamped with an id, the current token and the show-cards generation.
 * The running flag decides whether the frame goes straight to the single worker or waits in the
 * pending slot, where only the newest waiting frame survives. The installed frameRecognizer asks
 * preprocessConfig for the Lua plan, finds and packs active regions natively, picks a route and
 * hands the input to the lazily built recognition. isCurrent is checked before a frame runs and
 * again while it is recognised, and every retained frame is closed through releaseFrame.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.velvitix.pokerrecorder.runtime.preprocess.HandColorBootstrapEngine
import com.velvitix.pokerrecorder.runtime.preprocess.LocalActivatedColorRuleStore
import com.velvitix.pokerrecorder.runtime.preprocess.NativeActiveRegionSession
import com.velvitix.pokerrecorder.runtime.preprocess.NativePreprocessConfig
import com.velvitix.pokerrecorder.runtime.preprocess.PackedRegionPlanner
import com.velvitix.pokerrecorder.runtime.preprocess.PackingConfig
import com.velvitix.pokerrecorder.runtime.preprocess.PackingDecision
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessGameContext
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessLuaDecision
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessNativeParams
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessLuaExecutor
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessLuaScriptLoader
import com.velvitix.pokerrecorder.runtime.preprocess.SpecialAreaObservationAck
import com.velvitix.pokerrecorder.runtime.preprocess.SpecialAreaPreprocessor
import com.velvitix.pokerrecorder.service.DirectionConfigProcessor
import com.velvitix.pokerrecorder.service.ModelCenterManager
import com.velvitix.pokerrecorder.service.PokerGameState
import com.velvitix.pokerrecorder.service.PokerImageProcessor
import com.velvitix.pokerrecorder.service.RecognitionObservationMetadata
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * App-wide entry of captured frames into packed recognition. Frames are processed one at a time
 * on a single worker: while one runs, the newest waiting frame is kept in [pending] and older
 * waiting frames are released unprocessed.
 */
class PackedRecognitionPipeline private constructor(context: Context) {
    /**
     * Only the application context is kept, because the instance is held in a static field for the
     * life of the process.
     */
    private val appContext = context.applicationContext

    @JvmField val diagnostics: DiagnosticCollector = DiagnosticCollector.forContext(appContext)
    @JvmField val eventLogger = EventLog(diagnostics)
    @JvmField val running = AtomicBoolean(false)
    /**
     * Holds at most one frame; a newer arrival replaces and releases the older one.
     */
    @JvmField val pending = PendingSlot()
    /** A frame captured under an older token is dropped. */
    @JvmField val currentToken = AtomicLong(0L)
    @JvmField val trackRegistry = TrackRegistry()
    /**
     * Both specialAreaPreprocessor and frameRecognizer read this one lazy value, so they share a
     * single native session.
     */
    @JvmField val nativeSession: Lazy<NativeActiveRegionSession> = lazy { NativeActiveRegionSession() }
    @JvmField val directionConfigProcessor: Lazy<DirectionConfigProcessor> =
        lazy { DirectionConfigProcessor.getInstance(appContext) }
    @JvmField val specialAreaPreprocessor: Lazy<SpecialAreaPreprocessor> =
        lazy { SpecialAreaPreprocessor(nativeSession = nativeSession.value) }
    @JvmField val colorRuleStoreHolder: Lazy<LocalActivatedColorRuleStore> =
        lazy { LocalActivatedColorRuleStore(appContext) }

    private val preprocessExecutor by lazy { PreprocessLuaExecutor() }
    /**
     * The loader is built on the same executor that preprocessConfig later calls execute on, so
     * the script it loads is the one that runs.
     */
    private val scriptLoader by lazy { PreprocessLuaScriptLoader(appContext, preprocessExecutor) }
    private val bootstrapEngine by lazy {
        // A rule is marked activated in the local store only when a game context is given; with a
        // null context the callback does nothing.
        HandColorBootstrapEngine { gameContext, ruleId ->
            if (gameContext != null) colorRuleStoreHolder.value.markActivated(gameContext, ruleId)
        }
    }
    /** The native parameters the preprocess Lua last gave; their card-suit settings reach the recognition. */
    @Volatile
    private var nativeParams = PreprocessNativeParams()
    /**
     * A single thread means two frames never run recognition at the same time.
     */
    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "packed-recognition") }
    /**
     * Starts at 0 and is incremented before use, so the first frame gets id 1.
     */
    private val frameIds = AtomicLong(0L)

    /** Runs one frame through recognition; installed by the recognition runtime. */
    @Volatile
    var frameRecognizer: ((MetadataState) -> Unit)? = null

    /** Route inference of a frame, mapped back to the source frame, enriched and reported. */
    @Suppress("UNCHECKED_CAST")
    private val recognition by lazy {
        // Built on the first dispatch. The application object must implement RecognitionRuntime,
        // otherwise that first frame throws ClassCastException. configProvider reads nativeParams
        // on each call, so it sees the values from the most recent preprocessConfig.
        OverlayRecognitionPipeline(
            host = appContext as RecognitionRuntime,
            contextSource = appContext,
            tileMapper = TileMapper,
            configProvider = { nativeParams.cardSuitRecognition },
            debugEnabledProvider = { diagnostics.coordinator.isDiagnosticEnabled() },
            metricsReporter = { route, cardCount, width, height ->
                eventLogger.log("recognition_reported", mapOf("route" to route, "cardCount" to cardCount, "width" to width, "height" to height))
            },
            errorReporter = { reason, message -> AppLogger.warn("[PackedPipeline] frame dropped: ${reason.name} $message") },
            resultSink = { frame -> emitRoutePipelineFrame(frame) },
            eventSink = ProbeEventHandler(this, 3) as (Map<*, *>) -> Unit,
            inferenceCall = { sample ->
                ReceiverCallback(1, this, PackedRecognitionPipeline::class.java, "sampleModelInput", "", 0, 6).invoke(sample) as Map<*, *>?
            },
            emptyExtrasProvider = { emptyMap() },
            cardSink = ProbeEventHandler(this, 4) as (SpecialAreaObservationAck) -> Unit,
            ackSink = ProbeEventHandler(this, 0) as (Set<String>) -> Unit,
            regionFilter = HandColorBootstrapLambda(this, 0) as
                (RouteFrameDiagnosticContext, List<PokerImageProcessor.RecognizedCard>) -> List<PokerImageProcessor.RecognizedCard>,
        )
    }

    /**
     * frameRecognizer is a public var, so the recognizer installed here can be replaced later.
     */
    init {
        // Active regions are found natively and packed onto a 320 canvas, or a 640 one when they
        // do not fit; a frame that fits neither goes whole to the full-fallback route.
        frameRecognizer = { state ->
            val startedAt = System.currentTimeMillis()
            val bitmap = state.bitmap
            val width = bitmap.width
            val height = bitmap.height
            val session = nativeSession.value
            val (decision, config) = preprocessConfig()
            val preprocess = session.update(bitmap, state.frameId, state.frameId, config)
            val regions = preprocess.regions
            fun packing(size: Int) = if (decision == null) PackingConfig(size)
                else PackingConfig(size, maxScale = decision.maxRoiUpscale, overlaySplit = decision.overlaySplit)
            var plan = PackedRegionPlanner(packing(decision?.targetSize ?: 320)).plan(regions, width, height)
            if (plan.decision == PackingDecision.UPGRADE_TO_640) {
                // The second plan keeps the Lua decision's maxScale and overlaySplit and changes
                // only the canvas. For example, with no decision the 320 plan may answer
                // UPGRADE_TO_640, and the same regions are then planned again on 640.
                plan = PackedRegionPlanner(packing(640)).plan(regions, width, height)
            }
            val packed = plan.decision == PackingDecision.PACKED
            val route = when {
                // A frame that is not packed goes to FULL_FALLBACK, and that includes a frame with
                // no regions.
                !packed -> RouteKey.FULL_FALLBACK
                plan.manifest.canvasSize == 640 -> RouteKey.PACKED_640
                else -> RouteKey.PACKED_320
            }
            val planType = when {
                // An empty region list is checked first, so the plan type is PLAN_NO_ACTIVE even
                // though the route says FULL_FALLBACK.
                regions.isEmpty() -> PreprocessLuaExecutor.PLAN_NO_ACTIVE
                packed -> PreprocessLuaExecutor.PLAN_PACKED
                else -> PreprocessLuaExecutor.PLAN_FULL_FRAME
            }
            val frame = RouteFrameDiagnosticContext(
                state.frameId, state.timestampMs, width, height, startedAt, state.updatedAt, startedAt,
                null, null, null, null, mapOf("regionCount" to regions.size), null, null, emptyMap<String, Any?>(),
                emptyMap<String, Any?>(), emptyList<Any?>(), emptyList<Any?>(), null, preprocess.eagleSuppressedPixelKeys.toSet(),
                emptyMap<String, Any?>(), null, mapOf("decision" to plan.decision.name), planType, route,
                if (packed || regions.isEmpty()) null else "packing_plan_unavailable",
            )
            val input = when {
                // When there are no regions, nothing is composed and the input carries only the
                // frame size.
                regions.isEmpty() -> UnsupportedFrameInput(width, height)
                // The packed canvas is built natively from the plan's manifest out of the original
                // bitmap.
                packed -> PackedFramePayloadHolder(
                    route, session.composePacked(bitmap, plan.manifest), width, height, emptyMap(), regions, bitmap, true, 0.0,
                )
                else -> FullFramePayloadHolder(
                    bitmap, width, height, emptyList(), emptyMap(), regions.map { it.trackId ?: it.regionId }.toSet(), regions, false,
                )
            }
            recognition.dispatch(
                input,
                bitmap,
                { isCurrent(state) },
                frame,
                { cards, cardWidth, cardHeight -> session.acknowledgeRecognition(state.frameId, cards, cardWidth, cardHeight) },
                MetadataUpdater(state),
            )
        }
    }

    fun preprocessScript(): PreprocessLuaScriptLoader = scriptLoader

    /**
     * Loads the current selection's preprocess Lua (its artifact, else the bundled script) and asks it about the
     * current game: main gives the plan's thresholds and packing, then the native parameters and colour rules.
     */
    fun preprocessConfig(): Pair<PreprocessLuaDecision?, NativePreprocessConfig> {
        // With no current selection the strategy is null: the loader gets a null script and the
        // id, version and digest become empty strings.
        val strategy = ModelCenterManager.getInstance(appContext).getCurrentSelection()?.packedStrategy
        scriptLoader.ensureLoaded(strategy?.lua)
        val game = PokerGameState.getInstance(appContext)
        val gameContext = PreprocessGameContext(
            game.gameName.value, game.gameMode.value, game.playerCount.value, game.deckCount.value,
            strategy?.strategyId.orEmpty(), strategy?.strategyVersion.orEmpty(),
        )
        // The decision may be null. The defaults below then apply and the recognizer packs onto
        // 320 with a plain PackingConfig.
        val decision = preprocessExecutor.execute(gameContext.toLuaMap())
        val params = preprocessExecutor.resolvePreprocessNativeParams(gameContext)
        // Stored before the colour rules are resolved. The field is volatile, so the recognition
        // callbacks see the new card-suit settings.
        nativeParams = params
        val rules = preprocessExecutor.resolveActiveRegionColorRules(gameContext, strategy?.contentDigest.orEmpty())
        // Thresholds come from the Lua decision when it has one; stableMinSupportRatio and
        // frameColorSkip always come from the native parameters.
        return decision to NativePreprocessConfig(
            minRegionAreaPx = decision?.minRegionAreaPx ?: NativePreprocessConfig.DEFAULT_MIN_REGION_AREA_PX,
            stableMinSupportRatio = params.stableMinSupportRatio,
            horizontalMergeGapSamplePoints = decision?.horizontalMergeGapSamplePoints
                ?: NativePreprocessConfig.DEFAULT_HORIZONTAL_MERGE_GAP_SAMPLE_POINTS,
            activeColorRules = rules.rules,
            evidenceEnabled = rules.evidenceConfig.enabled,
            evidenceMinPoints = rules.evidenceConfig.minPoints,
            evidenceApplyToHand = rules.evidenceConfig.applyToHand,
            evidenceColorRules = rules.evidenceConfig.rules,
            negativeUiRingRules = rules.negativeUiRingRules,
            activeColorRuleResolution = rules,
            frameColorSkip = params.frameColorSkip,
        )
    }

    fun handBootstrapEngine(): HandColorBootstrapEngine = bootstrapEngine

    /**
     * Accepts a captured frame. A ref-counted frame is retained until the pipeline releases it,
     * a software bitmap is used as it is.
     */
    fun processFrame(bitmap: Bitmap, timestampMs: Long, frame: RefCountedFrame?) {
        // The frame is retained here. Each state that holds it must be released exactly once,
        // either when it is replaced in enqueue or in the finally block of drainPendingFrames. The
        // token and generation are captured now, so staleness is judged against the moment of
        // capture.
        val state = MetadataState(
            frameId = frameIds.incrementAndGet(),
            bitmap = bitmap,
            frame = frame?.retain(),
            timestampMs = timestampMs,
            observation = RecognitionObservationMetadata(),
            token = currentToken.get(),
            generation = directionConfigProcessor.value.dynamicShowCards.state.value.generation,
            updatedAt = System.currentTimeMillis(),
        )
        // Only one caller can move running from false to true; that caller dispatches at once and
        // every other caller parks its frame.
        if (running.compareAndSet(false, true)) {
            processNow(state)
        } else {
            // After parking, schedule covers the case where the worker went idle between the
            // failed compare-and-set and the enqueue.
            enqueue(state)
            schedule(state)
        }
    }

    /** Starts the worker on [state]; the caller holds [running]. */
    fun processNow(state: MetadataState) {
        worker.execute(DispatchRunnable(10, this, state))
    }

    /** Keeps [state] as the newest waiting frame; the frame it replaces is released. */
    fun enqueue(state: MetadataState) {
        // The swap is atomic, so two producers cannot both keep a frame. The identity check stops
        // the frame just stored from being closed.
        val replaced = pending.ref.getAndSet(state)
        if (replaced != null && replaced !== state) {
            eventLogger.log("frame_replaced", mapOf("frameId" to replaced.frameId, "byFrameId" to state.frameId))
            releaseFrame(replaced)
        }
    }

    /** Makes sure a waiting frame is picked up when the worker went idle meanwhile. */
    fun schedule(state: MetadataState) {
        // If the worker is idle, this caller takes running and then the pending frame. When
        // another caller has already emptied the slot, running is handed back.
        if (running.compareAndSet(false, true)) {
            val next = pending.ref.getAndSet(null)
            if (next != null) {
                processNow(next)
            } else {
                running.set(false)
            }
        }
    }

    /** Recognises one frame unless it went stale, then releases it. */
    fun drainPendingFrames(state: MetadataState) {
        // The finally block releases the frame on every path: stale, failed or recognised.
        try {
            if (!isCurrent(state)) {
                eventLogger.log("frame_stale", mapOf("frameId" to state.frameId, "token" to state.token))
                return
            }
            // With no recognizer installed, nothing is recognised but the frame is still released.
            frameRecognizer?.invoke(state)
        } catch (e: Exception) {
            // Only Exception is caught, so an Error still propagates after the frame is released.
            eventLogger.log("frame_failed", mapOf("frameId" to state.frameId, "error" to e.toString()))
        } finally {
            releaseFrame(state)
        }
    }

    /**
     * Both values must match. If the token moves on or the show-cards generation changes after
     * capture, the frame counts as stale. Recognition checks this again during dispatch, so a
     * frame can also go stale mid-run.
     */
    fun isCurrent(state: MetadataState): Boolean =
        currentToken.get() == state.token &&
            directionConfigProcessor.value.dynamicShowCards.state.value.generation == state.generation

    fun releaseFrame(state: MetadataState) {
        // frame is null for a software bitmap, so nothing is closed in that case.
        state.frame?.close()
    }

    fun emitRoutePipelineFrame(frame: Map<*, *>) {
        eventLogger.log("route_pipeline_frame", frame)
    }

    /** Sends pipeline events to the diagnostics collector. */
    class EventLog(private val diagnostics: DiagnosticCollector) {
        /**
         * The cast is unchecked, so a map with non-String keys still reaches the collector.
         */
        fun log(event: String, payload: Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            diagnostics.report(event, payload as Map<String, Any?>)
        }
    }

    companion object {
        @Volatile
        private var instance: PackedRecognitionPipeline? = null

        /**
         * Returns the companion object itself.
         */
        val sharedCache: Companion get() = this

        /**
         * Double-checked locking on the volatile field means at most one instance is ever built,
         * even when several threads call this at once.
         */
        @JvmStatic
        fun getInstance(context: Context): PackedRecognitionPipeline =
            instance ?: synchronized(this) {
                instance ?: PackedRecognitionPipeline(context).also { instance = it }
            }
    }
}

/** Newest frame waiting while the packed pipeline's worker is busy. */
class PendingSlot {
    /**
     * Starts empty; null means no frame is waiting.
     */
    @JvmField val ref = AtomicReference<MetadataState?>(null)
}

/** Track ids of exit probes still waiting for their result, with the time each was sent. */
class TrackRegistry {
    /**
     * Insertion-ordered, so the entries iterate oldest-sent first.
     */
    @JvmField val state = LinkedHashMap<String, Long>()
}

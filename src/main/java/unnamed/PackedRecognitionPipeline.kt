package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.velvitix.pokerrecorder.runtime.preprocess.HandColorBootstrapEngine
import com.velvitix.pokerrecorder.runtime.preprocess.LocalActivatedColorRuleStore
import com.velvitix.pokerrecorder.runtime.preprocess.NativeActiveRegionSession
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessLuaExecutor
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessLuaScriptLoader
import com.velvitix.pokerrecorder.runtime.preprocess.SpecialAreaPreprocessor
import com.velvitix.pokerrecorder.service.DirectionConfigProcessor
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
    private val appContext = context.applicationContext

    @JvmField val diagnostics: DiagnosticCollector = DiagnosticCollector.forContext(appContext)
    @JvmField val eventLogger = EventLog(diagnostics)
    @JvmField val running = AtomicBoolean(false)
    @JvmField val pending = PendingSlot()
    /** A frame captured under an older token is dropped. */
    @JvmField val currentToken = AtomicLong(0L)
    @JvmField val trackRegistry = TrackRegistry()
    @JvmField val nativeSession: Lazy<NativeActiveRegionSession> = lazy { NativeActiveRegionSession() }
    @JvmField val directionConfigProcessor: Lazy<DirectionConfigProcessor> =
        lazy { DirectionConfigProcessor.getInstance(appContext) }
    @JvmField val specialAreaPreprocessor: Lazy<SpecialAreaPreprocessor> =
        lazy { SpecialAreaPreprocessor(nativeSession = nativeSession.value) }
    @JvmField val colorRuleStoreHolder: Lazy<LocalActivatedColorRuleStore> =
        lazy { LocalActivatedColorRuleStore(appContext) }

    private val preprocessExecutor by lazy { PreprocessLuaExecutor() }
    private val scriptLoader by lazy { PreprocessLuaScriptLoader(appContext, preprocessExecutor) }
    private val bootstrapEngine by lazy {
        HandColorBootstrapEngine { gameContext, ruleId ->
            if (gameContext != null) colorRuleStoreHolder.value.markActivated(gameContext, ruleId)
        }
    }
    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "packed-recognition") }
    private val frameIds = AtomicLong(0L)

    /** Runs one frame through recognition; installed by the recognition runtime. */
    @Volatile
    var frameRecognizer: ((MetadataState) -> Unit)? = null

    fun preprocessScript(): PreprocessLuaScriptLoader = scriptLoader

    fun handBootstrapEngine(): HandColorBootstrapEngine = bootstrapEngine

    /**
     * Accepts a captured frame. A ref-counted frame is retained until the pipeline releases it,
     * a software bitmap is used as it is.
     */
    fun processFrame(bitmap: Bitmap, timestampMs: Long, frame: RefCountedFrame?) {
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
        if (running.compareAndSet(false, true)) {
            processNow(state)
        } else {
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
        val replaced = pending.ref.getAndSet(state)
        if (replaced != null && replaced !== state) {
            eventLogger.log("frame_replaced", mapOf("frameId" to replaced.frameId, "byFrameId" to state.frameId))
            releaseFrame(replaced)
        }
    }

    /** Makes sure a waiting frame is picked up when the worker went idle meanwhile. */
    fun schedule(state: MetadataState) {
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
        try {
            if (!isCurrent(state)) {
                eventLogger.log("frame_stale", mapOf("frameId" to state.frameId, "token" to state.token))
                return
            }
            frameRecognizer?.invoke(state)
        } catch (e: Exception) {
            eventLogger.log("frame_failed", mapOf("frameId" to state.frameId, "error" to e.toString()))
        } finally {
            releaseFrame(state)
        }
    }

    fun isCurrent(state: MetadataState): Boolean =
        currentToken.get() == state.token &&
            directionConfigProcessor.value.dynamicShowCards.state.value.generation == state.generation

    fun releaseFrame(state: MetadataState) {
        state.frame?.close()
    }

    fun emitRoutePipelineFrame(frame: Map<*, *>) {
        eventLogger.log("route_pipeline_frame", frame)
    }

    /** Sends pipeline events to the diagnostics collector. */
    class EventLog(private val diagnostics: DiagnosticCollector) {
        fun log(event: String, payload: Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            diagnostics.report(event, payload as Map<String, Any?>)
        }
    }

    companion object {
        @Volatile
        private var instance: PackedRecognitionPipeline? = null

        val sharedCache: Companion get() = this

        @JvmStatic
        fun getInstance(context: Context): PackedRecognitionPipeline =
            instance ?: synchronized(this) {
                instance ?: PackedRecognitionPipeline(context).also { instance = it }
            }
    }
}

/** Newest frame waiting while the packed pipeline's worker is busy. */
class PendingSlot {
    @JvmField val ref = AtomicReference<MetadataState?>(null)
}

/** Track ids of exit probes still waiting for their result, with the time each was sent. */
class TrackRegistry {
    @JvmField val state = LinkedHashMap<String, Long>()
}

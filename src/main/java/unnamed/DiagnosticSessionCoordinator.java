/*
 * Runs diagnostic recording sessions for the process. A session is a snapshot of user, device,
 * game, model and runtime state, and its events are written into segment directories through
 * DiagnosticSpoolStore. startSession builds the snapshot and first segment under the lock.
 * stopSession clears that state and queues the stop event on a background thread. rotateSegment
 * swaps in a new segment only if nothing replaced the old one meanwhile, and currentSegment
 * rebuilds the session when the segment directory has vanished. Static helpers build event payload
 * maps and decide whether a model input frame may be kept as a sample.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;

import com.velvitix.pokerrecorder.network.model.config.ModelCenterLuaArtifact;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterLuaBindings;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterResolveResponse;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec;
import com.velvitix.pokerrecorder.runtime.benchmark.CalibratedRuntimeRanking;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidatePhase;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidateResult;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCoordinator;
import com.velvitix.pokerrecorder.service.InferenceEngineManager;
import com.velvitix.pokerrecorder.service.ModelCenterManager;
import com.velvitix.pokerrecorder.service.PackedInferenceContracts;
import com.velvitix.pokerrecorder.service.PackedInferenceStrategy;
import com.velvitix.pokerrecorder.service.PokerGameController;
import com.velvitix.pokerrecorder.service.PokerGameState;
import com.velvitix.pokerrecorder.service.PokerImageProcessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

public final class DiagnosticSessionCoordinator {

    /**
     * Written once under the class monitor in getInstance; volatile so a thread on the unlocked
     * fast path sees a fully constructed coordinator.
     */
    public static volatile DiagnosticSessionCoordinator instance;

    public final Context context;
    /**
     * Monitor guarding session, segment, timestamps and pendingCount as a group; start, stop,
     * rotation and segment lookups all take it so these fields change together.
     */
    public final Object lock;
    /**
     * Owns the segment directories and manifests; segment creation, events and video records in
     * this class all go through it.
     */
    public final DiagnosticSpoolStore segmentWriter;
    /**
     * Single daemon thread, so tasks queued by notifySegmentRotating and stopSession run one at a
     * time in submission order and do not hold the JVM open.
     */
    public final ExecutorService executor;
    public final SharedPreferences prefs;
    /**
     * Resolved on first getValue, so the Hilt entry point is not looked up while the coordinator
     * is being constructed.
     */
    public final Lazy serviceLocator;
    /**
     * Maps a reason string to the frame timestamp held for it; cleared when a session starts,
     * stops or a segment rotates, and pruned in releaseFrameTimestamp only on an exact timestamp
     * match.
     */
    public final LinkedHashMap timestamps;
    public final AtomicBoolean started;

    /**
     * Frames still outstanding in the current segment; reset to 0 together with timestamps and
     * never driven below 0.
     */
    public int pendingCount;
    public volatile long sessionStartTimeMs;
    /**
     * Null between sessions; while set, it is the segment that recorded events go to.
     */
    public volatile Segment2 segment;
    /**
     * The diagnostic_enabled preference as read at session start; null when no session runs, which
     * currentVideoFile treats as disabled.
     */
    public volatile Boolean diagnosticEnabledCache;
    /**
     * Snapshot from buildSessionInfo; set and cleared together with segment.
     */
    public volatile DiagnosticSessionSnapshot session;
    /**
     * This field, lastFrameTimeMs and lastSkipReason are reset together on start, stop, rotation
     * and loss of the segment directory.
     */
    public volatile int frameCounter;
    public volatile long lastFrameTimeMs;
    public volatile long segmentStartTimeMs;
    public volatile String lastSkipReason;
    /** Set when a segment rotation is due (e.g. "auto_reset_threshold"); the segment scheduler takes and clears it. */
    public volatile String pendingRotationReason;
    /** Auto game resets counted in the current window, and the time of the last one (0 = none). */
    public int autoResetCount;
    public long lastAutoResetTimestampMs;

    /** The one coordinator of the process, made on first use. */
    public static DiagnosticSessionCoordinator getInstance(Context context) {
        // Fast path: reads the volatile field once without locking, so callers after the first pay
        // no synchronization cost.
        DiagnosticSessionCoordinator current = instance;
        if (current != null) {
            return current;
        }
        synchronized (DiagnosticSessionCoordinator.class) {
            // Checked again inside the lock because two threads can both pass the fast path before
            // either creates the instance.
            if (instance == null) {
                // Stores the application context, so the long-lived singleton does not keep a
                // short-lived Activity context alive.
                instance = new DiagnosticSessionCoordinator(context.getApplicationContext());
            }
            return instance;
        }
    }

    public DiagnosticSessionCoordinator(Context context) {
        this.context = context;
        this.lock = new Object();
        // Opened once per coordinator; segments of every session share this store.
        this.segmentWriter = DiagnosticSpoolStore.open(context);
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "diagnostic-session");
            thread.setDaemon(true);
            return thread;
        });
        // Private preferences file whose "diagnostic_enabled" key is read by isDiagnosticEnabled.
        this.prefs = context.getSharedPreferences("diagnostic_session_prefs", Context.MODE_PRIVATE);
        this.serviceLocator = LazyKt.lazy(() -> EntryPointAccessors.fromApplication(context, ServiceLocator.class));
        this.timestamps = new LinkedHashMap();
        this.started = new AtomicBoolean(false);
    }

    // Decides whether a model input frame of the given route may be kept as a sample.
    public static ModelInputSamplePolicy validateRoute(int imageWidth, int imageHeight, String routeId, String sourceStrategyId, String inputCoordinateSpace) {
        // Non-positive width or height is rejected before any string work, whatever the route.
        if (imageWidth <= 0 || imageHeight <= 0) {
            return new ModelInputSamplePolicy(false, "invalid_dimensions");
        }
        // Trimming and lowercasing make the comparisons below insensitive to case and surrounding
        // spaces; " Packed_640 " becomes "packed_640".
        String normalizedRoute = StringsKt.trim(routeId).toString().toLowerCase(Locale.ROOT);

        String normalizedStrategy = StringsKt.trim(sourceStrategyId).toString().toLowerCase(Locale.ROOT);

        String normalizedSpace = StringsKt.trim(inputCoordinateSpace).toString().toLowerCase(Locale.ROOT);

        // A full fallback, named by either the route or the strategy id, gets the no-argument
        // policy with no pixel check, so even a very large frame passes; each rejection in this
        // method carries false and a reason instead.
        if (normalizedRoute.equals("full_fallback") || normalizedStrategy.equals("full_fallback")) {
            return new ModelInputSamplePolicy();
        }
        if (normalizedSpace.equals("source_frame") && normalizedRoute.equals("full_fallback")) {
            return new ModelInputSamplePolicy();
        }
        // Any other route must be one of the two packed routes; anything else, an empty id
        // included, is rejected as unsupported.
        if (!normalizedRoute.equals("packed_320") && !normalizedRoute.equals("packed_640")) {
            return new ModelInputSamplePolicy(false, "unsupported_route");
        }
        // The area is computed in long so large dimensions cannot overflow int; 640 by 640 gives
        // exactly 409600 and passes, while 641 by 640 gives 410240 and is rejected.
        return (((long) imageWidth) * ((long) imageHeight)) > 409600L ? new ModelInputSamplePolicy(false, "pixel_budget_exceeded") : new ModelInputSamplePolicy();
    }

    /**
     * Builds the event body for a frame that was not saved. Entries keep insertion order; routeId
     * is stored under "routeKey" and sourceStrategyId under "planType"; pixelBudget repeats the
     * limit used in validateRoute; both recognition lists must be non-null, but only their sizes
     * are recorded.
     */
    public static LinkedHashMap buildSkipPayload(String skipReason, long frameIndex, long timestampMs, String routeId, String sourceStrategyId, String inputCoordinateSpace, int imageWidth, int imageHeight, float confidenceThreshold, float nmsThreshold, String failureReason, List rawRecognized, List mappedRecognized) {
        return MapsKt.linkedMapOf(
                new Pair("saveMode", "skipped"),
                new Pair("skipReason", skipReason),

                new Pair("frameIndex", Long.valueOf(frameIndex)),
                new Pair("timestampMs", Long.valueOf(timestampMs)),
                new Pair("routeKey", routeId),
                new Pair("planType", sourceStrategyId),

                new Pair("coordinateSpace", inputCoordinateSpace),
                new Pair("imageWidth", Integer.valueOf(imageWidth)),
                new Pair("imageHeight", Integer.valueOf(imageHeight)),
                new Pair("pixelBudget", Integer.valueOf(409600)),

                new Pair("confidenceThreshold", Float.valueOf(confidenceThreshold)),
                new Pair("nmsThreshold", Float.valueOf(nmsThreshold)),
                new Pair("failureReason", failureReason),
                new Pair("rawRecognizedCount", Integer.valueOf(rawRecognized.size())),
                new Pair("mappedRecognizedCount", Integer.valueOf(mappedRecognized.size()))
        );
    }

    /**
     * Turns loosely typed payload values into Integer: any Number is truncated by intValue, so 3.9
     * becomes 3 and a Long beyond int range wraps; a String is parsed and gives null unless it is
     * an integer, so "4.0" and "abc" give null; null and other types give null.
     */
    public static Integer asInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Long) {
            return ((Number) value).intValue();
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            return StringsKt.toIntOrNull((String) value);
        }
        return null;
    }

    /**
     * Ids read like "segment_<epoch ms>_<first 6 chars of a random UUID>"; the random part keeps
     * two segments created in the same millisecond apart.
     */
    public static String newSegmentId() {
        long currentTimeMillis = System.currentTimeMillis();
        return "segment_" + currentTimeMillis + "_" + StringsKt.take(UUID.randomUUID().toString(), 6);
    }

    /**
     * Queues the "segment_rotating" event on the executor instead of writing it on the caller's
     * thread; the payload is built before queuing, so the task only captures finished values.
     */
    public static final void notifySegmentRotating(DiagnosticSessionCoordinator coordinator, Segment2 segment, String reason) {
        Map<String, Object> mapOf = MapsKt.mapOf(
                new Pair("reason", reason));
        coordinator.executor.execute(() -> coordinator.segmentWriter.appendEvent(segment, "segment_rotating", mapOf));
    }

    /**
     * Null coordinates are kept as null values rather than dropped, so the map always has the four
     * keys in x, y, width, height order.
     */
    public static LinkedHashMap boundsPayload(Double x, Double y, Double width, Double height) {
        return MapsKt.linkedMapOf(new Pair("x", x), new Pair("y", y), new Pair("width", width), new Pair("height", height));
    }

    /**
     * Does nothing when a session and a segment are both set, so repeated calls cannot open a
     * second session; a half-set state, with only one of them present, counts as no session and is
     * rebuilt.
     */
    public static final void startSession(DiagnosticSessionCoordinator coordinator, String reason) {
        synchronized (coordinator.lock) {
            if (coordinator.session == null || coordinator.segment == null) {
                // The snapshot is gathered while the lock is held, so other lock users wait until
                // user, device and runtime lookups finish.
                DiagnosticSessionSnapshot session = coordinator.buildSessionInfo();
                String segmentId = newSegmentId();
                boolean enabled = coordinator.isDiagnosticEnabled();

                // The enabled flag passed to the new segment is also cached below, so later
                // rotations reuse it instead of reading preferences again.
                Segment2 segment = coordinator.segmentWriter.createSegment(session, segmentId, reason, enabled);
                coordinator.session = session;
                coordinator.segment = segment;
                coordinator.segmentStartTimeMs = System.currentTimeMillis();
                // Frame bookkeeping starts empty for the new session, so counts from an earlier
                // session cannot leak into it.
                coordinator.timestamps.clear();
                coordinator.pendingCount = 0;
                coordinator.diagnosticEnabledCache = enabled;
                ObservabilityContextStore store = ((ServiceLocator) coordinator.serviceLocator.getValue()).observabilityContextStore();
                String sessionId = session.sessionId;
                // The session id is published to the shared observability store under that store's
                // own lock; stopSession later clears it only if it still matches.
                synchronized (store.lock) {
                    store.sessionId = sessionId;
                }
                coordinator.frameCounter = 0;
                coordinator.lastFrameTimeMs = 0L;
                coordinator.lastSkipReason = null;


                // Unlike the stop event, the start event is written synchronously while the lock
                // is still held, so no other event recorded through this class can reach the
                // segment before it.
                coordinator.segmentWriter.appendEvent(segment, "session_started", MapsKt.mapOf(


                        new Pair("trigger", reason),


                        new Pair("sessionId", session.sessionId)
                ));
                AppLogger.logger.setTag("DiagnosticSessionCoordinator");

                AppLogger.logger.info("诊断 session 已启动: " + session.sessionId);
            } else {
                return;
            }
        }
    }

    /**
     * All state is cleared under the lock and the stop event is written afterwards, so new
     * recordings see no segment at once while the write itself happens off the lock.
     */
    public static final void stopSession(DiagnosticSessionCoordinator coordinator, String reason) {
        String sessionId;
        Segment2 segment;
        synchronized (coordinator.lock) {
            segment = coordinator.segment;
            // Stopping without an active segment is a no-op, so repeated stops change nothing.
            if (segment == null) {
                return;
            }
            DiagnosticSessionSnapshot currentSession = coordinator.session;
            if (currentSession != null) {
                sessionId = currentSession.sessionId;
            } else {
                sessionId = null;
            }
            // Segment and session are cleared along with the frame bookkeeping, leaving the empty
            // state that startSession checks for.
            coordinator.segment = null;
            coordinator.session = null;
            coordinator.segmentStartTimeMs = 0L;
            coordinator.diagnosticEnabledCache = null;
            coordinator.timestamps.clear();
            coordinator.pendingCount = 0;
            coordinator.frameCounter = 0;
            coordinator.lastFrameTimeMs = 0L;
            coordinator.lastSkipReason = null;

        }
        // The segment captured under the lock is the one written to on the executor, so the stop
        // event lands in the stopped segment even if a new session starts before the task runs.
        coordinator.executor.execute(() -> coordinator.segmentWriter.appendEvent(segment, "session_stopped", MapsKt.mapOf(new Pair("reason", reason))));
        ObservabilityContextStore store = ((ServiceLocator) coordinator.serviceLocator.getValue()).observabilityContextStore();
        // Only clear the shared session id if it still belongs to the stopped session.
        synchronized (store.lock) {
            // A null session id clears the store unconditionally; otherwise an id published in the
            // meantime by a newer session is left in place.
            if (sessionId == null || sessionId.equals(store.sessionId)) {
                store.sessionId = null;
            }
        }
    }

    /**
     * Flattens a recognized card into an insertion-ordered map with its bounds nested as a second
     * map; the card and its bounds must be non-null.
     */
    public static LinkedHashMap cardPayload(PokerImageProcessor.RecognizedCard card) {
        return MapsKt.linkedMapOf(
                new Pair("label", card.getLabel()),
                new Pair("originalLabel", card.getOriginalLabel()),
                new Pair("confidence", card.getConfidence()),
                new Pair("classId", card.getClassId()),
                new Pair("bounds", MapsKt.linkedMapOf(
                        new Pair("x", card.getBounds().getX()),
                        new Pair("y", card.getBounds().getY()),
                        new Pair("width", card.getBounds().getWidth()),
                        new Pair("height", card.getBounds().getHeight())
                ))
        );
    }

    /**
     * Resolves the segment through currentSegment, so a deleted segment directory brings up a
     * rebuilt session before the event is queued; with no session the event is dropped.
     */
    public final void recordEvent(String kind, Map payload) {
        Segment2 activeSegment;
        synchronized (this.lock) {
            activeSegment = currentSegment();
        }
        if (activeSegment == null) {
            return;
        }
        // Called outside the lock, so the writer's work does not hold up other lock users.
        this.segmentWriter.enqueueEvent(activeSegment, kind, payload);
    }

    /**
     * Unlike recordEvent, reads the segment field directly, skips the directory check and writes
     * with appendEvent; the event is dropped when no session runs.
     */
    public final void recordSegmentEvent(String kind, Map payload) {
        Segment2 segment;
        synchronized (this.lock) {
            segment = this.segment;
        }
        if (segment == null) {
            return;
        }
        this.segmentWriter.appendEvent(segment, kind, payload);
    }

    /**
     * Assembles the snapshot from auth, device, game, power, inference, model center, benchmark
     * and Lua sources; a missing optional source gives null fields. Each call mints a new session
     * id, so two calls never share one.
     */
    public final DiagnosticSessionSnapshot buildSessionInfo() {
        AuthManager authManager = ((ServiceLocator) this.serviceLocator.getValue()).authManager();
        UserInfo user = (UserInfo) authManager.getCurrentUser().getValue();

        if (user == null) {
            // No cached user yet: resolve it from the stored credentials synchronously.
            UserPreferencesRepository tokenStorage = authManager.getUserPreferences();
            // The resolved user may still be null, which leaves user id and phone null in the
            // snapshot.
            user = (UserInfo) BuildersBridge.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new ResolveCredentialsLambda(tokenStorage).invoke(continuation));
        }
        UserInfo userInfo = user;

        DeviceInfo deviceInfo = ((ServiceLocator) this.serviceLocator.getValue()).deviceInfoManager().getDeviceInfo();
        String deviceId = ((ServiceLocator) this.serviceLocator.getValue()).deviceIdManager().getDeviceIdBlocking();
        PokerGameState gameState = PokerGameState.Companion.getInstance(this.context);
        PokerGameController gameController = PokerGameController.Companion.getInstance(this.context);

        // Looked up by service name; a missing or unexpected service gives null, and power-save
        // mode is then recorded as null.
        Object systemService = this.context.getSystemService("power");
        PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;

        InferenceEngineManager inferenceEngineManager = InferenceEngineManager.Companion.getInstance(this.context);
        String activeRuntimeSummary = inferenceEngineManager.activeRuntimeSummaryForDiagnostics();
        List<Map<String, Object>> diagnostics = inferenceEngineManager.activeRouteRuntimeDiagnostics();
        // Only diagnostics carrying a String routeKey are indexed; when two entries share a key,
        // toMap keeps the later one.
        Collection routeEntries = new ArrayList();
        for (Map<String, Object> diagnostic : diagnostics) {
            Object routeKeyValue = diagnostic.get("routeKey");
            String routeKey = routeKeyValue instanceof String ? (String) routeKeyValue : null;

            Pair entry = routeKey != null ? new Pair(routeKey, diagnostic) : null;
            if (entry != null) {
                routeEntries.add(entry);
            }
        }
        Map diagnosticsByRoute = MapsKt.toMap((List) routeEntries);

        Collection processorTypeValues = new ArrayList();
        for (Map<String, Object> diagnostic : diagnostics) {
            Object processorTypeValue = diagnostic.get("processorType");
            String processorType = processorTypeValue instanceof String ? (String) processorTypeValue : null;

            if (processorType != null) {
                processorTypeValues.add(processorType);
            }
        }
        // toSet drops duplicates while keeping first-seen order, so ["a","b","a"] becomes
        // ["a","b"]; frameworks and backends below are reduced the same way.
        List processorTypes = CollectionsKt.toList(CollectionsKt.toSet((List) processorTypeValues));

        Collection frameworkValues = new ArrayList();
        for (Map<String, Object> diagnostic : diagnostics) {
            Object frameworkValue = diagnostic.get("framework");
            String frameworkName = frameworkValue instanceof String ? (String) frameworkValue : null;

            if (frameworkName != null) {
                frameworkValues.add(frameworkName);
            }
        }
        List frameworks = CollectionsKt.toList(CollectionsKt.toSet((List) frameworkValues));

        Collection backendValues = new ArrayList();
        for (Map<String, Object> diagnostic : diagnostics) {
            Object backendValue = diagnostic.get("backend");
            String backendName = backendValue instanceof String ? (String) backendValue : null;

            if (backendName != null) {
                backendValues.add(backendName);
            }
        }
        List backends = CollectionsKt.toList(CollectionsKt.toSet((List) backendValues));

        // With exactly one processor type, it is used; several are joined. With none, the active
        // runtime summary is used instead.
        String singleProcessorType = (String) CollectionsKt.singleOrNull(processorTypes);
        String processorTypeLabel = singleProcessorType;
        if (processorTypeLabel == null) {
            List list = processorTypes;
            // With limit -1 the join is never truncated, so ["a","b","c"] becomes "a+b+c".
            processorTypeLabel = list.isEmpty() ? null : CollectionsKt.joinToString(list, "+", "", "", -1, "...", null);
            if (processorTypeLabel == null) {
                processorTypeLabel = activeRuntimeSummary;
            }
        }

        // Framework and backend labels follow the same single-or-joined rule but stay null when
        // nothing was seen; they fall back further down to the processor type.
        String frameworkLabel = (String) CollectionsKt.singleOrNull(frameworks);
        if (frameworkLabel == null) {
            List list2 = frameworks;
            frameworkLabel = list2.isEmpty() ? null : CollectionsKt.joinToString(list2, "+", "", "", -1, "...", null);
        }

        String backendLabel = (String) CollectionsKt.singleOrNull(backends);
        if (backendLabel == null) {
            List list3 = backends;
            backendLabel = list3.isEmpty() ? null : CollectionsKt.joinToString(list3, "+", "", "", -1, "...", null);
        }
        ModelCenterManager modelCenterManager = ModelCenterManager.Companion.getInstance(this.context);
        Map<String, Object> modelSummary = modelCenterManager.getCurrentSummary();
        ModelCenterManager.ActiveModelSelection activeSelection = modelCenterManager.getCurrentSelection();
        PackedInferenceStrategy rawRoutingStrategy = activeSelection != null ? activeSelection.getPackedStrategy() : null;

        CalibratedRuntimeRanking benchmarkRanking = RuntimeBenchmarkCoordinator.Companion.getInstance(this.context).currentRanking();
        RuntimeBenchmark benchmark;
        // Without a calibrated ranking, the benchmark record is flagged false and every other
        // field is null.
        if (benchmarkRanking == null) {
            benchmark = new RuntimeBenchmark(false, null, null, null, null, null, null, null, null, null, null);
        } else {
            // With a ranking but no selected candidate, the phase fields and latency are null,
            // while asset id, schema version, candidate count, source and creation time are still
            // filled.
            RuntimeBenchmarkCandidateResult selected = benchmarkRanking.getSelected();
            RuntimeBenchmarkCandidatePhase phase = selected != null ? selected.getPhase() : null;
            benchmark = new RuntimeBenchmark(true, benchmarkRanking.getBenchmarkAssetId(), benchmarkRanking.getBenchmarkSchemaVersion(), (phase != null ? phase.getPhaseId() : null), (phase != null ? phase.getFramework() : null), (phase != null ? phase.getBackend() : null), (phase != null ? phase.getPrecision() : null), (selected != null ? Double.valueOf(selected.getPhaseLatencyP50Ms()) : null), Integer.valueOf(benchmarkRanking.getCandidates().size()), benchmarkRanking.getSource(), benchmarkRanking.getCreatedAtMs());
        }
        ModelCenterLuaBindings lua;
        ModelCenterLuaArtifact preprocessArtifact;
        // The preprocess Lua artifact is read only when the packed strategy carries Lua bindings.
        if (rawRoutingStrategy != null && (lua = rawRoutingStrategy.getLua()) != null) {
            preprocessArtifact = lua.getPreprocessLuaArtifact();
        } else {
            preprocessArtifact = null;
        }

        ModelCenterResolveResponse response;
        Map<String, Object> responseMetadata;
        if (activeSelection != null && (response = activeSelection.getResponse()) != null) {
            responseMetadata = response.getMetadata();
        } else {
            responseMetadata = null;
        }
        ModelCenterManager.ActiveModelRoutingSet routingSet;
        Set<RouteKey> keys;
        if (activeSelection != null && (routingSet = activeSelection.getRoutingSet()) != null) {
            keys = routingSet.getRouteKeys();
        } else {
            keys = null;
        }
        // Route keys come from the active routing set, not from runtime diagnostics, so a route
        // with no live diagnostics still gets a spec built from package and model data.
        Iterable iterable = (Iterable) (keys == null ? SetsKt.emptySet() : keys);
        Collection routeSpecs = new ArrayList();
        for (Object element : iterable) {
            RouteKey routeKey = (RouteKey) element;
            RouteSpec routeSpec = null;
            ModelCenterManager.ActiveModelRoutingSet routeRoutingSet;
            ModelCenterManager.ActiveModelRoute route;
            // A key whose route cannot be resolved yields no RouteSpec and is skipped.
            if (activeSelection != null && (routeRoutingSet = activeSelection.getRoutingSet()) != null
                    && (route = routeRoutingSet.route(routeKey)) != null) {
                // Live runtime diagnostics for this route take precedence; fields missing there
                // fall back to the first runtime candidate's spec, while architecture and
                // preprocess fall back to the model spec instead.
                Map runtimePayload = (Map) diagnosticsByRoute.get(routeKey.value);
                // With no runtime candidates, runtimeSpec is null and those fallbacks give null.
                ModelCenterManager.ModelRuntimeCandidate primaryCandidate = (ModelCenterManager.ModelRuntimeCandidate) CollectionsKt.firstOrNull(route.runtimeCandidates(this.context));
                ModelCenterRuntimeSpec runtimeSpec = primaryCandidate != null ? primaryCandidate.getRuntime() : null;
                String routeKeyName = routeKey.value;
                String packageId = route.getPackageInfo().getPackageId();
                String packageVersion = route.getPackageInfo().getPackageVersion();
                String packageDigest = route.getPackageInfo().getPackageDigest();
                String packageKind = route.getPackageInfo().getPackageKind();
                String activationMode = route.getPackageInfo().getActivationMode();
                Integer inputWidth = route.getModelSpec().getInputWidth();
                Integer inputHeight = route.getModelSpec().getInputHeight();
                String wireValue = route.getContract().getInputMode().getWireValue();
                Object frameworkValue = runtimePayload != null ? runtimePayload.get("framework") : null;
                String routeFramework = frameworkValue instanceof String ? (String) frameworkValue : null;

                if (routeFramework == null) {
                    routeFramework = runtimeSpec != null ? runtimeSpec.getFramework() : null;
                }

                Object backendValue = runtimePayload != null ? runtimePayload.get("backend") : null;
                String routeBackend = backendValue instanceof String ? (String) backendValue : null;

                if (routeBackend == null) {
                    routeBackend = runtimeSpec != null ? runtimeSpec.getBackend() : null;
                }

                Object runtimeIdValue = runtimePayload != null ? runtimePayload.get("runtimeId") : null;
                String runtimeId = runtimeIdValue instanceof String ? (String) runtimeIdValue : null;

                if (runtimeId == null) {
                    runtimeId = runtimeSpec != null ? runtimeSpec.getRuntimeId() : null;
                }

                // Priority has no fallback; a numeric string such as "2" is still accepted through
                // asInteger.
                Integer runtimePriority = asInteger(runtimePayload != null ? runtimePayload.get("runtimePriority") : null);

                // Processor type, model, param and cache paths and the runtime signature come only
                // from live diagnostics and are null for routes without them.
                Object processorTypeValue = runtimePayload != null ? runtimePayload.get("processorType") : null;
                String routeProcessorType = processorTypeValue instanceof String ? (String) processorTypeValue : null;

                Object precisionValue = runtimePayload != null ? runtimePayload.get("precision") : null;
                String precision = precisionValue instanceof String ? (String) precisionValue : null;

                if (precision == null) {
                    precision = runtimeSpec != null ? runtimeSpec.getPrecision() : null;
                }
                Object threadsValue = runtimePayload != null ? runtimePayload.get("threads") : null;
                // Threads may come from either source as a number or a string; asInteger
                // normalizes the value after the fallback.
                if (threadsValue == null) {
                    threadsValue = runtimeSpec != null ? runtimeSpec.getThreads() : null;
                }
                Integer threads = asInteger(threadsValue);

                Object useGpuValue = runtimePayload != null ? runtimePayload.get("useGpu") : null;
                if (useGpuValue == null) {
                    useGpuValue = runtimeSpec != null ? runtimeSpec.getUseGpu() : null;
                }
                Boolean useGpu;
                // Only a Boolean or the exact strings "true" and "false" count; "TRUE" or "1" give
                // null.
                if (useGpuValue instanceof Boolean) {
                    useGpu = (Boolean) useGpuValue;
                } else if (useGpuValue instanceof String) {
                    String useGpuText = (String) useGpuValue;
                    useGpu = useGpuText.equals("true") ? Boolean.TRUE : useGpuText.equals("false") ? Boolean.FALSE : null;
                } else {
                    useGpu = null;
                }

                Object architectureValue = runtimePayload != null ? runtimePayload.get("architecture") : null;
                String architecture = architectureValue instanceof String ? (String) architectureValue : null;

                if (architecture == null) {
                    architecture = route.getModelSpec().getArchitecture().getWireValue();
                }

                Object preprocessValue = runtimePayload != null ? runtimePayload.get("preprocess") : null;
                String preprocess = preprocessValue instanceof String ? (String) preprocessValue : null;

                if (preprocess == null) {
                    preprocess = route.getModelSpec().getPreprocess();
                }

                Object modelPathValue = runtimePayload != null ? runtimePayload.get("modelPath") : null;
                String modelPath = modelPathValue instanceof String ? (String) modelPathValue : null;

                Object paramPathValue = runtimePayload != null ? runtimePayload.get("paramPath") : null;
                String paramPath = paramPathValue instanceof String ? (String) paramPathValue : null;

                Object cachePathValue = runtimePayload != null ? runtimePayload.get("cachePath") : null;
                String cachePath = cachePathValue instanceof String ? (String) cachePathValue : null;

                Object runtimeSignatureValue = runtimePayload != null ? runtimePayload.get("runtimeSignature") : null;
                String runtimeSignature = runtimeSignatureValue instanceof String ? (String) runtimeSignatureValue : null;

                routeSpec = new RouteSpec(routeKeyName, packageId, packageVersion, packageDigest, packageKind, activationMode, inputWidth, inputHeight, wireValue, routeFramework, routeBackend, runtimeId, runtimePriority, routeProcessorType, precision, threads, useGpu, architecture, preprocess, modelPath, paramPath, cachePath, runtimeSignature);
            }
            if (routeSpec != null) {
                routeSpecs.add(routeSpec);
            }
        }
        ArrayList routes = (ArrayList) routeSpecs;

        LuaScriptDownloader luaScriptDownloader = LuaScriptDownloader.Companion.getInstance(this.context);
        // Records whether the Lua scripts come from a downloaded cache or the bundle, judged only
        // by the downloader's hasCachedScript flag.
        String luaCacheSource = luaScriptDownloader.cacheState.hasCachedScript ? "downloaded_cache" : "encrypted_bundle";
        long currentTimeMillis = System.currentTimeMillis();
        // Ids read like "diag_<epoch ms>_<first 8 chars of a UUID>"; rotateSegment's fallback
        // snapshot therefore gets an id of its own.
        String sessionId2 = "diag_" + currentTimeMillis + "_" + StringsKt.take(UUID.randomUUID().toString(), 8);

        long nowMs = System.currentTimeMillis();
        String userId = userInfo != null ? userInfo.userId : null;
        String userPhone = userInfo != null ? userInfo.phone : null;
        // A blank device id is stored as null, so "" and "   " both show as missing.
        if (StringsKt.isBlank(deviceId)) {
            deviceId = null;
        }
        // Without DeviceInfo, manufacturer, brand, model, display and SDK level come from
        // android.os.Build, while marketing name and ROM fields stay null.
        String manufacturer = deviceInfo != null ? deviceInfo.manufacturer : Build.MANUFACTURER;
        String brand = deviceInfo != null ? deviceInfo.brand : Build.BRAND;
        String model = deviceInfo != null ? deviceInfo.model : Build.MODEL;
        String marketingName = deviceInfo != null ? deviceInfo.marketingName : null;
        String romName = deviceInfo != null ? deviceInfo.romName : null;
        String romVersion = deviceInfo != null ? deviceInfo.romVersion : null;
        String androidDisplay = deviceInfo != null ? deviceInfo.display : Build.DISPLAY;
        Integer sdkInt = deviceInfo != null ? Integer.valueOf(deviceInfo.sdkInt) : Integer.valueOf(Build.VERSION.SDK_INT);
        String osVersion = Build.VERSION.RELEASE;
        // Null when the capacity is unavailable or outside 0 to 100.
        Integer batteryLevel = batteryLevel(this.context);
        Context context = this.context;

        boolean isCharging;
        try {
            // Sticky broadcast: registering a null receiver returns the last battery state.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int status = -1;
            if (batteryIntent != null) {
                status = batteryIntent.getIntExtra("status", -1);
            }
            // 2 = charging, 5 = full
            isCharging = status == 2 || status == 5;
            AppLogger.logger.debug("🔋 充电状态: " + isCharging);
        } catch (Exception e) {
            AppLogger.logger.error(e, "🔋 获取充电状态失败");
            isCharging = false;
        }
        Boolean charging = isCharging;

        Boolean powerSave = powerManager != null ? Boolean.valueOf(powerManager.isPowerSaveMode()) : null;
        String gameName = (String) gameState.getGameName().getValue();
        String gameMode = (String) gameState.getGameMode().getValue();
        Integer playerCount = (Integer) gameState.getPlayerCount().getValue();
        Integer deckCount = (Integer) gameState.getDeckCount().getValue();
        Boolean useLuaEngine = gameController.getUseLuaEngine();
        String luaVersion = luaScriptDownloader.cacheState.version;
        String luaChecksum = luaScriptDownloader.cacheState.checksum;
        Object selectionIdValue = modelSummary.get("selectionId");
        String selectionId = selectionIdValue instanceof String ? (String) selectionIdValue : null;

        Object selectionSourceValue = modelSummary.get("selectionSource");
        String selectionSource = selectionSourceValue instanceof String ? (String) selectionSourceValue : null;

        Object packageIdValue = modelSummary.get("packageId");
        String packageId2 = packageIdValue instanceof String ? (String) packageIdValue : null;

        Object packageVersionValue = modelSummary.get("packageVersion");
        String packageVersion2 = packageVersionValue instanceof String ? (String) packageVersionValue : null;

        Object packageDigestValue = modelSummary.get("packageDigest");
        String packageDigest2 = packageDigestValue instanceof String ? (String) packageDigestValue : null;
        // Only when no framework label exists and exactly one processor type was seen is that type
        // split at its last underscore: "x_gpu" gives framework "x" and, below, backend "gpu";
        // "cpu" with no underscore gives framework "cpu" and backend "".
        String framework = frameworkLabel != null ? frameworkLabel : singleProcessorType != null ? StringsKt.substringBeforeLast(singleProcessorType, '_', singleProcessorType) : null;

        String backend = backendLabel;
        if (backend == null) {
            backend = singleProcessorType != null ? StringsKt.substringAfterLast(singleProcessorType, '_', "") : null;
        }
        // Only a strategy that reports itself complete switches the mode to "route_packed_v1"; a
        // missing or incomplete strategy keeps "legacy_full_frame".
        String inferenceMode = (rawRoutingStrategy == null || !rawRoutingStrategy.isComplete()) ? "legacy_full_frame" : "route_packed_v1";
        // Metadata values are kept only when they are Strings; any other type becomes null.
        Object strategyPackageIdValue = responseMetadata != null ? responseMetadata.get("strategy_package_id") : null;
        String responseMetadataPackageId = strategyPackageIdValue instanceof String ? (String) strategyPackageIdValue : null;

        Object strategyPackageVersionValue = responseMetadata != null ? responseMetadata.get("strategy_package_version") : null;
        String responseMetadataPackageVersion = strategyPackageVersionValue instanceof String ? (String) strategyPackageVersionValue : null;

        Object packageKindValue = responseMetadata != null ? responseMetadata.get("package_kind") : null;
        String metadataPackageKind = packageKindValue instanceof String ? (String) packageKindValue : null;
        String strategyId = rawRoutingStrategy != null ? rawRoutingStrategy.getStrategyId() : null;
        String strategyVersion = rawRoutingStrategy != null ? rawRoutingStrategy.getStrategyVersion() : null;
        String strategyDigest = rawRoutingStrategy != null ? rawRoutingStrategy.getContentDigest() : null;
        Integer preprocessFps = rawRoutingStrategy != null ? Integer.valueOf(rawRoutingStrategy.getPreprocessFps()) : null;
        String preprocessLuaId;
        // Blank Lua ids, checksums and artifact fields are turned into null, so blank and missing
        // look the same in the snapshot.
        if (rawRoutingStrategy == null || (lua = rawRoutingStrategy.getLua()) == null
                || (preprocessLuaId = lua.getPreprocessLuaId()) == null || StringsKt.isBlank(preprocessLuaId)) {
            preprocessLuaId = null;
        }
        String preprocessLuaChecksum;
        if (rawRoutingStrategy == null || (lua = rawRoutingStrategy.getLua()) == null
                || (preprocessLuaChecksum = lua.getPreprocessLuaChecksum()) == null || StringsKt.isBlank(preprocessLuaChecksum)) {
            preprocessLuaChecksum = null;
        }
        String preprocessLuaArtifactId;
        if (preprocessArtifact == null || (preprocessLuaArtifactId = preprocessArtifact.getId()) == null || StringsKt.isBlank(preprocessLuaArtifactId)) {
            preprocessLuaArtifactId = null;
        }
        String preprocessLuaArtifactVersion;
        if (preprocessArtifact == null || (preprocessLuaArtifactVersion = preprocessArtifact.getVersion()) == null || StringsKt.isBlank(preprocessLuaArtifactVersion)) {
            preprocessLuaArtifactVersion = null;
        }
        String preprocessLuaArtifactChecksum;
        if (preprocessArtifact == null || (preprocessLuaArtifactChecksum = preprocessArtifact.getChecksum()) == null
                || StringsKt.isBlank(preprocessLuaArtifactChecksum)) {
            preprocessLuaArtifactChecksum = null;
        }

        // Presence is recorded separately, so an artifact whose fields are all blank still shows
        // as present.
        Boolean preprocessLuaArtifactPresent = preprocessArtifact != null;
        PackedInferenceContracts contracts;
        String labelSetId = rawRoutingStrategy != null && (contracts = rawRoutingStrategy.getContracts()) != null ? contracts.getLabelSetId() : null;
        String classOrderDigest = rawRoutingStrategy != null && (contracts = rawRoutingStrategy.getContracts()) != null ? contracts.getClassOrderDigest() : null;
        String preprocessOutputContract = rawRoutingStrategy != null && (contracts = rawRoutingStrategy.getContracts()) != null ? contracts.getPreprocessOutputContract() : null;
        String coordinateContract = rawRoutingStrategy != null && (contracts = rawRoutingStrategy.getContracts()) != null ? contracts.getCoordinateContract() : null;
        Object deploymentAssignmentIdValue = responseMetadata != null ? responseMetadata.get("deployment_assignment_id") : null;
        String deploymentAssignmentId = deploymentAssignmentIdValue instanceof String ? (String) deploymentAssignmentIdValue : null;

        Object slotKeyValue = responseMetadata != null ? responseMetadata.get("slot_key") : null;
        String slotKey = slotKeyValue instanceof String ? (String) slotKeyValue : null;

        Object environmentValue = responseMetadata != null ? responseMetadata.get("environment") : null;
        String environment = environmentValue instanceof String ? (String) environmentValue : null;
        // Keys from live diagnostics in natural string order, so ["packed_640","packed_320"]
        // becomes ["packed_320","packed_640"].
        List sortedRouteKeys = CollectionsKt.sorted((Iterable) CollectionsKt.toList(CollectionsKt.toSet((Iterable) diagnosticsByRoute.keySet())));

        // Arguments are positional and many neighbours are Strings, so this order must match
        // DiagnosticSessionSnapshot's parameters exactly or values land in the wrong fields
        // without a compile error.
        return new DiagnosticSessionSnapshot(sessionId2, nowMs, userId, userPhone, deviceId, manufacturer, brand, model, marketingName, romName, romVersion, androidDisplay, sdkInt, batteryLevel, charging, powerSave, gameName, gameMode, playerCount, deckCount, useLuaEngine, luaCacheSource, luaVersion, luaChecksum, selectionId, selectionSource, packageId2, packageVersion2, packageDigest2, processorTypeLabel, framework, backend, inferenceMode, responseMetadataPackageId, responseMetadataPackageVersion, metadataPackageKind, strategyId, strategyVersion, strategyDigest, preprocessFps, preprocessLuaId, preprocessLuaChecksum, preprocessLuaArtifactId, preprocessLuaArtifactVersion, preprocessLuaArtifactChecksum, preprocessLuaArtifactPresent, labelSetId, classOrderDigest, preprocessOutputContract, coordinateContract, deploymentAssignmentId, slotKey, environment, routes, benchmark, sortedRouteKeys);
    }

    /**
     * Both callers in this class hold lock when calling it; the startSession call below takes the
     * same monitor again, which Java monitors allow because they are reentrant.
     */
    public final Segment2 currentSegment() {
        if (this.session == null || this.segment == null) {
            return null;
        }
        Segment2 segment = this.segment;
        // Existence is checked on the segment directory, which the manifest lookup in
        // `currentVideoFile` also uses.
        if (segment != null && !new File(segment.dirPath).exists()) {
            AppLogger.logger.setTag("DiagnosticSessionCoordinator");
            AppLogger.logger.warn("活跃 segment 目录已被删除，重置并重建 session");
            // Session and segment are nulled first so startSession's guard passes and builds a
            // fresh session with reason "segment_dir_missing"; timestamps and pendingCount are
            // reset inside startSession.
            this.segment = null;
            this.session = null;
            this.segmentStartTimeMs = 0L;
            this.frameCounter = 0;
            this.lastFrameTimeMs = 0L;
            this.lastSkipReason = null;
            startSession(this, "segment_dir_missing");
        }
        // The rebuilt segment, or the unchanged one when its directory still exists.
        return this.segment;
    }

    /** The battery charge in percent, or null when the battery service reports none. */
    private static Integer batteryLevel(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // -1 marks a missing manager and, like any reading outside 0 to 100, maps to null.
        int level = manager != null ? manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) : -1;
        return level >= 0 && level <= 100 ? Integer.valueOf(level) : null;
    }

    /**
     * Instance forms that delegate to the static versions, which take the coordinator explicitly.
     */
    public final void startSession(String reason) {
        startSession(this, reason);
    }

    public final void stopSession(String reason) {
        stopSession(this, reason);
    }

    /**
     * Only records the "video_segment_started" event; no coordinator state changes.
     */
    public final void startSegment(Segment2 segment, File videoFile, String reason) {
        recordVideoSegmentStarted(segment, videoFile, reason);
    }

    /**
     * False when the preference was never written.
     */
    public final boolean isDiagnosticEnabled() {
        return this.prefs.getBoolean("diagnostic_enabled", false);
    }

    public final void recordVideoSegmentStarted(Segment2 segment, File videoFile, String reason) {
        // Only the file name goes into the event, not its full path.
        Map<String, Object> mapOf = MapsKt.mapOf(new Pair("reason", reason), new Pair("videoFile", videoFile.getName()));
        this.segmentWriter.appendEvent(segment, "video_segment_started", mapOf);
    }

    /**
     * Hands the stopped video to the store for the active segment; nothing is recorded when no
     * session runs.
     */
    public final void recordVideoFileEvent(File sourceVideo, String reason) {
        Segment2 segment;
        synchronized (this.lock) {
            segment = this.segment;
        }
        if (segment == null) {
            return;
        }
        this.segmentWriter.recordVideoStopped(segment, sourceVideo, reason);
    }

    public final File currentVideoFile(String reason) {
        Segment2 segment;
        synchronized (this.lock) {
            // Video is offered only when the cached flag is exactly TRUE; a null cache, as before
            // any session starts, counts as disabled.
            if (!Intrinsics.areEqual(this.diagnosticEnabledCache, Boolean.TRUE)) {
                return null;
            }
            // currentSegment may rebuild a lost session here, still under the lock.
            segment = currentSegment();
            if (segment == null) {
                return null;
            }
        }
        boolean hasVideo;
        // The manifest is read under the store's manifest lock, so it is seen consistently with
        // writers that take the same lock.
        synchronized (this.segmentWriter.manifestLock) {
            SegmentManifest manifest = this.segmentWriter.readManifest(new File(segment.dirPath, "manifest.json"));
            // A segment with no readable manifest, or one without a video path, yields no file.
            hasVideo = (manifest != null ? manifest.videoPath : null) != null;
        }
        if (!hasVideo) {
            return null;
        }
        return DiagnosticSpoolStore.videoFileFor(segment);
    }

    /**
     * The map entry is removed only when it still holds this exact timestamp, so releasing an
     * older frame keeps a newer one registered under the same reason; the pending count drops
     * either way and floors at 0, so 0 stays 0.
     */
    public final void releaseFrameTimestamp(long timestampMs, String reason) {
        Long stored = (Long) this.timestamps.get(reason);
        if (stored != null && stored.longValue() == timestampMs) {
            this.timestamps.remove(reason);
        }
        int remaining = this.pendingCount - 1;
        this.pendingCount = remaining >= 0 ? remaining : 0;
    }

    /**
     * Rotation runs in three steps: capture the current segment and settings under the lock,
     * create and seed the new segment outside it, then install it only if no other rotation or
     * stop changed the segment meanwhile. Returns null when there is no segment or another
     * rotation or stop got there first.
     */
    public final SegmentRotation rotateSegment(String reason) throws FileNotFoundException {
        boolean enabled;
        Segment2 old;
        DiagnosticSessionSnapshot session;
        synchronized (this.lock) {
            old = this.segment;
            if (old == null) {
                return null;
            }
            session = this.session;
            if (session == null) {
                // A missing session gets a freshly built snapshot used for the new segment only;
                // this.session is not updated with it.
                session = buildSessionInfo();
            }
            Boolean cachedEnabled = this.diagnosticEnabledCache;
            // The flag cached at session start wins; preferences are read only when the cache is
            // null.
            enabled = cachedEnabled != null ? cachedEnabled.booleanValue() : isDiagnosticEnabled();
        }
        // Segment creation and its first event happen outside the lock, so this file work does not
        // block recording threads.
        Segment2 newSegment = this.segmentWriter.createSegment(session, newSegmentId(), reason, enabled);

        this.segmentWriter.appendEvent(newSegment, "segment_started", MapsKt.mapOf(
                new Pair("reason", reason)
        ));
        boolean installed;
        synchronized (this.lock) {
            // Another rotation or stop may have replaced the segment in the meantime.
            installed = Intrinsics.areEqual(this.segment, old);
            if (installed) {
                // The session is kept; only the segment and its frame bookkeeping start over.
                this.segment = newSegment;
                this.segmentStartTimeMs = System.currentTimeMillis();
                this.timestamps.clear();
                this.pendingCount = 0;
                this.frameCounter = 0;
                this.lastFrameTimeMs = 0L;
                this.lastSkipReason = null;
            }
        }
        if (!installed) {
            // A rotation that lost the race marks and finalizes its own new segment so it is not
            // left open, and the segment already installed stays in place.
            this.segmentWriter.appendEvent(newSegment, "segment_abandoned", MapsKt.mapOf(
                    new Pair("reason", "rotation_superseded")
            ));
            this.segmentWriter.finalizeSegment(newSegment, "rotation_superseded");
            return null;
        }
        // A video file is returned only when diagnostics are enabled; the result names both the
        // old and new segments for the caller.
        File videoFile = enabled ? DiagnosticSpoolStore.videoFileFor(newSegment) : null;
        return new SegmentRotation(old, newSegment, videoFile);
    }
}

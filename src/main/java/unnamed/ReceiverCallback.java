/*
 * A single Kotlin function-reference object routes one argument to one of several receivers,
 * picked by caseId. Cases 3 and 5 hand a bitmap or a map to a pipeline method. Case 7 recycles a
 * bitmap. Case 6 holds most of the logic. Under the coordinator lock it decides whether a
 * model-input sample is skipped, throttled or accepted. It then queues an accepted image write on
 * the spool store's executor and returns a metadata map that combines the sample fields with
 * device, game, area and recognition context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.util.DisplayMetrics;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import com.velvitix.pokerrecorder.service.AreaConfigPayloads;
import com.velvitix.pokerrecorder.service.AreaRecognizeResult;
import com.velvitix.pokerrecorder.service.AreaType;
import com.velvitix.pokerrecorder.service.CGRectF;
import com.velvitix.pokerrecorder.service.DirectionConfigProcessor;
import com.velvitix.pokerrecorder.service.OcrSceneType;
import com.velvitix.pokerrecorder.service.PokerGameController;
import com.velvitix.pokerrecorder.service.PokerGameState;
import com.velvitix.pokerrecorder.service.PokerImageProcessor;
import com.velvitix.pokerrecorder.service.ProcessedResults;

import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One function object that dispatches on caseId; each case casts `receiver` and the argument to
 * the types that case expects, so a mismatched pair fails with ClassCastException. Any caseId
 * without a case here throws IllegalArgumentException.
 */
public final class ReceiverCallback extends FunctionReferenceImpl implements Function1 {
    /**
     * Picks the branch that invoke runs. It is fixed at construction, so one instance always runs
     * the same case.
     */
    public final int caseId;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps receiver for the
     * cases below. caseId is the only state this class adds.
     */
    public ReceiverCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
    }

    /**
     * Implements Function1. The result is UnitValue.INSTANCE for the side-effect cases, and a
     * payload map or null for case 6.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            // Passes the frame to the capture engine held as receiver. Nothing here copies or
            // recycles the bitmap.
            case 3: {
                Bitmap bitmap = (Bitmap) obj;
                ((DiagnosticCaptureEngine) this.receiver).processFrame(bitmap);
                return UnitValue.INSTANCE;
            }
            // Forwards the frame map to the packed pipeline's route-frame emitter.
            case 5: {
                Map map = (Map) obj;
                ((PackedRecognitionPipeline) this.receiver).emitRoutePipelineFrame(map);
                return UnitValue.INSTANCE;
            }
            // Samples one model input for diagnostics. It returns null when throttled or disabled,
            // the skip payload when the route is rejected, the full metadata map when a write was
            // queued, and null when the write could not be queued.
            case 6: {
                ModelInputSample sample = (ModelInputSample) obj;
                DiagnosticCollector collector = ((PackedRecognitionPipeline) this.receiver).diagnostics;
                Bitmap bitmap = sample.bitmap;
                long frameIndex = sample.frameIndex;
                long timestampMs = sample.timestampMs;
                String routeKey = sample.routeKey.value;
                String planType = sample.planType;
                String coordinateSpace = sample.coordinateSpace;
                Object rawCards = sample.rawCards;
                List mappedCards = sample.mappedCards;
                float confidenceThreshold = sample.confidenceThreshold;
                float nmsThreshold = sample.nmsThreshold;
                String failureReason = sample.failureReason;
                // The coordinator owns the lock, the per-route timestamps, the pending counter and
                // the segment writer that every later step in this case uses.
                DiagnosticSessionCoordinator coordinator = collector.coordinator;
                Object decision;
                // The accept-or-skip decision and the timestamp and counter updates happen
                // together under this lock, so two frames for one route cannot both pass the
                // one-second check. File work happens after the lock is released.
                synchronized (coordinator.lock) {
                    // areEqual treats a null cache the same as false, so diagnostics stay off
                    // until the cache has been set to true.
                    if (!Intrinsics.areEqual(coordinator.diagnosticEnabledCache, Boolean.TRUE)) {
                        return null;
                    }
                    Segment2 segment = coordinator.segment;
                    // With no open segment there is nowhere to write an event or a sample, so the
                    // frame is dropped before any counter changes.
                    if (segment == null) {
                        return null;
                    }
                    // Route validity depends on bitmap size, route key, plan type and coordinate
                    // space. A policy that is not allowed leads to a skip event rather than a
                    // silent drop.
                    ModelInputSamplePolicy policy = DiagnosticSessionCoordinator.validateRoute(bitmap.getWidth(), bitmap.getHeight(), routeKey, planType, coordinateSpace);
                    if (!policy.allowed) {
                        String reason = policy.skipReason;
                        // A rejected policy that gives no reason is still logged, under the
                        // generic "unsupported_route" reason.
                        String skipReason = reason == null ? "unsupported_route" : reason;
                        // The skip payload is built inside the lock but written outside it,
                        // carrying the raw and mapped card lists for the rejected frame.
                        LinkedHashMap payload = DiagnosticSessionCoordinator.buildSkipPayload(skipReason, frameIndex, timestampMs, routeKey, planType, coordinateSpace, bitmap.getWidth(), bitmap.getHeight(), confidenceThreshold, nmsThreshold, failureReason, (List) rawCards, mappedCards);
                        decision = new SkippedSample(segment, payload);
                    } else {
                        // Caps accepted samples at 600. Once reached, later frames return null
                        // without a skip event.
                        if (coordinator.pendingCount >= 600) {
                            return null;
                        }
                        Long lastSampleTime = (Long) coordinator.timestamps.get(routeKey);
                        // Throttles per route. For example, a last sample at 5000 ms and a new
                        // frame at 5800 ms differ by 800, which is below 1000, so the frame is
                        // ignored. A frame at 6000 ms would be accepted.
                        if (lastSampleTime != null && timestampMs - lastSampleTime < 1000L) {
                            return null;
                        }
                        Long sampleTime = timestampMs;
                        // Recording the time and raising the counter before leaving the lock
                        // reserves this route's slot. The failure paths below call
                        // releaseFrameTimestamp to give it back.
                        coordinator.timestamps.put(routeKey, sampleTime);
                        coordinator.pendingCount++;
                        decision = new AcceptedSample(segment);
                    }
                }
                // The skip event is appended outside the coordinator lock, and the same payload
                // map is returned to the caller.
                if (decision instanceof SkippedSample) {
                    SkippedSample skipped = (SkippedSample) decision;
                    Segment2 skippedSegment = skipped.segment;
                    LinkedHashMap payload = skipped.payload;
                    coordinator.segmentWriter.appendEvent(skippedSegment, "diagnostic_model_input_sample_skipped", payload);
                    return payload;
                }
                Segment2 segment = ((AcceptedSample) decision).segment;
                DiagnosticSpoolStore spoolStore = coordinator.segmentWriter;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Multiplying in long avoids int overflow. 640×640 = 409600 passes, while 641×640
                // = 410240 is dropped. "full_fallback" (case-insensitive) bypasses the area cap
                // but still needs a positive width and height.
                boolean sizeSupported = width > 0 && height > 0
                        && (StringsKt.equals(routeKey, "full_fallback", true) || (long) width * height <= 409600L);
                // Both an oversize frame and a busy semaphore count as dropped model inputs on
                // this shared counter.
                AtomicLong droppedSamples = spoolStore.droppedModelInputs;
                PendingSampleWrite pendingWrite;
                if (!sizeSupported) {
                    droppedSamples.incrementAndGet();
                    pendingWrite = null;
                } else if (spoolStore.modelInputSemaphore.tryAcquire()) {
                    // Makes the route key usable in a file name. Each character outside letters,
                    // digits, underscore, dot and hyphen becomes an underscore, so "seat 1/a"
                    // becomes "seat_1_a".
                    Pattern pattern = Pattern.compile("[^A-Za-z0-9_.-]");
                    String safeRouteKey = pattern.matcher(routeKey).replaceAll("_");
                    boolean fullFallback = routeKey.equalsIgnoreCase("full_fallback");
                    // Fallback frames are stored as JPEG and every other route as PNG. The MIME
                    // type below follows the same choice.
                    String extension = fullFallback ? "jpg" : "png";
                    String fileName = TextJoin.appendAndBuild(new StringBuilder("frame_").append(frameIndex).append("_").append(safeRouteKey), ".", extension);
                    String relativePath = TextJoin.concat("model_inputs/", fileName);
                    String mimeType = fullFallback ? "image/jpeg" : "image/png";
                    // Fallback samples are requested at a fixed 1280×640 whatever the source size.
                    // Other routes keep the bitmap's own dimensions.
                    int sampleWidth = fullFallback ? 1280 : width;
                    int sampleHeight = fullFallback ? 640 : height;
                    // The size in bytes starts at 0. The returned metadata reports this same
                    // value.
                    ModelInputSampleFile sampleFile = new ModelInputSampleFile(fileName, relativePath, mimeType, sampleWidth, sampleHeight, 0L, frameIndex, routeKey);
                    pendingWrite = new PendingSampleWrite(segment, sampleFile);
                } else {
                    droppedSamples.incrementAndGet();
                    pendingWrite = null;
                }
                // No write was scheduled, so the route's timestamp is handed back under the lock.
                // This lets a later frame for the same route be sampled without waiting a second.
                if (pendingWrite == null) {
                    synchronized (coordinator.lock) {
                        coordinator.releaseFrameTimestamp(timestampMs, routeKey);
                    }
                } else {
                    DiagnosticSpoolStore writeStore = coordinator.segmentWriter;
                    ModelInputSampleFile requested = pendingWrite.file;
                    ModelInputSampleFile saved = null;
                    sampleWrite: {
                        // Checks the same size rule again, this time against the requested file's
                        // dimensions. The fallback's 1280×640 passes through the route-key
                        // exemption. A failure here returns the semaphore permit taken earlier.
                        if (!(requested.imageWidth > 0 && requested.imageHeight > 0
                                && (StringsKt.equals(requested.routeKey, "full_fallback", true) || (long) requested.imageWidth * requested.imageHeight <= 409600L))) {
                            writeStore.droppedModelInputs.incrementAndGet();
                            writeStore.modelInputSemaphore.release();
                            break sampleWrite;
                        }
                        Bitmap copy;
                        try {
                            // The executor gets a separate bitmap built for the requested file, so
                            // it never works on the caller's frame. A throw is logged under the
                            // "DiagnosticSpoolStore" tag and releases the permit.
                            copy = DiagnosticSpoolStore.toModelInputBitmap(bitmap, pendingWrite.file);
                        } catch (Exception e) {
                            Logger2 tree = AppLogger.tree;
                            tree.tag("DiagnosticSpoolStore");
                            tree.error(e, "\u590d\u5236\u6a21\u578b\u8f93\u5165\u6837\u672c\u5931\u8d25");
                            writeStore.modelInputSemaphore.release();
                            break sampleWrite;
                        }
                        // A null copy means there is nothing to write, so the permit is returned
                        // and the sample counts as not saved.
                        if (copy == null) {
                            writeStore.modelInputSemaphore.release();
                            break sampleWrite;
                        }
                        Future future;
                        try {
                            // The copy now belongs to the submitted task. If submission throws, no
                            // task will ever see the copy, so it is recycled here, as shown below.
                            future = writeStore.executor.submit(new SpoolTask(writeStore, pendingWrite, copy, 2));
                        } catch (Exception e) {
                            Logger2 tree = AppLogger.tree;
                            tree.tag("DiagnosticSpoolStore");
                            tree.error(e, "\u63d0\u4ea4\u6a21\u578b\u8f93\u5165\u6837\u672c\u5199\u5165\u5931\u8d25");
                            // Recycling is guarded so a copy that is already recycled is not
                            // touched again.
                            if (!copy.isRecycled()) {
                                copy.recycle();
                            }
                            writeStore.modelInputSemaphore.release();
                            break sampleWrite;
                        }
                        // pendingFutures is shared with other writers, so it is changed only under
                        // pendingLock. Other code can wait on these futures.
                        synchronized (writeStore.pendingLock) {
                            writeStore.pendingFutures.add(future);
                        }
                        // saved is set only after a successful submit. Every earlier break leaves
                        // it null and falls through to the timestamp release.
                        saved = pendingWrite.file;
                    }
                    // The outer map repeats the sample's own fields. The nested
                    // "legacyRecognitionContext" map collects device, game and area state read at
                    // this moment.
                    if (saved != null) {
                        Pair fileNameEntry = new Pair("fileName", saved.fileName);
                        Pair relativePathEntry = new Pair("relativePath", saved.relativePath);
                        Pair mimeTypeEntry = new Pair("mimeType", saved.mimeType);
                        Pair imageWidthEntry = new Pair("imageWidth", Integer.valueOf(saved.imageWidth));
                        Pair imageHeightEntry = new Pair("imageHeight", Integer.valueOf(saved.imageHeight));
                        Pair sizeBytesEntry = new Pair("sizeBytes", Long.valueOf(saved.sizeBytes));
                        // Marks the write as queued on the executor rather than finished, which
                        // fits the 0 byte size recorded above.
                        Pair saveModeEntry = new Pair("saveMode", "async");
                        Pair frameIndexEntry = new Pair("frameIndex", Long.valueOf(frameIndex));
                        Pair timestampMsEntry = new Pair("timestampMs", Long.valueOf(timestampMs));
                        Pair routeKeyEntry = new Pair("routeKey", routeKey);
                        Pair planTypeEntry = new Pair("planType", planType);
                        Pair coordinateSpaceEntry = new Pair("coordinateSpace", coordinateSpace);
                        Pair confidenceEntry = new Pair("confidenceThreshold", Float.valueOf(confidenceThreshold));
                        Pair nmsEntry = new Pair("nmsThreshold", Float.valueOf(nmsThreshold));
                        Pair failureReasonEntry = new Pair("failureReason", failureReason);
                        // Only the sizes of the raw and mapped card lists appear at the top level.
                        // The mapped cards themselves are serialized into the legacy context
                        // below.
                        Pair rawCountEntry = new Pair("rawRecognizedCount", Integer.valueOf(((List) rawCards).size()));
                        Pair mappedCountEntry = new Pair("mappedRecognizedCount", Integer.valueOf(mappedCards.size()));
                        PokerGameState.Companion companion = PokerGameState.Companion;
                        Context context = coordinator.context;
                        // The game name, mode and player count come from the app-wide
                        // PokerGameState, not from the frame, so they show the state when the
                        // payload is built.
                        PokerGameState pokerGameState = companion.getInstance(context);
                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                        // This is wall-clock time at payload creation. It can differ from
                        // timestampMs, which comes from the sample.
                        Pair timestampEntry = new Pair("timestamp", Long.valueOf(System.currentTimeMillis()));
                        Pair imageSizeEntry = new Pair("imageSize", MapUtils.mapOf(new Pair("width", Integer.valueOf(saved.imageWidth)), new Pair("height", Integer.valueOf(saved.imageHeight))));
                        Pair gameConfigEntry = new Pair("gameConfig", MapUtils.mapOf(new Pair("gameName", pokerGameState.getGameName().getValue()), new Pair("gameMode", pokerGameState.getGameMode().getValue()), new Pair("playerNumber", pokerGameState.getPlayerCount().getValue())));
                        String release = Build.VERSION.RELEASE;
                        // Build.VERSION.RELEASE and SUPPORTED_ABIS fall back to an empty string
                        // and an empty array, so the device map never holds null for them.
                        String systemVersion = release == null ? "" : release;
                        String[] supportedAbis = Build.SUPPORTED_ABIS;
                        String[] abis = supportedAbis == null ? new String[0] : supportedAbis;
                        Pair deviceInfoEntry = new Pair("deviceInfo", MapUtils.mapOf(
                                new Pair("model", Build.MODEL),
                                new Pair("brand", Build.BRAND),
                                new Pair("manufacturer", Build.MANUFACTURER),
                                new Pair("device", Build.DEVICE),
                                new Pair("product", Build.PRODUCT),
                                new Pair("hardware", Build.HARDWARE),
                                new Pair("board", Build.BOARD),
                                new Pair("sdkVersion", Integer.valueOf(Build.VERSION.SDK_INT)),
                                new Pair("systemVersion", systemVersion),
                                new Pair("abis", ArraysKt.asList(abis)),
                                new Pair("screenResolution", MapUtils.mapOf(new Pair("width", Integer.valueOf(displayMetrics.widthPixels)), new Pair("height", Integer.valueOf(displayMetrics.heightPixels)))),
                                new Pair("screenScale", Float.valueOf(displayMetrics.density)),
                                new Pair("densityDpi", Integer.valueOf(displayMetrics.densityDpi)),
                                new Pair("platform", "android")));
                        // The key is kept, with a null value.
                        Pair overlayMaskEntry = new Pair("overlayMask", null);

                        Object blockAreas;
                        // Each of the four context sections below is computed inside its own try.
                        // A failure becomes a failure wrapper, which is then logged as a warning
                        // and replaced by an empty list or map, so one bad source cannot stop the
                        // payload.
                        try {
                            Iterable<CGRectF> blockRects = (Iterable) DirectionConfigProcessor.Companion.getInstance(context)
                                    .getCurrentBlockAreas().getValue();
                            // sizeOrDefault presizes the list from the source, or uses 10 when no
                            // size is known. Each rectangle becomes a bounds map with double
                            // coordinates.
                            ArrayList blockBounds = new ArrayList<>(CollectionUtils.sizeOrDefault(blockRects, 10));
                            for (CGRectF rect : blockRects) {
                                blockBounds.add(DiagnosticSessionCoordinator.boundsPayload(Double.valueOf((double) rect.getX()), Double.valueOf((double) rect.getY()), Double.valueOf((double) rect.getWidth()), Double.valueOf((double) rect.getHeight())));
                            }
                            blockAreas = blockBounds;
                        } catch (Throwable e) {
                            blockAreas = ResultKt.createFailure(e);
                        }
                        // Only a stored failure yields a non-null throwable here. A successful
                        // list passes through unchanged and is then cast to List.
                        Throwable blockAreasError = ResultValue.exceptionOrNull(blockAreas);
                        if (blockAreasError != null) {
                            Logger2 tree = AppLogger.tree;
                            tree.tag("DiagnosticSessionCoordinator");
                            tree.warn(blockAreasError, "\u8bfb\u53d6\u65e7\u4e0a\u4f20 blockAreas \u5931\u8d25");
                            blockAreas = EmptyList.INSTANCE;
                        }
                        Pair blockAreasEntry = new Pair("blockAreas", (List) blockAreas);

                        Object ocrAreas;
                        try {
                            // This takes two passes. First the OcrSceneType keys become their
                            // string values in insertion order. Then each scene's rectangles
                            // become bounds maps. Two scene types with the same value would share
                            // one key, and the later one would win.
                            Map scenes = (Map) DirectionConfigProcessor.Companion.getInstance(context)
                                    .getCurrentOcrAreasByScene();
                            LinkedHashMap byScene = new LinkedHashMap<>(MapUtils.capacityFor(scenes.size()));
                            for (Object entryObject : scenes.entrySet()) {
                                Map.Entry entry = (Map.Entry) entryObject;
                                byScene.put(((OcrSceneType) entry.getKey()).getValue(), entry.getValue());
                            }
                            LinkedHashMap boundsByScene = new LinkedHashMap<>(MapUtils.capacityFor(byScene.size()));
                            for (Object entryObject : byScene.entrySet()) {
                                Map.Entry entry = (Map.Entry) entryObject;
                                Object key = entry.getKey();
                                Iterable<CGRectF> sceneRects = (Iterable) (List) entry.getValue();
                                ArrayList sceneBounds = new ArrayList<>(CollectionUtils.sizeOrDefault(sceneRects, 10));
                                for (CGRectF rect : sceneRects) {
                                    sceneBounds.add(DiagnosticSessionCoordinator.boundsPayload(Double.valueOf((double) rect.getX()), Double.valueOf((double) rect.getY()), Double.valueOf((double) rect.getWidth()), Double.valueOf((double) rect.getHeight())));
                                }
                                boundsByScene.put(key, sceneBounds);
                            }
                            ocrAreas = boundsByScene;
                        } catch (Throwable e) {
                            ocrAreas = ResultKt.createFailure(e);
                        }
                        Throwable ocrAreasError = ResultValue.exceptionOrNull(ocrAreas);
                        // One shared empty map is the fallback for the ocrAreas, areas and
                        // areaConfigs sections.
                        Map emptyMap = MapsKt.emptyMap();
                        if (ocrAreasError != null) {
                            Logger2 tree = AppLogger.tree;
                            tree.tag("DiagnosticSessionCoordinator");
                            tree.warn(ocrAreasError, "\u8bfb\u53d6\u65e7\u4e0a\u4f20 ocrAreas \u5931\u8d25");
                            ocrAreas = emptyMap;
                        }
                        Pair ocrAreasEntry = new Pair("ocrAreas", (Map) ocrAreas);

                        Object areas;
                        try {
                            // Uses the controller's most recent area results. When none exist yet,
                            // the section is an empty map rather than an error.
                            ProcessedResults lastProcessedAreaResults = PokerGameController.Companion.getInstance()
                                    .getLastProcessedAreaResults();
                            if (lastProcessedAreaResults != null) {
                                Map areaResults = lastProcessedAreaResults.getAreaResults().getAreas();
                                LinkedHashMap byArea = new LinkedHashMap<>(MapUtils.capacityFor(areaResults.size()));
                                for (Object entryObject : areaResults.entrySet()) {
                                    Map.Entry entry = (Map.Entry) entryObject;
                                    // Area keys are stored by their string value, and each area's
                                    // recognized cards pass through the coordinator's cardPayload
                                    // before being stored.
                                    byArea.put(((AreaType) entry.getKey()).getValue(), entry.getValue());
                                }
                                LinkedHashMap cardsByArea = new LinkedHashMap<>(MapUtils.capacityFor(byArea.size()));
                                for (Object entryObject : byArea.entrySet()) {
                                    Map.Entry entry = (Map.Entry) entryObject;
                                    Object key = entry.getKey();
                                    Iterable<PokerImageProcessor.RecognizedCard> recognizedCards = (Iterable) ((AreaRecognizeResult) entry.getValue()).getRecognizedCards();
                                    ArrayList cardPayloads = new ArrayList<>(CollectionUtils.sizeOrDefault(recognizedCards, 10));
                                    for (PokerImageProcessor.RecognizedCard card : recognizedCards) {
                                        cardPayloads.add(DiagnosticSessionCoordinator.cardPayload(card));
                                    }
                                    cardsByArea.put(key, cardPayloads);
                                }
                                areas = cardsByArea;
                            } else {
                                areas = emptyMap;
                            }
                        } catch (Throwable e) {
                            areas = ResultKt.createFailure(e);
                        }
                        Throwable areasError = ResultValue.exceptionOrNull(areas);
                        if (areasError != null) {
                            Logger2 tree = AppLogger.tree;
                            tree.tag("DiagnosticSessionCoordinator");
                            tree.warn(areasError, "\u8bfb\u53d6\u65e7\u4e0a\u4f20 areas \u5931\u8d25");
                            areas = emptyMap;
                        }
                        Pair areasEntry = new Pair("areas", (Map) areas);

                        Object areaConfigs;
                        try {
                            ProcessedResults lastProcessedAreaResults = PokerGameController.Companion.getInstance()
                                    .getLastProcessedAreaResults();
                            // A null result gives an empty map. Otherwise AreaConfigPayloads
                            // normalizes the configs from the same latest results used for areas.
                            if (lastProcessedAreaResults == null) {
                                areaConfigs = emptyMap;
                            } else {
                                areaConfigs = AreaConfigPayloads.INSTANCE.normalizedAreaConfigs(lastProcessedAreaResults);
                            }
                        } catch (Throwable e) {
                            areaConfigs = ResultKt.createFailure(e);
                        }
                        Throwable areaConfigsError = ResultValue.exceptionOrNull(areaConfigs);
                        if (areaConfigsError != null) {
                            Logger2 tree = AppLogger.tree;
                            tree.tag("DiagnosticSessionCoordinator");
                            tree.warn(areaConfigsError, "\u8bfb\u53d6\u65e7\u4e0a\u4f20 areaConfigs \u5931\u8d25");
                            areaConfigs = emptyMap;
                        }
                        Pair areaConfigsEntry = new Pair("areaConfigs", (Map) areaConfigs);

                        // The sample's mapped cards are serialized the same way as the per-area
                        // cards and go under "recognizedCards".
                        Iterable<PokerImageProcessor.RecognizedCard> mappedCardList = (Iterable<PokerImageProcessor.RecognizedCard>) mappedCards;
                        ArrayList mappedCardPayloads = new ArrayList<>(CollectionUtils.sizeOrDefault(mappedCardList, 10));
                        for (PokerImageProcessor.RecognizedCard card : mappedCardList) {
                            mappedCardPayloads.add(DiagnosticSessionCoordinator.cardPayload(card));
                        }
                        // The linked maps keep key order, so the context lists timestamp, image
                        // size, game, device, mask, blocks, OCR areas, areas, configs and cards in
                        // that sequence.
                        LinkedHashMap legacyContext = MapUtils.linkedMapOf(timestampEntry, imageSizeEntry, gameConfigEntry, deviceInfoEntry, overlayMaskEntry, blockAreasEntry, ocrAreasEntry, areasEntry, areaConfigsEntry, new Pair("recognizedCards", mappedCardPayloads));
                        // The metadata is returned while the write is still queued. The route
                        // timestamp stays recorded, so the one-second throttle keeps applying to
                        // this route.
                        return MapUtils.linkedMapOf(fileNameEntry, relativePathEntry, mimeTypeEntry, imageWidthEntry, imageHeightEntry, sizeBytesEntry, saveModeEntry, frameIndexEntry, timestampMsEntry, routeKeyEntry, planTypeEntry, coordinateSpaceEntry, confidenceEntry, nmsEntry, failureReasonEntry, rawCountEntry, mappedCountEntry, new Pair("legacyRecognitionContext", legacyContext));
                    }
                    // Reached only when the write was not queued. It gives back the timestamp
                    // reserved earlier, as the oversize and busy-semaphore path does.
                    synchronized (coordinator.lock) {
                        coordinator.releaseFrameTimestamp(timestampMs, routeKey);
                    }
                }
                return null;
            }
            // Releases a bitmap's pixels. It skips null and already recycled bitmaps.
            case 7: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return UnitValue.INSTANCE;
            }
            default:
                // No other caseId is built in the tree; the uncalled cases stand in ReceiverCallback.lib.java
                // and ReceiverCallback.orphans.lib.java.
                throw new IllegalArgumentException("caseId " + this.caseId);
        }
    }
}

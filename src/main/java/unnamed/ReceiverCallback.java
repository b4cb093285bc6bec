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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One function object that dispatches on caseId; each case casts `receiver` and the argument to
 * the types that case expects, so a mismatched pair fails with ClassCastException. Any caseId
 * outside 0–8 falls to the key-event branch.
 */
public final class ReceiverCallback extends FunctionReferenceImpl implements Function1 {
    public final int caseId;

    public ReceiverCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags);
        // Fixed at construction; it alone decides which branch `invoke` runs for every call.
        this.caseId = caseId;
    }

    /**
     * Returns the AES key stored under "session_credentials_v1". It returns null when the key is
     * absent and the Boolean argument is false. A null argument fails on unboxing, and that
     * exception is rethrown unchanged.
     */
    private Object loadOrCreateSessionKey(Object obj) {
        try {
            boolean createIfMissing = (Boolean) obj;
            SecretKey generatedKey;
            // The lookup and the generation share one lock on the receiver, so two concurrent
            // callers cannot both see "missing" and each create a key under the same alias.
            synchronized ((AndroidKeyStore) this.receiver) {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                SecretKey existingKey = null;
                // An AndroidKeyStore instance must be loaded before any entry can be read; it
                // takes no stream or password.
                keyStore.load(null);
                Key key = keyStore.getKey("session_credentials_v1", null);
                // An entry under the alias that is not a SecretKey counts as missing, so with
                // createIfMissing it is replaced by a newly generated key.
                if (key instanceof SecretKey) {
                    existingKey = (SecretKey) key;
                }
                if (existingKey != null || !createIfMissing) {
                    return existingKey;
                }
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT. GCM is a stream mode, so it is
                // paired with NoPadding.
                keyGenerator.init(new KeyGenParameterSpec.Builder("session_credentials_v1", 3).setKeySize(256)
                        .setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
                generatedKey = keyGenerator.generateKey();
            }
            return generatedKey;
        } catch (Throwable e) {
            // Checked keystore exceptions propagate as thrown, without wrapping.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                // True activates the owner. False launches one coroutine per active item, but only
                // while animatedValue is set, then always clears the set and deactivates.
                boolean active = (Boolean) obj;
                ActivationOwner owner = (ActivationOwner) this.receiver;
                if (active) {
                    owner.activate();
                } else {
                    LazyAnimatableValue animatedValue = owner.animatedValue;
                    PackedHashSet activeItems = owner.activeItems;
                    if (animatedValue != null) {
                        Object[] elements = activeItems.elements;
                        long[] metadata = activeItems.metadata;
                        // The metadata array holds one word per group of eight slots plus one
                        // trailing word, so the last group scanned is length - 2. A lastGroup
                        // below zero means there are no groups to scan.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // each metadata byte below 0x80 marks an occupied slot, eight slots per word
                                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Yields 8 while group < lastGroup, because the negative
                                    // difference inverts to a non-negative value and shifts to 0.
                                    // At group == lastGroup it yields 7, and the loop then stops
                                    // after this group.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((255L & word) < 128L) {
                                            // Slot index is group * 8 + slot, e.g. group 2, slot 5
                                            // -> element 21.
                                            LongValue item = (LongValue) elements[(group << 3) + slot];
                                            CoroutineLauncher.launch(owner.coroutineScope(), null, null, new ItemLaunchBlock(owner, item, null), 3);
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    activeItems.clear();
                    owner.deactivate();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                NoArgFunction callback = (NoArgFunction) obj;
                CallbackList pendingCallbacks = ((HostView) this.receiver).pendingCallbacks;
                // Adds the callback at most once; a repeated registration is ignored.
                if (pendingCallbacks.indexOf(callback) < 0) {
                    pendingCallbacks.add(callback);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                int direction = ((FocusDirection) obj).value;
                HostView hostView = (HostView) this.receiver;
                boolean moved = false;
                // Directions 7 and 8 are not searched and always return false.
                if (direction != 7 && direction != 8) {
                    Number androidDirection = DrawableLoader.toAndroidDirection(direction);
                    if (androidDirection == null) {
                        throw new IllegalStateException("Invalid focus direction");
                    }
                    int directionValue = androidDirection.intValue();
                    FocusBounds focusedBounds = hostView.focusedBounds();
                    Rect rect = focusedBounds != null ? RectUtils.toRect(focusedBounds) : null;
                    FocusFinder focusFinder = FocusFinder.getInstance();
                    // Searches from the bounds of the focused element when they are known;
                    // otherwise it searches from the view that currently holds Android focus.
                    View nextFocus = rect == null ? focusFinder.findNextFocus(hostView, hostView.findFocus(), directionValue) : focusFinder.findNextFocusFromRect(hostView, rect, directionValue);
                    if (nextFocus != null) {
                        moved = DrawableLoader.requestFocus(nextFocus, directionValue, rect);
                    }
                }
                return moved;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) obj;
                ((DiagnosticCaptureEngine) this.receiver).processFrame(bitmap);
                return UnitValue.INSTANCE;
            }
            case 4: {
                Throwable error = (Throwable) obj;
                ((ErrorSink) this.receiver).onError(error);
                return UnitValue.INSTANCE;
            }
            case 5: {
                Map map = (Map) obj;
                ((PackedRecognitionPipeline) this.receiver).emitRoutePipelineFrame(map);
                return UnitValue.INSTANCE;
            }
            case 6: {
                // Decides whether this frame becomes a model-input sample. It returns the skip
                // payload, the upload payload of a queued write, or null when the frame is not
                // sampled.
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
                DiagnosticSessionCoordinator coordinator = collector.coordinator;
                CoroutineLauncher decision;
                // All session checks and counter updates happen under coordinator.lock; file and
                // spool work happens after the lock is released.
                synchronized (coordinator.lock) {
                    // A null sessionActive counts as inactive.
                    if (!NullSafe.areEqual(coordinator.sessionActive, Boolean.TRUE)) {
                        return null;
                    }
                    Segment2 segment = coordinator.currentSegment;
                    if (segment == null) {
                        return null;
                    }
                    ModelInputSamplePolicy policy = DiagnosticSessionCoordinator.evaluate(bitmap.getWidth(), bitmap.getHeight(), routeKey, planType, coordinateSpace);
                    if (!policy.allowed) {
                        String reason = policy.skipReason;
                        // A disallowed policy without its own reason is recorded as
                        // "unsupported_route".
                        String skipReason = reason == null ? "unsupported_route" : reason;
                        LinkedHashMap payload = DiagnosticSessionCoordinator.buildSkipPayload(skipReason, frameIndex, timestampMs, routeKey, planType, coordinateSpace, bitmap.getWidth(), bitmap.getHeight(), confidenceThreshold, nmsThreshold, failureReason, (List) rawCards, mappedCards);
                        decision = new SkippedSample(segment, payload);
                    } else {
                        // At most 600 samples are accepted. The count only grows here, so once the
                        // cap is reached every allowed frame returns null.
                        if (coordinator.sampledCount >= 600) {
                            return null;
                        }
                        Long lastSampleTime = (Long) coordinator.lastSampleTimes.get(routeKey);
                        // Per-route throttle of one sample per second. For example, last sample at
                        // 5000 ms and this frame at 5800 ms gives 800 < 1000, so the frame is
                        // dropped.
                        if (lastSampleTime != null && timestampMs - lastSampleTime < 1000L) {
                            return null;
                        }
                        Long sampleTime = timestampMs;
                        // Timestamp and count are recorded before the write is attempted; every
                        // path that ends without a queued write calls releaseFrameTimestamp.
                        coordinator.lastSampleTimes.put(routeKey, sampleTime);
                        coordinator.sampledCount++;
                        decision = new AcceptedSample(segment);
                    }
                }
                if (decision instanceof SkippedSample) {
                    SkippedSample skipped = (SkippedSample) decision;
                    Segment2 skippedSegment = skipped.segment;
                    LinkedHashMap payload = skipped.payload;
                    // The skip event is appended outside the lock and the same payload is returned
                    // to the caller.
                    coordinator.spoolStore.appendEvent(skippedSegment, "diagnostic_model_input_sample_skipped", payload);
                    return payload;
                }
                Segment2 segment = ((AcceptedSample) decision).segment;
                DiagnosticSpoolStore spoolStore = coordinator.spoolStore;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                boolean sizeSupported = width > 0 && height > 0
                        && (NumberParser.textEquals(routeKey, "full_fallback", true) || (long) width * height <= 409600L);
                AtomicLong droppedSamples = spoolStore.droppedSamples;
                PendingSampleWrite pendingWrite;
                if (!sizeSupported) {
                    droppedSamples.incrementAndGet();
                    pendingWrite = null;
                } else if (spoolStore.writePermits.tryAcquire()) {
                    Pattern pattern = Pattern.compile("[^A-Za-z0-9_.-]");
                    // Characters outside [A-Za-z0-9_.-] become "_". For example, frame 42 on route
                    // "hero/left" gives "frame_42_hero_left.png" under "model_inputs/".
                    String safeRouteKey = pattern.matcher(routeKey).replaceAll("_");
                    boolean fullFallback = routeKey.equalsIgnoreCase("full_fallback");
                    String extension = fullFallback ? "jpg" : "png";
                    String fileName = TextJoin.appendAndBuild(new StringBuilder("frame_").append(frameIndex).append("_").append(safeRouteKey), ".", extension);
                    String relativePath = TextJoin.concat("model_inputs/", fileName);
                    String mimeType = fullFallback ? "image/jpeg" : "image/png";
                    // Full-fallback samples are recorded as 1280x640 JPEG whatever the source
                    // size; other routes keep their own size and are saved as PNG.
                    int sampleWidth = fullFallback ? 1280 : width;
                    int sampleHeight = fullFallback ? 640 : height;
                    // sizeBytes starts at 0 because the file is written asynchronously and does
                    // not exist yet when the payload is built.
                    ModelInputSampleFile sampleFile = new ModelInputSampleFile(fileName, relativePath, mimeType, sampleWidth, sampleHeight, 0L, frameIndex, routeKey);
                    pendingWrite = new PendingSampleWrite(segment, sampleFile);
                } else {
                    droppedSamples.incrementAndGet();
                    pendingWrite = null;
                }
                if (pendingWrite == null) {
                    synchronized (coordinator.lock) {
                        coordinator.releaseFrameTimestamp(timestampMs, routeKey);
                    }
                } else {
                    DiagnosticSpoolStore writeStore = coordinator.spoolStore;
                    ModelInputSampleFile requested = pendingWrite.file;
                    ModelInputSampleFile saved = null;
                    sampleWrite: {
                        // Repeats the size rule on the dimensions recorded for the file; a failure
                        // here is counted as dropped, like the earlier check.
                        if (!(requested.imageWidth > 0 && requested.imageHeight > 0
                                && (NumberParser.textEquals(requested.routeKey, "full_fallback", true) || (long) requested.imageWidth * requested.imageHeight <= 409600L))) {
                            writeStore.droppedSamples.incrementAndGet();
                            writeStore.writePermits.release();
                            break sampleWrite;
                        }
                        Bitmap copy;
                        try {
                            copy = DiagnosticSpoolStore.copyForWrite(bitmap, pendingWrite.file);
                        } catch (Exception e) {
                            Logger2 tree = AppLogger.tree;
                            tree.tag("DiagnosticSpoolStore");
                            tree.error(e, "\u590d\u5236\u6a21\u578b\u8f93\u5165\u6837\u672c\u5931\u8d25");
                            writeStore.writePermits.release();
                            break sampleWrite;
                        }
                        if (copy == null) {
                            writeStore.writePermits.release();
                            break sampleWrite;
                        }
                        Future future;
                        try {
                            future = writeStore.writer.submit(new SpoolTask(writeStore, pendingWrite, copy, 2));
                        } catch (Exception e) {
                            Logger2 tree = AppLogger.tree;
                            tree.tag("DiagnosticSpoolStore");
                            tree.error(e, "\u63d0\u4ea4\u6a21\u578b\u8f93\u5165\u6837\u672c\u5199\u5165\u5931\u8d25");
                            // The submit failed, so no task will take the copy; it is recycled
                            // here, unless already recycled, and the permit is returned.
                            if (!copy.isRecycled()) {
                                copy.recycle();
                            }
                            writeStore.writePermits.release();
                            break sampleWrite;
                        }
                        synchronized (writeStore.pendingLock) {
                            // The future is kept under pendingLock so pending writes can be
                            // tracked alongside other users of the list.
                            writeStore.pendingWrites.add(future);
                        }
                        saved = pendingWrite.file;
                    }
                    // On success the method returns inside this block, so the frame timestamp
                    // stays recorded. Only a failed write falls through to the release below and
                    // returns null.
                    if (saved != null) {
                        KeyValue fileNameEntry = new KeyValue("fileName", saved.fileName);
                        KeyValue relativePathEntry = new KeyValue("relativePath", saved.relativePath);
                        KeyValue mimeTypeEntry = new KeyValue("mimeType", saved.mimeType);
                        KeyValue imageWidthEntry = new KeyValue("imageWidth", Integer.valueOf(saved.imageWidth));
                        KeyValue imageHeightEntry = new KeyValue("imageHeight", Integer.valueOf(saved.imageHeight));
                        KeyValue sizeBytesEntry = new KeyValue("sizeBytes", Long.valueOf(saved.sizeBytes));
                        KeyValue saveModeEntry = new KeyValue("saveMode", "async");
                        KeyValue frameIndexEntry = new KeyValue("frameIndex", Long.valueOf(frameIndex));
                        KeyValue timestampMsEntry = new KeyValue("timestampMs", Long.valueOf(timestampMs));
                        KeyValue routeKeyEntry = new KeyValue("routeKey", routeKey);
                        KeyValue planTypeEntry = new KeyValue("planType", planType);
                        KeyValue coordinateSpaceEntry = new KeyValue("coordinateSpace", coordinateSpace);
                        KeyValue confidenceEntry = new KeyValue("confidenceThreshold", Float.valueOf(confidenceThreshold));
                        KeyValue nmsEntry = new KeyValue("nmsThreshold", Float.valueOf(nmsThreshold));
                        KeyValue failureReasonEntry = new KeyValue("failureReason", failureReason);
                        KeyValue rawCountEntry = new KeyValue("rawRecognizedCount", Integer.valueOf(((List) rawCards).size()));
                        KeyValue mappedCountEntry = new KeyValue("mappedRecognizedCount", Integer.valueOf(mappedCards.size()));
                        PokerGameState.Companion companion = PokerGameState.Companion;
                        Context context = coordinator.context;
                        PokerGameState pokerGameState = companion.getInstance(context);
                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                        KeyValue timestampEntry = new KeyValue("timestamp", Long.valueOf(System.currentTimeMillis()));
                        KeyValue imageSizeEntry = new KeyValue("imageSize", MapUtils.mapOf(new KeyValue("width", Integer.valueOf(saved.imageWidth)), new KeyValue("height", Integer.valueOf(saved.imageHeight))));
                        KeyValue gameConfigEntry = new KeyValue("gameConfig", MapUtils.mapOf(new KeyValue("gameName", pokerGameState.getGameName().getValue()), new KeyValue("gameMode", pokerGameState.getGameMode().getValue()), new KeyValue("playerNumber", pokerGameState.getPlayerCount().getValue())));
                        String release = Build.VERSION.RELEASE;
                        // RELEASE and SUPPORTED_ABIS are replaced by "" and an empty array when
                        // null, so the payload never carries nulls for them.
                        String systemVersion = release == null ? "" : release;
                        String[] supportedAbis = Build.SUPPORTED_ABIS;
                        String[] abis = supportedAbis == null ? new String[0] : supportedAbis;
                        KeyValue deviceInfoEntry = new KeyValue("deviceInfo", MapUtils.mapOf(
                                new KeyValue("model", Build.MODEL),
                                new KeyValue("brand", Build.BRAND),
                                new KeyValue("manufacturer", Build.MANUFACTURER),
                                new KeyValue("device", Build.DEVICE),
                                new KeyValue("product", Build.PRODUCT),
                                new KeyValue("hardware", Build.HARDWARE),
                                new KeyValue("board", Build.BOARD),
                                new KeyValue("sdkVersion", Integer.valueOf(Build.VERSION.SDK_INT)),
                                new KeyValue("systemVersion", systemVersion),
                                new KeyValue("abis", ArrayUtils.asList(abis)),
                                new KeyValue("screenResolution", MapUtils.mapOf(new KeyValue("width", Integer.valueOf(displayMetrics.widthPixels)), new KeyValue("height", Integer.valueOf(displayMetrics.heightPixels)))),
                                new KeyValue("screenScale", Float.valueOf(displayMetrics.density)),
                                new KeyValue("densityDpi", Integer.valueOf(displayMetrics.densityDpi)),
                                new KeyValue("platform", "android")));
                        // overlayMask is always sent as null.
                        KeyValue overlayMaskEntry = new KeyValue("overlayMask", null);

                        // Each legacy section is read in its own try. A failure is logged as a
                        // warning and replaced by an empty list or map, so one bad source never
                        // stops the sample payload.
                        Object blockAreas;
                        try {
                            Iterable<CGRectF> blockRects = (Iterable) DirectionConfigProcessor.Companion.getInstance(context)
                                    .getCurrentBlockAreas().getValue();
                            ArrayList blockBounds = new ArrayList<>(CollectionUtils.sizeOrDefault(blockRects, 10));
                            for (CGRectF rect : blockRects) {
                                blockBounds.add(DiagnosticSessionCoordinator.boundsPayload(Double.valueOf((double) rect.getX()), Double.valueOf((double) rect.getY()), Double.valueOf((double) rect.getWidth()), Double.valueOf((double) rect.getHeight())));
                            }
                            blockAreas = blockBounds;
                        } catch (Throwable e) {
                            blockAreas = ResultSupport.createFailure(e);
                        }
                        Throwable blockAreasError = ResultValue.exceptionOrNull(blockAreas);
                        if (blockAreasError != null) {
                            Logger2 tree = AppLogger.tree;
                            tree.tag("DiagnosticSessionCoordinator");
                            tree.warn(blockAreasError, "\u8bfb\u53d6\u65e7\u4e0a\u4f20 blockAreas \u5931\u8d25");
                            blockAreas = EmptyListValue.INSTANCE;
                        }
                        KeyValue blockAreasEntry = new KeyValue("blockAreas", (List) blockAreas);

                        Object ocrAreas;
                        try {
                            Map scenes = (Map) DirectionConfigProcessor.Companion.getInstance(context)
                                    .getCurrentOcrAreasByScene().getValue();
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
                            ocrAreas = ResultSupport.createFailure(e);
                        }
                        Throwable ocrAreasError = ResultValue.exceptionOrNull(ocrAreas);
                        EmptyMapValue emptyMap = EmptyMapValue.INSTANCE;
                        if (ocrAreasError != null) {
                            Logger2 tree = AppLogger.tree;
                            tree.tag("DiagnosticSessionCoordinator");
                            tree.warn(ocrAreasError, "\u8bfb\u53d6\u65e7\u4e0a\u4f20 ocrAreas \u5931\u8d25");
                            ocrAreas = emptyMap;
                        }
                        KeyValue ocrAreasEntry = new KeyValue("ocrAreas", (Map) ocrAreas);

                        Object areas;
                        try {
                            ProcessedResults lastProcessedAreaResults = PokerGameController.Companion.getInstance()
                                    .getLastProcessedAreaResults();
                            // No processed results yet gives an empty areas map rather than an
                            // error.
                            if (lastProcessedAreaResults != null) {
                                Map areaResults = lastProcessedAreaResults.getAreaResults().getAreas();
                                LinkedHashMap byArea = new LinkedHashMap<>(MapUtils.capacityFor(areaResults.size()));
                                for (Object entryObject : areaResults.entrySet()) {
                                    Map.Entry entry = (Map.Entry) entryObject;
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
                            areas = ResultSupport.createFailure(e);
                        }
                        Throwable areasError = ResultValue.exceptionOrNull(areas);
                        if (areasError != null) {
                            Logger2 tree = AppLogger.tree;
                            tree.tag("DiagnosticSessionCoordinator");
                            tree.warn(areasError, "\u8bfb\u53d6\u65e7\u4e0a\u4f20 areas \u5931\u8d25");
                            areas = emptyMap;
                        }
                        KeyValue areasEntry = new KeyValue("areas", (Map) areas);

                        Object areaConfigs;
                        try {
                            ProcessedResults lastProcessedAreaResults = PokerGameController.Companion.getInstance()
                                    .getLastProcessedAreaResults();
                            if (lastProcessedAreaResults == null) {
                                areaConfigs = emptyMap;
                            } else {
                                areaConfigs = AreaConfigPayloads.INSTANCE.normalizedAreaConfigs(lastProcessedAreaResults);
                            }
                        } catch (Throwable e) {
                            areaConfigs = ResultSupport.createFailure(e);
                        }
                        Throwable areaConfigsError = ResultValue.exceptionOrNull(areaConfigs);
                        if (areaConfigsError != null) {
                            Logger2 tree = AppLogger.tree;
                            tree.tag("DiagnosticSessionCoordinator");
                            tree.warn(areaConfigsError, "\u8bfb\u53d6\u65e7\u4e0a\u4f20 areaConfigs \u5931\u8d25");
                            areaConfigs = emptyMap;
                        }
                        KeyValue areaConfigsEntry = new KeyValue("areaConfigs", (Map) areaConfigs);

                        Iterable<PokerImageProcessor.RecognizedCard> mappedCardList = (Iterable<PokerImageProcessor.RecognizedCard>) mappedCards;
                        ArrayList mappedCardPayloads = new ArrayList<>(CollectionUtils.sizeOrDefault(mappedCardList, 10));
                        for (PokerImageProcessor.RecognizedCard card : mappedCardList) {
                            mappedCardPayloads.add(DiagnosticSessionCoordinator.cardPayload(card));
                        }
                        // Entry order is preserved by the linked map; the legacy context nests
                        // under "legacyRecognitionContext" in the returned map.
                        LinkedHashMap legacyContext = MapUtils.linkedMapOf(timestampEntry, imageSizeEntry, gameConfigEntry, deviceInfoEntry, overlayMaskEntry, blockAreasEntry, ocrAreasEntry, areasEntry, areaConfigsEntry, new KeyValue("recognizedCards", mappedCardPayloads));
                        return MapUtils.linkedMapOf(fileNameEntry, relativePathEntry, mimeTypeEntry, imageWidthEntry, imageHeightEntry, sizeBytesEntry, saveModeEntry, frameIndexEntry, timestampMsEntry, routeKeyEntry, planTypeEntry, coordinateSpaceEntry, confidenceEntry, nmsEntry, failureReasonEntry, rawCountEntry, mappedCountEntry, new KeyValue("legacyRecognitionContext", legacyContext));
                    }
                    synchronized (coordinator.lock) {
                        coordinator.releaseFrameTimestamp(timestampMs, routeKey);
                    }
                }
                return null;
            }
            case 7: {
                Bitmap bitmap = (Bitmap) obj;
                // Accepts null and already-recycled bitmaps without failing.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return UnitValue.INSTANCE;
            }
            case 8:
                return loadOrCreateSessionKey(obj);
            default: {
                // Turns a key event into text or an editing command and returns whether it was
                // consumed.
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeEvent;
                KeyInputHandler handler = (KeyInputHandler) this.receiver;
                int action = keyEvent.getAction();
                boolean handled = true;
                CommitTextCommand commit;
                // Action 0 is ACTION_DOWN. Only key-downs that produce a non-control character
                // become text; everything else is tried as a command.
                if (action == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyTracker deadKeys = handler.deadKeys;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // the high bit marks a dead key that combines with the next character
                    if ((0x80000000 & unicodeChar) != 0) {
                        // The accent is stored and nothing is committed for this key.
                        deadKeys.pendingDeadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeys.pendingDeadChar;
                        if (pendingDeadChar != null) {
                            deadKeys.pendingDeadChar = null;
                            // A dead-char result of 0 means the pair does not combine, so the
                            // plain character is committed and the pending accent is discarded.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                            codePoint = deadChar;
                            if (deadChar == 0) {
                                codePoint = null;
                            }
                            if (codePoint == null) {
                                codePoint = unicodeChar;
                            }
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int codePointValue = codePoint;
                        String text = new StringBuilder().appendCodePoint(codePointValue).toString();
                        commit = new CommitTextCommand(text, 1);
                    } else {
                        commit = null;
                    }
                } else {
                    commit = null;
                }
                CursorState cursor = handler.cursor;
                boolean editable = handler.editable;
                // Text is committed only while editable; otherwise the event is reported as
                // unhandled.
                if (commit != null) {
                    if (editable) {
                        handler.applyCommands(CoroutineLauncher.singletonListOf(commit));
                        // A committed character clears any pending cursor state.
                        cursor.pending = null;
                    } else {
                        handled = false;
                    }
                } else if (DockableLayoutManager.toActionType(keyEvent) == 2) {
                    KeyCommand command = handler.keyMapping.commandFor(keyEvent);
                    // Commands that need an editable field are refused, and reported as unhandled,
                    // while it is read-only.
                    if (command != null && (!command.requiresEditable || editable)) {
                        BooleanHolder consumed = new BooleanHolder();
                        // Starts as consumed; the command action may clear it to let the event
                        // pass on.
                        consumed.value = true;
                        CommandLambda commandAction = new CommandLambda(command, handler, consumed, 21);
                        TextLayoutSnapshot layout = handler.textState.currentLayout();
                        EditValue value = handler.value;
                        OffsetMapping offsetMapping = handler.offsetMapping;
                        SelectionEditor editor = new SelectionEditor(value, offsetMapping, layout, cursor);
                        commandAction.invoke(editor);
                        // onValueChange fires only when the command changed the text or the
                        // selection.
                        if (!TextRanges.sameRange(editor.selection, value.selection) || !NullSafe.areEqual(editor.text, value.text)) {
                            long selection = editor.selection;
                            EditValue updated = EditValue.copy(value, editor.text, selection, 4);
                            handler.onValueChange.invoke(updated);
                        }
                        ChangeTracker changeTracker = handler.changeTracker;
                        if (changeTracker != null) {
                            // The tracker is marked changed after any accepted command, even one
                            // that left the value as it was.
                            changeTracker.changed = true;
                        }
                        handled = consumed.value;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping or declaring it. The return type
     * lets callers write `throw sneakyThrow(e)` so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

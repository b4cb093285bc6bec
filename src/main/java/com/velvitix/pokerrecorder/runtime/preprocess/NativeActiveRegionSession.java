package com.velvitix.pokerrecorder.runtime.preprocess;

import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.RangesKt;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.service.PokerImageProcessor;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.DoubleStream;

import kotlin.collections.CollectionsKt;

/**
 * Owns one native preprocess session through a handle. The public methods are synchronized, so
 * native calls on one session never overlap, and a handle of 0 means released.
 */
public final class NativeActiveRegionSession implements AutoCloseable {
    public static final Companion Companion = new Companion();
    
    /**
     * The number of ints per rule in the packed rule arrays.
     */
    private static final int ACTIVE_COLOR_RULE_NATIVE_STRIDE = 16;
    
    /**
     * Marks an absent channel-difference bound. It is kept apart from the -1 used for other absent
     * fields because -1 can be a valid difference.
     */
    private static final int COLOR_DIFFERENCE_UNSET = -1000;
    
    /**
     * A value of 0 means released. Most methods throw in that state, while reset, capture,
     * acknowledge and release-observation do nothing.
     */
    private long handle;
    
    /**
     * The canvas reused by composePacked for 320 output, or null until first needed.
     */
    private Bitmap packed320;
    
    /**
     * The canvas reused by composePacked for 640 output, or null until first needed.
     */
    private Bitmap packed640;

    private native long nativeCreate();

    private native void nativeRelease(long handle);

    private native void nativeReset(long handle, String reason);

    private native NativePreprocessResult nativeDetectSpecialAreaRegions(long handle, long imageId, long frameId, String areaType, String source, double[] area);

    private native HandColorBootstrapScanResult nativeDetectHandColorCandidates(long handle, long imageId, long frameId, double[] area, boolean guandanLike, int minRulePoints, int maxGap, int minAdjacent, int maxVerticalOverflow, int mergeGap, int mergeOverlap, String[] ruleIds, int[] rules);

    private native WhiteComponentConnectionResult nativeDetectWhiteComponentConnections(long handle, long imageId, long frameId, double[] area, String[] playAreaKeys, double[] playAreas);

    private native long nativeCaptureRecognitionObservation(long handle, long imageId, int[] bounds);

    private native int nativeAcknowledgeRecognition(long handle, long observationId, String[] labels, int[] bounds);

    private native void nativeReleaseRecognitionObservation(long handle, long observationId);

    private native NativePreprocessResult nativeUpdate(
            long handle,
            Bitmap bitmap,
            long imageId,
            long frameId,
            int sampleLongSidePoints,
            double holdSeconds,
            double suppressionPropagationSeconds,
            double cooldownSeconds,
            int minRegionAreaPx,
            int minRegionSamplePoints,
            double stableMinSupportRatio,
            int regionConfirmFrames,
            int horizontalMergeGapSamplePoints,
            int maxTracks,
            int missingGraceFrames,
            int trackTtlFrames,
            boolean evidenceEnabled,
            int evidenceMinPoints,
            boolean evidenceApplyToHand,
            int[] evidenceColorRules,
            double[] excludedRects,
            int[] activeColorRules,
            String[] ringRuleIds,
            int[] ringRules,
            int[] frameColorSkipRules);

    private native PreprocessMetrics nativeComposePacked(long handle, Bitmap source, Bitmap packed, PackingManifest manifest);

    
    static {
        // The native library must be loaded before any native method runs. If it is missing, class
        // initialisation fails.
        System.loadLibrary("mnnyolodetector");
    }

    
    public NativeActiveRegionSession() {
        // The native handle is created at once. A 0 result leaves the session in the released
        // state.
        handle = nativeCreate();
    }

    
    /**
     * After release this does nothing instead of throwing.
     */
    public synchronized void reset(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        if (handle != 0L) {
            nativeReset(handle, reason);
        }
    }

    
    public synchronized NativePreprocessResult update(Bitmap bitmap, long imageId, long frameId, NativePreprocessConfig config) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(config, "config");
        if (handle == 0L) {
            throw new IllegalStateException("native preprocess session released");
        }
        // Evidence uses the config's effective colour rules rather than the raw list.
        List<ActiveRegionColorRule> rules = config.getEffectiveEvidenceColorRules();
        FrameColorSkipConfig frameColorSkip = config.getFrameColorSkip();
        // Ring rule ids and ring colours are mapped from the same list, so their order matches.
        // With no frame colour skip, null is passed rather than an empty array.
        return nativeUpdate(
                handle,
                bitmap,
                imageId,
                frameId,
                config.getSampleLongSidePoints(),
                config.getHoldSeconds(),
                config.getSuppressionPropagationSeconds(),
                config.getCooldownSeconds(),
                config.getMinRegionAreaPx(),
                config.getMinRegionSamplePoints(),
                config.getStableMinSupportRatio(),
                config.getRegionConfirmFrames(),
                config.getHorizontalMergeGapSamplePoints(),
                config.getMaxTracks(),
                config.getMissingGraceFrames(),
                config.getTrackTtlFrames(),
                config.getEvidenceEnabled(),
                config.getEvidenceMinPoints(),
                config.getEvidenceApplyToHand(),
                toNativeRuleArray(rules),
                toNativeArray(config.getExcludedRects()),
                toNativeRuleArray(config.getActiveColorRules()),
                config.getNegativeUiRingRules().stream()
                        .map(NegativeUiRingRule::getId)
                        .toArray(String[]::new),
                toNativeRuleArray(config.getNegativeUiRingRules().stream()
                        .map(NegativeUiRingRule::getRingColor)
                        .collect(Collectors.toList())),
                (frameColorSkip != null) ?
                        toNativeRuleArray(Collections.singletonList(frameColorSkip.getColorRule()))
                        : null);
    }

    
    public synchronized NativePreprocessResult detectHandRegions(long imageId, long frameId, NativeRelativeRect handArea) {
        Intrinsics.checkNotNullParameter(handArea, "handArea");
        // Hand detection is a special-area request with a fixed area type and source.
        return detectSpecialAreaRegions(imageId, frameId,
                new SpecialAreaRequest("dealer_hand", "hand_active_region_1fps", handArea));
    }

    
    public synchronized NativePreprocessResult detectSpecialAreaRegions(long imageId, long frameId, SpecialAreaRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (handle == 0L) {
            throw new IllegalStateException("native preprocess session released");
        }
        // The area is sent as x, y, width, height.
        return nativeDetectSpecialAreaRegions(
                handle,
                imageId,
                frameId,
                request.getAreaType(),
                request.getSource(),
                new double[] {request.getArea().getX(), request.getArea().getY(), request.getArea().getWidth(), request.getArea().getHeight()});
    }

    
    public synchronized HandColorBootstrapScanResult detectHandColorCandidates(long imageId, long frameId, NativeRelativeRect handArea, HandColorBootstrapScanConfig config) {
        Intrinsics.checkNotNullParameter(handArea, "handArea");
        Intrinsics.checkNotNullParameter(config, "config");
        if (handle == 0L) {
            throw new IllegalStateException("native preprocess session released");
        }
        // A disabled config or an empty rule list returns an empty result for this frame without
        // calling native code.
        if (!config.getEnabled() || config.getRules().isEmpty()) {
            return new HandColorBootstrapScanResult(
                    0,
                    0,
                    imageId,
                    frameId,
                    "hand-color-" + frameId,
                    EmptyList.INSTANCE,
                    new HandColorBootstrapScanMetrics(
                            0.0,
                            0,
                            0,
                            0,
                            0,
                            0));
        }
        // Rule ids and packed rules come from the same list in the same order, so id i matches
        // rule block i.
        return nativeDetectHandColorCandidates(
                handle,
                imageId,
                frameId,
                new double[] {handArea.getX(), handArea.getY(), handArea.getWidth(), handArea.getHeight()},
                config.isGuandanLike(),
                config.getMinRuleHitPoints(),
                config.getMaxHorizontalGapSamplePoints(),
                config.getMinAdjacentPointCount(),
                config.getMaxVerticalOverflowSamplePoints(),
                config.getCandidateMergeGapSamplePoints(),
                config.getCandidateMergeMinRowOverlap(),
                config.getRules().stream()
                        .map(ActiveRegionColorRule::getId)
                        .toArray(String[]::new),
                toNativeRuleArray(config.getRules()));
    }

    
    public synchronized WhiteComponentConnectionResult detectWhiteComponentConnections(long imageId, long frameId, NativeRelativeRect handArea, Map<String, NativeRelativeRect> playAreas) {
        Intrinsics.checkNotNullParameter(handArea, "handArea");
        Intrinsics.checkNotNullParameter(playAreas, "playAreas");
        if (handle == 0L) {
            throw new IllegalStateException("native preprocess session released");
        }
        // An empty map returns an empty result without calling native code.
        if (playAreas.isEmpty()) {
            return new WhiteComponentConnectionResult(0, 0, imageId, frameId, EmptyList.INSTANCE, 0.0);
        }
        // Play areas are sent to native code in key order
        List<Map.Entry<String, NativeRelativeRect>> entries = CollectionsKt.sortedWith(
                playAreas.entrySet(),
                (o1, o2) -> ComparisonsKt.compareValues(o1.getKey(), o2.getKey()));
        // Rects are flattened in the same sorted order as the keys, four doubles per area: x, y,
        // width, height.
        double[] playValues = entries.stream()
                .flatMapToDouble(entry -> {
                    NativeRelativeRect value = entry.getValue();
                    return DoubleStream.of(value.getX(), value.getY(), value.getWidth(), value.getHeight());
                })
                .toArray();
        return nativeDetectWhiteComponentConnections(
                handle,
                imageId,
                frameId,
                new double[] {handArea.getX(), handArea.getY(), handArea.getWidth(), handArea.getHeight()},
                entries.stream()
                        .map(Map.Entry::getKey)
                        .toArray(String[]::new),
                playValues);
    }

    
    public synchronized PackedFrame composePacked(Bitmap source, PackingManifest manifest) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(manifest, "manifest");
        if (handle == 0L) {
            throw new IllegalStateException("native preprocess session released");
        }
        Bitmap bitmap;
        // Only 320 and 640 canvases are supported, and each size has one reusable bitmap.
        switch (manifest.getCanvasSize()) {
            case 320:
                bitmap = reusableBitmap(320);
                break;
            case 640:
                bitmap = reusableBitmap(640);
                break;
            default:
                throw new IllegalStateException("unsupported packed canvas size " + manifest.getCanvasSize());
        }
        // The native call draws into the reused canvas and returns the metrics for this frame.
        PreprocessMetrics preprocessMetrics = nativeComposePacked(handle, source, bitmap, manifest);
        Bitmap copy;
        try {
            // The returned frame gets its own copy because the canvas is reused. The next
            // composePacked call of the same size overwrites it, and release recycles it.
            copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        } catch (OutOfMemoryError e) {
            // Running out of memory while copying is reported as an IllegalStateException, with
            // the error as its cause.
            throw new IllegalStateException("copy packed frame failed", e);
        }
        Intrinsics.checkNotNull(copy);
        return new PackedFrame(copy, manifest, preprocessMetrics);
    }

    
    public synchronized long captureRecognitionObservation(long imageId, List<IntBox> coverage) {
        Intrinsics.checkNotNullParameter(coverage, "coverage");
        // Returns 0 without a native call when the session is released or there is no coverage, so
        // 0 means no observation.
        if (handle == 0L || coverage.isEmpty()) return 0L;
        // Each box is flattened to left, top, right, bottom, giving four ints per box in list
        // order.
        return nativeCaptureRecognitionObservation(
                handle,
                imageId,
                coverage.stream().<Integer>flatMap(box -> {
                    var left = box.getLeft();
                    var top = box.getTop();
                    var right = box.getRight();
                    var bottom = box.getBottom();
                    return java.util.stream.IntStream.of(
                            left, top, right, bottom)
                            .boxed();
                }).mapToInt(Integer::intValue).toArray());
    }

    
    public synchronized int acknowledgeRecognition(long imageId, List<PokerImageProcessor.RecognizedCard> cards, int bitmapWidth, int bitmapHeight) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        // imageId is passed to native code as the observation id. Zero is skipped, and zero is
        // what captureRecognitionObservation returns when nothing was captured.
        if (handle == 0L || imageId == 0L) return 0;
        // Only cards with finite, non-empty bounds are acknowledged
        var acceptedCards = cards.stream()
                .filter(card -> {
                    var bounds = card.getBounds();
                    var x = bounds.getX();
                    var y = bounds.getY();
                    var width = bounds.getWidth();
                    var height = bounds.getHeight();
                    // NaN fails every comparison, so a card with a NaN coordinate is dropped here
                    // along with the infinite ones.
                    return Math.abs((double)x) <= Float.MAX_VALUE &&
                            Math.abs((double)y) <= Float.MAX_VALUE &&
                            Math.abs((double)width) <= Float.MAX_VALUE &&
                            Math.abs((double)height) <= Float.MAX_VALUE &&
                            width > 0f &&
                            height > 0f;
                })
                .collect(Collectors.toList());
        // Labels and boxes are built from the same filtered list, so entry i of each describes the
        // same card. A null suit leaves the middle field empty, as in "label||false".
        return nativeAcknowledgeRecognition(
                handle,
                imageId,
                acceptedCards.stream().map(card -> card.getOriginalLabel() + "|" +
                        ((card.getSuit() != null) ? card.getSuit() : "") + "|" +
                        card.isWildJoker())
                        .toArray(String[]::new),
                acceptedCards.stream()
                        .flatMap(card -> {
                            var bounds = card.getBounds();
                            // Relative bounds become pixels with left and top rounded down, right
                            // and bottom rounded up, all clamped to the bitmap. For width 100, x
                            // 0.123 and width 0.05, left is floor(12.3) = 12 and right is
                            // ceil(17.3) = 18.
                            var left = (int) Math.floor(RangesKt.coerceIn(
                                    (double) bounds.getX() * bitmapWidth, 0.0, (double)bitmapWidth));
                            var top = (int) Math.floor(RangesKt.coerceIn(
                                    (double) bounds.getY() * bitmapHeight, 0.0, (double)bitmapHeight));
                            var right = (int) Math.ceil(RangesKt.coerceIn(
                                    ((double) bounds.getX() + bounds.getWidth()) * bitmapWidth, 0.0, (double)bitmapWidth));
                            var bottom = (int) Math.ceil(RangesKt.coerceIn(
                                    ((double) bounds.getY() + bounds.getHeight()) * bitmapHeight, 0.0, (double)bitmapHeight));
                            return java.util.stream.IntStream.of(
                                    left, top, right, bottom)
                                    .boxed();
                        })
                        .mapToInt(Integer::intValue).toArray());
    }

    
    public synchronized void releaseRecognitionObservation(long imageId) {
        if (handle != 0L && imageId != 0L) {
            nativeReleaseRecognitionObservation(handle, imageId);
        }
    }

    
    /**
     * Clearing the handle and recycling the canvases happen under the same lock as every native
     * call.
     */
    public synchronized void release() {
        long value = handle;
        // The handle is cleared before the native release, so later calls see 0 and either throw
        // or do nothing. A second release is a no-op.
        handle = 0L;
        if (value != 0L) {
            nativeRelease(value);
        }
        // The reusable canvases are owned by this session and are recycled here. reusableBitmap
        // would recreate them if they were needed again.
        Bitmap existing320 = packed320;
        if (existing320 != null && !existing320.isRecycled()) existing320.recycle();
        Bitmap existing640 = packed640;
        if (existing640 != null && !existing640.isRecycled()) existing640.recycle();
        packed320 = null;
        packed640 = null;
    }

    @Override
    public void close() {
        release();
    }

    
    /**
     * Lazily creates a square ARGB_8888 canvas, or recreates it if recycled, and stores it for
     * reuse. Any size other than 320 uses the 640 slot.
     */
    private Bitmap reusableBitmap(int canvasSize) {
        Bitmap bitmap;
        if (canvasSize == 320) {
            bitmap = packed320;
        } else {
            bitmap = packed640;
        }
        Bitmap existing = bitmap;
        if (existing == null || existing.isRecycled()) {
            Bitmap created = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(created, "createBitmap(...)");
            if (canvasSize == 320) {
                return packed320 = created;
            }
            return packed640 = created;
        }
        return existing;
    }

    
    // Packs each rule into 16 ints: channel ranges, max delta, dominant channel, min dominance,
    // a zero slot, then channel difference bounds (COLOR_DIFFERENCE_UNSET when absent).
    private int[] toNativeRuleArray(List<ActiveRegionColorRule> rules) {
        // An empty list gives an empty array, never null.
        if (rules.isEmpty()) {
            return new int[0];
        }
        int[] res = new int[rules.size() * 16];
        int index = 0;
        for (Object item : rules) {
            ActiveRegionColorRule rule = (ActiveRegionColorRule)item;
            // Rule k starts at k * 16, so with three rules the second occupies slots 16 to 31 and
            // the array holds 48 ints.
            int offset = index++ * 16;
            res[offset] = rule.getRMin();
            res[offset + 1] = rule.getRMax();
            res[offset + 2] = rule.getGMin();
            res[offset + 3] = rule.getGMax();
            res[offset + 4] = rule.getBMin();
            res[offset + 5] = rule.getBMax();
            res[offset + 6] = rule.getMaxChannelDelta() == null ? -1 : rule.getMaxChannelDelta();
            int channelIndex = offset + 7;
            int n;
            // A null or unrecognised channel name becomes -1, the same marker used for an absent
            // max delta or min dominance.
            switch (rule.getDominantChannel() == null ? "" : rule.getDominantChannel()) {
                case "r":
                    n = 0;
                    break;
                case "g":
                    n = 1;
                    break;
                case "b":
                    n = 2;
                    break;
                default:
                    n = -1;
            }
            res[channelIndex] = n;
            res[offset + 8] = rule.getMinDominance() == null ? -1 : rule.getMinDominance();
            // This slot is always 0.
            res[offset + 9] = 0;
            res[offset + 10] = rule.getRMinusGMin() == null ? COLOR_DIFFERENCE_UNSET : rule.getRMinusGMin();
            res[offset + 11] = rule.getRMinusGMax() == null ? COLOR_DIFFERENCE_UNSET : rule.getRMinusGMax();
            res[offset + 12] = rule.getRMinusBMin() == null ? COLOR_DIFFERENCE_UNSET : rule.getRMinusBMin();
            res[offset + 13] = rule.getRMinusBMax() == null ? COLOR_DIFFERENCE_UNSET : rule.getRMinusBMax();
            res[offset + 14] = rule.getGMinusBMin() == null ? COLOR_DIFFERENCE_UNSET : rule.getGMinusBMin();
            res[offset + 15] = rule.getGMinusBMax() == null ? COLOR_DIFFERENCE_UNSET : rule.getGMinusBMax();
        }
        return res;
    }

    
    /**
     * Each rect is packed as four doubles, x, y, width, height, in list order. An empty list gives
     * an empty array.
     */
    private double[] toNativeArray(List<NativeRelativeRect> rects) {
        if (rects.isEmpty()) {
            return new double[0];
        }
        double[] res = new double[rects.size() * 4];
        int index = 0;
        for (Object item : rects) {
            NativeRelativeRect rect = (NativeRelativeRect)item;
            int offset = index++ * 4;
            res[offset] = rect.getX();
            res[offset + 1] = rect.getY();
            res[offset + 2] = rect.getWidth();
            res[offset + 3] = rect.getHeight();
        }
        return res;
    }
    
    public static final class Companion {
        private Companion() {}
    }
}

/*
 * Detects a special card around exposed regions and writes kept hits back into the table regions
 * with the label "Y". Each exposed region's bbox is grown by a margin tied to frame width, then
 * decoded into scan rectangles. Native detection runs either once on the whole bitmap or per
 * rectangle on copied pixels. Results are parsed as flat groups of five floats by addHits. Any
 * failure discards all hits and leaves the regions untouched except for the error recorded in the
 * stats.
 */
package com.velvitix.pokerrecorder.runtime.inference;

import unnamed.CardRegion;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntProgression;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.velvitix.pokerrecorder.runtime.preprocess.ActiveRegion;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardRegionUtils;
import unnamed.ClassifyResult;
import unnamed.PixelBox;
import unnamed.SpecialCardScanStats;

/**
 * 狮首牌识别分类器（native）
 *
 * 把 exposedRegions 的 bbox 扩展后作为扫描范围做原生检测，命中结果以 "Y" 写回区域。
 * ARGB_8888 + sRGB 快路径直接把 Bitmap 交给 native；不满足条件或返回 null 时
 * 再逐个 ROI 拷贝像素检测。
 */
public final class ShishouCardClassifier {

    public static final Lazy<Boolean> nativeAvailable = LazyKt.lazy(() -> {
        try {
            System.loadLibrary("mnnyolodetector");
            return true;
        } catch (Throwable t) {
            return false;
        }
    });

    /** 每 5 个一组：4 个边界坐标 + score。 */
    public static void addHits(float[] result, ArrayList hits) {
        // Group starts are 0, 5, 10 and so on, taken only while a full group of five fits. For a
        // length of 10, the range 0 until 6 step 5 gives starts 0 and 5, and the last score is at
        // 9. With fewer than 5 values the range is empty and nothing is added.
        IntProgression range = RangesKt.step(RangesKt.until(0, result.length - 4), 5);
        int ci = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        // The check skips the loop for an empty progression. The loop then stops exactly at the
        // progression's computed last element.
        if (step > 0 && ci <= last || step < 0 && last <= ci) {
            while (true) {
                hits.add(new CardRegion(new PixelBox((int) result[ci], (int) result[ci + 1], (int) result[ci + 2],
                        (int) result[ci + 3]), result[ci + 4]));
                if (ci == last) {
                    return;
                }
                ci += step;
            }
        }
    }

    private final native float[] detectBitmapNative(Bitmap source, int[] boundsFlat);

    private final native float[] detectRoiNative(int[] argb, int width, int height, int left, int top, int right,
            int bottom);

    public final ClassifyResult classify(Bitmap source, List onTableRegions, List exposedRegions) {
        int cw = source.getWidth();
        int ch = source.getHeight();
        // The margin is 2.5% of frame width, rounded up. For example, a 1080-wide frame expands
        // each bbox by 27 px on every side before it is clamped and decoded.
        int expand = (int) Math.ceil(cw * 0.025);

        ArrayList<PixelBox> exposedBoxes =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(exposedRegions, 10));
        for (ActiveRegion region : (Iterable<ActiveRegion>) exposedRegions) {
            exposedBoxes.add(new PixelBox(region.getBbox().getLeft(), region.getBbox().getTop(),
                    region.getBbox().getRight(), region.getBbox().getBottom()));
        }
        List normalized = CardRegionUtils.decodeMergedRects(cw, ch,
                CardRegionUtils.toExpandedBoundsArray(exposedBoxes, cw, ch, expand));

        ArrayList<CardRegion> cards = new ArrayList<>();
        long totalTransferMs = 0L;
        long totalSearchMs = 0L;
        Boolean usedBitmapPath = null;
        Object outcome;

        try {
            if (!(Boolean) nativeAvailable.getValue()) {
                throw new IllegalStateException("Check failed.");
            }
            // No scan rectangles means no native call. usedBitmapPath then stays null and the
            // result is an empty hit list.
            if (!normalized.isEmpty()) {
                float[] bitmapResult = null;
                if (CardRegionUtils.isArgb8888Srgb(source)) {
                    int[] boundsFlat = CardRegionUtils.flattenBounds(normalized);
                    long searchStart = SystemClock.elapsedRealtime();
                    bitmapResult = detectBitmapNative(source, boundsFlat);
                    // Only the single bitmap call is timed on this path, and transfer time stays
                    // 0.
                    totalSearchMs = SystemClock.elapsedRealtime() - searchStart;
                }
                if (bitmapResult != null) {
                    usedBitmapPath = Boolean.TRUE;
                    addHits(bitmapResult, cards);
                } else {
                    usedBitmapPath = Boolean.FALSE;
                    for (PixelBox region : (List<PixelBox>) normalized) {
                        long transferStart = SystemClock.elapsedRealtime();
                        int[] argb = new int[region.getWidth() * region.getHeight()];
                        source.getPixels(argb, 0, region.getWidth(), region.left, region.top, region.getWidth(),
                                region.getHeight());
                        // Copy time and detection time are summed separately across rectangles, so
                        // the stats can tell the two costs apart.
                        totalTransferMs = SystemClock.elapsedRealtime() - transferStart + totalTransferMs;

                        long searchStart = SystemClock.elapsedRealtime();
                        float[] result = detectRoiNative(argb, cw, ch, region.left, region.top, region.right,
                                region.bottom);
                        totalSearchMs = SystemClock.elapsedRealtime() - searchStart + totalSearchMs;
                        addHits(result, cards);
                    }
                }
            }
            outcome = Unit.INSTANCE;
        } catch (Throwable throwable) {
            outcome = ResultKt.createFailure(throwable);
        }

        // Any Throwable inside the try, including an unavailable library, becomes a failure here.
        // It decides both the hit list and the error string.
        Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        // On error the list is empty rather than partial, so nothing is written back for this
        // frame even if some rectangles had already returned hits.
        List filtered = error == null ? CardRegionUtils.removeOverlapping(cards) : EmptyList.INSTANCE;
        List replaced = CardRegionUtils.replaceCardsInRegions(onTableRegions, filtered, "Y", -5, cw, ch);
        String nativeError;
        if (error != null) {
            String message = error.getMessage();
            // Unlike the other classifiers, the message is used on its own, and the class name is
            // used only when there is no message.
            nativeError = message == null ? error.getClass().getSimpleName() : message;
        } else {
            nativeError = null;
        }
        // Mask time and the merge, candidate and reject counters are reported as zero because this
        // native result has no header to supply them.
        SpecialCardScanStats stats = new SpecialCardScanStats(totalTransferMs, 0L, totalSearchMs, normalized.size(),
                CardRegionUtils.totalArea(normalized), 0, 0, 0, 0L, filtered.size(), nativeError, null,
                usedBitmapPath, 5060);
        return new ClassifyResult(replaced, stats);
    }
}

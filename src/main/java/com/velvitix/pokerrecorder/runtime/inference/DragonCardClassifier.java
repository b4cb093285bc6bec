/*
 * Runs native card detection over caller-supplied regions of a frame and writes each kept hit back
 * into the table regions with the label "L". The supplied rectangles are first decoded against the
 * frame size. When the bitmap passes the ARGB_8888/sRGB check, the whole bitmap and the flattened
 * bounds go to native in one call. Otherwise each region's pixels are copied out and detected
 * separately. Every native result array is folded by accumulateResult into shared counters and a
 * hit list, and a failure is recorded as a message in the stats.
 */
package com.velvitix.pokerrecorder.runtime.inference;

import unnamed.CardRegion;
import kotlin.jvm.internal.Ref;
import kotlin.LazyKt;
import kotlin.Lazy;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardRegionUtils;
import unnamed.ClassifyResult;
import unnamed.PixelBox;
import unnamed.SpecialCardScanStats;

/**
 * 龙牌检测分类器（native）
 *
 * 在传入的 bbox 区域内做 native 检测，命中的结果以 "L" 写回区域。
 * ARGB_8888 快路径直接把 Bitmap 交给 native；否则逐个 ROI 用 Bitmap.getPixels
 * 拷贝像素后走 detectRoiNative。
 */
public final class DragonCardClassifier {

    /**
     * Loads the native library at most once, on first access. Any Throwable, such as a missing
     * library, is caught and turns into false, so callers check a boolean instead of handling a
     * load error.
     */
    public static final Lazy<Boolean> nativeAvailable = LazyKt.lazy(() -> {
        try {
            System.loadLibrary("mnnyolodetector");
            return true;
        } catch (Throwable t) {
            return false;
        }
    });

    /**
     * 累加一次 native 结果：result[0] 为头部长度（至少 8），头部内含各项计时与计数，
     * 之后每 5 个一组：4 个边界坐标 + score。
     */
    public static final void accumulateResult(
            Ref.LongRef totalMaskMs,
            Ref.LongRef totalSearchMs,
            Ref.IntRef mergedCount,
            Ref.IntRef candidateCount,
            Ref.LongRef rejectedCount,
            ArrayList collected,
            float[] result) {
        // An empty array carries no header, so it adds nothing to the counters or the hit list.
        if (result.length == 0) {
            return;
        }
        // result[0] holds the header length, and it is also where the first hit group starts.
        int index = (int) result[0];
        // The header is only trusted if it is at least 8 long and fits in the array. Otherwise the
        // whole result is ignored silently. Slots 1, 2, 4, 5 and 6 are summed here, and slot 3 is
        // not read.
        if (8 <= index && index <= result.length) {
            totalMaskMs.element += (long) result[1];
            totalSearchMs.element += (long) result[2];
            mergedCount.element += (int) result[4];
            candidateCount.element += (int) result[5];
            rejectedCount.element += (long) result[6];
            // A group is added only while its score slot is inside the array. For example, with
            // header 8 and length 18, groups start at 8 and 13, and the next score index, 22,
            // stops the loop. With length 17, the second group is dropped because index 17 falls
            // outside.
            while (true) {
                int scoreIndex = index + 4;
                if (scoreIndex >= result.length) {
                    return;
                }
                collected.add(new CardRegion(new PixelBox((int) result[index], (int) result[index + 1],
                        (int) result[index + 2], (int) result[index + 3]), result[scoreIndex]));
                index += 5;
            }
        }
    }

    private final native float[] detectBitmapNative(Bitmap source, int[] boundsFlat);

    private final native float[] detectRoiNative(int[] argb, int width, int height, int left, int top);

    public final ClassifyResult classify(
            Bitmap source,
            List onTableRegions,
            boolean scanEnabled,
            int[] bboxesFlat) {
        // With scanning off, the regions come back unchanged and the stats have every counter
        // zeroed.
        if (!scanEnabled) {
            return new ClassifyResult(onTableRegions,
                    new SpecialCardScanStats(0L, 0L, 0L, 0, 0L, 0, 0, 0, 0L, 0, null, null, null, 16383));
        }

        int cw = source.getWidth();
        int ch = source.getHeight();
        if (cw <= 0 || ch <= 0) {
            return new ClassifyResult(onTableRegions,
                    new SpecialCardScanStats(0L, 0L, 0L, 0, 0L, 0, 0, 0, 0L, 0, null, null, null, 16382));
        }

        // If decoding yields no rectangles, there is nothing to scan. The regions return
        // unchanged, as they do for a zero-sized bitmap.
        List normalized = CardRegionUtils.decodeMergedRects(cw, ch, bboxesFlat);
        if (normalized.isEmpty()) {
            return new ClassifyResult(onTableRegions,
                    new SpecialCardScanStats(0L, 0L, 0L, 0, 0L, 0, 0, 0, 0L, 0, null, null, null, 16382));
        }

        Ref.LongRef totalMaskMs = new Ref.LongRef();
        Ref.LongRef totalSearchMs = new Ref.LongRef();
        Ref.IntRef mergedCount = new Ref.IntRef();
        Ref.IntRef candidateCount = new Ref.IntRef();
        Ref.LongRef rejectedCount = new Ref.LongRef();
        ArrayList<CardRegion> collected = new ArrayList<>();
        // Stays null if the native check fails before either path is chosen, so the stats can tell
        // "no path tried" apart from true or false.
        Boolean usedBitmapPath = null;
        long pixelTransferMs = 0L;
        String nativeError;

        try {
            if (!(Boolean) nativeAvailable.getValue()) {
                throw new IllegalStateException("native library unavailable");
            }
            // ARGB_8888 走 Bitmap 快路径，不满足或返回 null 时逐个 ROI 拷贝像素。
            float[] bitmapResult;
            // A non-ARGB_8888 bitmap, or a null result from the bitmap call, falls through to the
            // per-region copy path.
            if (CardRegionUtils.isArgb8888Srgb(source)) {
                int[] boundsFlat = CardRegionUtils.flattenBounds(normalized);
                bitmapResult = detectBitmapNative(source, boundsFlat);
            } else {
                bitmapResult = null;
            }
            usedBitmapPath = bitmapResult != null;
            if (bitmapResult != null) {
                accumulateResult(totalMaskMs, totalSearchMs, mergedCount, candidateCount, rejectedCount,
                        collected, bitmapResult);
            } else {
                for (PixelBox roi : (List<PixelBox>) normalized) {
                    long transferStart = System.currentTimeMillis();
                    // getPixels uses the region width as the stride, so the buffer is tightly
                    // packed at width × height. Only the copy time is added to pixelTransferMs.
                    int[] argb = new int[roi.getWidth() * roi.getHeight()];
                    source.getPixels(argb, 0, roi.getWidth(), roi.left, roi.top, roi.getWidth(), roi.getHeight());
                    pixelTransferMs += System.currentTimeMillis() - transferStart;
                    accumulateResult(totalMaskMs, totalSearchMs, mergedCount, candidateCount, rejectedCount,
                            collected, detectRoiNative(argb, roi.getWidth(), roi.getHeight(), roi.left, roi.top));
                }
            }
            nativeError = null;
        } catch (Throwable throwable) {
            String message = throwable.getMessage();
            nativeError = throwable.getClass().getSimpleName() + ": "
                    + (message == null ? "" : message);
        }

        // Overlapping hits are reduced before counting, so the card count in the stats matches
        // what replaceCardsInRegions receives.
        ArrayList cards = CardRegionUtils.removeOverlapping(collected);
        SpecialCardScanStats stats = new SpecialCardScanStats(pixelTransferMs, totalMaskMs.element, totalSearchMs.element,
                normalized.size(), CardRegionUtils.totalArea(normalized), mergedCount.element, 0, candidateCount.element,
                rejectedCount.element, cards.size(), nativeError, null, usedBitmapPath, 4224);
        return new ClassifyResult(
                CardRegionUtils.replaceCardsInRegions(onTableRegions, cards, "L", -3, cw, ch),
                stats);
    }
}

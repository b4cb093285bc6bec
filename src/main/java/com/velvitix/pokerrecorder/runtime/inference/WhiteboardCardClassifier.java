/*
 * Wraps one native detector instance whose handle is created lazily on the first detect and freed
 * by close. detect makes sure the bitmap is ARGB_8888, copying it if needed. It decodes the table
 * rectangles into a flat left/top/right/bottom int array, then parses a double array made of a
 * 16-value header and five values per hit. detect and close are both synchronized on the instance,
 * so the handle is never created, used and destroyed at the same time. Errors produce an empty
 * result with a message rather than propagating.
 */
package com.velvitix.pokerrecorder.runtime.inference;

import unnamed.CardRegion;
import java.util.Arrays;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CardRegionUtils;
import unnamed.PixelBox;
import unnamed.WhiteboardResult;
import unnamed.WhiteboardStats;

/**
 * 牌桌普通手牌检测分类器（C++ native tracker）
 *
 * 持有一个 native 检测实例，生命周期与本对象一致，close() 时释放。
 */
public final class WhiteboardCardClassifier implements Closeable, AutoCloseable {

    public static final Lazy<Boolean> nativeAvailable = LazyKt.lazy(() -> {
        try {
            System.loadLibrary("mnnyolodetector");
            return true;
        } catch (Throwable t) {
            return false;
        }
    });

    /**
     * Zero means "no native instance". close resets it to zero, so a later detect creates a fresh
     * instance.
     */
    public long nativeHandle;

    private final native long nativeCreate();

    private final native void nativeDestroy(long handle);

    private final native double[] nativeDetect(long handle, Bitmap source, int[] tableRects, int[] protectedRects);

    public final synchronized WhiteboardResult detect(Bitmap source, int[] tableRects, int[] protectedRects) {
        EmptyList empty = EmptyList.INSTANCE;
        long startedNs = System.nanoTime();
        Bitmap argb8888Copy = null;
        double convertMs = 0.0;
        try {
            if (source.isRecycled()) {
                throw new IllegalStateException("Whiteboard bitmap was recycled");
            }
            if (!nativeAvailable.getValue()) {
                throw new IllegalStateException("Whiteboard native library unavailable");
            }
            // A zero return from nativeCreate is treated as failure, and the field is left at zero
            // so the next call tries again.
            if (this.nativeHandle == 0L) {
                long handle = nativeCreate();
                if (handle == 0L) {
                    throw new IllegalStateException("Check failed.");
                }
                this.nativeHandle = handle;
            }

            Bitmap.Config argb8888 = Bitmap.Config.ARGB_8888;
            Bitmap input;
            // Other configs are copied to ARGB_8888 once per call. The copy is owned here and
            // recycled in finally, while the caller's bitmap is never recycled.
            if (source.getConfig() == argb8888) {
                input = source;
            } else {
                long convertStart = System.nanoTime();
                Bitmap copy = source.copy(argb8888, false);
                if (copy == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                argb8888Copy = copy;
                convertMs = elapsedMsSince(convertStart);
                input = copy;
            }

            // 把矩形展开成扁平的 [l,t,r,b,...] 数组交给 native。
            ArrayList normalizedRectValues = new ArrayList<>();
            // Rectangles are decoded against the converted bitmap's size, which matches the source
            // because copy keeps the dimensions.
            for (PixelBox rect : (List<PixelBox>) CardRegionUtils.decodeMergedRects(input.getWidth(),
                    input.getHeight(), tableRects)) {
                Integer[] corners = new Integer[4];
                corners[0] = rect.left;
                corners[1] = rect.top;
                corners[2] = rect.right;
                corners[3] = rect.bottom;
                CollectionsKt.addAll(normalizedRectValues, Arrays.asList(corners));
            }
            int[] normalizedTableRects = CollectionsKt.toIntArray(normalizedRectValues);
            double[] packed = nativeDetect(this.nativeHandle, input, normalizedTableRects, protectedRects);
            // 头部 16 个值，之后每个命中 5 个值。
            if (packed.length < 16 || (int) packed[0] != 16) {
                throw new IllegalStateException("Invalid whiteboard header");
            }
            int hitCount = (int) packed[15];
            // The array length must match the count exactly. For example, length 26 needs hitCount
            // 2, since 2 × 5 + 16 = 26. A count of 3, or any trailing extra values, is rejected.
            if (hitCount < 0 || hitCount > (packed.length - 16) / 5 || packed.length != hitCount * 5 + 16) {
                throw new IllegalStateException("Invalid whiteboard hit count");
            }

            ArrayList<CardRegion> hits = new ArrayList<>(hitCount);
            for (int index = 0; index < hitCount; index++) {
                int base = index * 5;
                int x = (int) packed[base + 16];
                int y = (int) packed[base + 17];
                // native 输出 (x, y, w, h, score)，转成 PixelBox(left, top, right, bottom)。
                hits.add(new CardRegion(new PixelBox(x, y, (int) packed[base + 18] + x, (int) packed[base + 19] + y),
                        (float) packed[base + 20]));
            }
            // Header slots 1 through 14 pass straight into the stats, alongside the total call
            // time and the conversion time measured here.
            return new WhiteboardResult(hits,
                    new WhiteboardStats(true, elapsedMsSince(startedNs), convertMs, packed[1], packed[2],
                            packed[3], packed[4], packed[5], packed[6], packed[7], packed[8], (int) packed[9],
                            (long) packed[10], (int) packed[11], (int) packed[12], (long) packed[13],
                            (long) packed[14], hitCount, null, null));
        } catch (Exception exception) {
            String message = exception.getMessage();
            return new WhiteboardResult(empty,
                    new WhiteboardStats(true, elapsedMsSince(startedNs), convertMs, 0.0, 0.0, 0.0, 0.0, 0.0,
                            0.0, 0.0, 0.0, 0, 0L, 0, 0, 0L, 0L, 0,
                            exception.getClass().getSimpleName() + ": " + (message == null ? "" : message),
                            null));
        } catch (LinkageError error) {
            return new WhiteboardResult(empty,
                    new WhiteboardStats(true, elapsedMsSince(startedNs), 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                            0.0, 0.0, 0, 0L, 0, 0, 0L, 0L, 0, error.toString(), null));
        } finally {
            // This runs on success and on both failure paths, so a converted copy is always
            // released.
            if (argb8888Copy != null) {
                argb8888Copy.recycle();
            }
        }
    }

    /**
     * Converts a nanoTime difference to fractional milliseconds. For example, 2,500,000 ns becomes
     * 2.5.
     */
    public static double elapsedMsSince(long startNs) {
        return (System.nanoTime() - startNs) / 1_000_000.0;
    }

    @Override
    public final synchronized void close() {
        long handle = this.nativeHandle;
        // Calling close twice is harmless, because the second call sees zero and skips
        // nativeDestroy.
        if (handle != 0L) {
            nativeDestroy(handle);
        }
        this.nativeHandle = 0L;
    }
}

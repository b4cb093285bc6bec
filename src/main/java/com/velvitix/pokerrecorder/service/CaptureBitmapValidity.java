/*
 * Decides whether a captured Bitmap is blank by checking 16 sample points instead of every pixel.
 * isEmpty reports empty when the bitmap has no area or every sampled pixel is 0, and reports not
 * empty when any sample is nonzero or reading pixels throws.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.ranges.RangesKt;
import kotlin.internal.ProgressionUtilKt;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;


public final class CaptureBitmapValidity {
    public static final CaptureBitmapValidity INSTANCE = new CaptureBitmapValidity();

    private CaptureBitmapValidity() {
    }

    public final boolean isEmpty(final Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        try {
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            if (width <= 0 || height <= 0) {
                return true;
            }
            // 采样点坐标，按 (x, y) 成对排列
            final int[] list = new int[]{width / 2, height / 2, width / 4, height / 4, (width * 3) / 4, (height * 3) / 4, width / 4, (height * 3) / 4, (width * 3) / 4, height / 4, width / 2, height / 4, width / 4, height / 2, width / 2, (height * 3) / 4, (width * 3) / 4, height / 2, 1, 1, width - 2, 1, 1, height - 2, width - 2, height - 2, width / 3, height / 3, (width * 2) / 3, (height * 2) / 3, width / 3, (height * 2) / 3};
            int ptr = 0;
            // The last pair starts at index 30, so ptr steps 0, 2, …, 30 and visits all 16 pairs
            // of the 32-entry array.
            for (int last = ProgressionUtilKt.getProgressionLastElement(0, 31, 2); ptr <= last; ptr += 2) {
                // Clamping keeps edge samples in range; with width 1, width - 2 is -1 and becomes
                // 0.
                final int x = RangesKt.coerceIn(list[ptr], 0, width - 1);
                final int y = RangesKt.coerceIn(list[ptr + 1], 0, height - 1);
                if (bitmap.getPixel(x, y) != 0) {
                    return false;
                }
            }
            return true;
        } catch (Exception ignored) {
            // 读取像素失败时按"有效画面"处理
            return false;
        }
    }
}

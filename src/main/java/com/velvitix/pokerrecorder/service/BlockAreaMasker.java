/*
 * Paints opaque black rectangles in place over a bitmap at the given normalized areas and returns
 * how many were actually drawn.
 */
package com.velvitix.pokerrecorder.service;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

public final class BlockAreaMasker {
    public static final int $stable;

    public static final BlockAreaMasker INSTANCE = new BlockAreaMasker();
    private static final Paint maskPaint;

    private BlockAreaMasker() {
    }

    static {
        Paint paint = new Paint();
        // -16777216 is 0xFF000000, which is fully opaque black.
        paint.setColor(-16777216);
        paint.setStyle(Paint.Style.FILL);
        maskPaint = paint;
        $stable = 8;
    }

    public final int apply(Bitmap targetBitmap, List<CGRectF> blockAreas) {
        if (blockAreas.isEmpty()) {
            // No canvas is created when there is nothing to mask.
            return 0;
        }
        Canvas canvas = new Canvas(targetBitmap);
        Rect bounds = new Rect(0, 0, targetBitmap.getWidth(), targetBitmap.getHeight());
        int masked = 0;
        for (CGRectF area : blockAreas) {
            Rect rect = area.toRect(targetBitmap.getWidth(), targetBitmap.getHeight());
            // intersect clips rect to the bitmap and returns false when they do not overlap. The
            // size checks also skip rectangles that clip to zero width or height, and such areas
            // are not counted.
            if (rect.intersect(bounds) && rect.width() > 0 && rect.height() > 0) {
                canvas.drawRect(rect, maskPaint);
                masked++;
            }
        }
        return masked;
    }
}

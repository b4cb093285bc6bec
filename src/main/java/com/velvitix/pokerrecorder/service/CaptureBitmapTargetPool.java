/*
 * Holds at most one ARGB_8888 bitmap and hands it out again while the requested size matches,
 * replacing it otherwise. clear recycles it and drops the reference.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import unnamed.Globals;

import android.graphics.Bitmap;


public final class CaptureBitmapTargetPool {
    public static final int $stable = 8;
    private Bitmap target;

    public final void clear() {
        Bitmap current = this.target;
        if (current != null && !current.isRecycled()) {
            current.recycle();
        }
        this.target = null;
    }

    public final Bitmap obtain(int width, int height) {
        Bitmap reusable = this.target;
        // Every caller asking for the same size gets this same bitmap, so drawing into it
        // overwrites what earlier callers hold.
        if (reusable != null && !reusable.isRecycled() && reusable.getWidth() == width && reusable.getHeight() == height) {
            return reusable;
        }
        if (reusable != null && !reusable.isRecycled()) {
            // A bitmap of the wrong size is recycled before allocating, which makes any reference
            // handed out earlier unusable.
            reusable.recycle();
        }
        try {
            Bitmap obtain = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // If allocation throws, target still points at the recycled old bitmap, and the
            // isRecycled checks make the next obtain call allocate again.
            this.target = obtain;
            return obtain;
        } catch (OutOfMemoryError exception) {
            // 分配失败时的尺寸信息，随后重新抛出
            Object globals = Globals.INSTANCE;
            Pair[] details = new Pair[2];
            details[0] = new Pair("width", Integer.valueOf(width));
            details[1] = new Pair("height", Integer.valueOf(height));
            MapsKt.mapOf(details);
            throw exception;
        }
    }
}

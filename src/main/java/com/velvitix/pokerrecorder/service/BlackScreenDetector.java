/*
 * Scales a bitmap down to 64 by 64, reads its pixels into a reused buffer and passes them to a
 * BlackScreenClassifier with default thresholds.
 */
package com.velvitix.pokerrecorder.service;

import android.graphics.Bitmap;

public final class BlackScreenDetector {
    public static final int $stable = 8;
    /**
     * Holds width times height pixels (4096) and is shared across calls, so concurrent calls on
     * one instance would overwrite each other's samples.
     */
    private final int[] pixels = new int[4096];
    private final BlackScreenClassifier classifier = new BlackScreenClassifier(0.0d, 0.0d, 3, null);
    private final int width = 64;
    private final int height = 64;

    public final boolean isMostlyBlack(Bitmap bitmap) {
        Bitmap sample = Bitmap.createScaledBitmap(bitmap, this.width, this.height, false);
        try {
            sample.getPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
            return this.classifier.isMostlyBlack(this.pixels);
        } finally {
            // createScaledBitmap can return the source itself when the sizes already match. Only a
            // distinct copy is recycled, which leaves the caller's bitmap intact.
            if (sample != bitmap && !sample.isRecycled()) {
                sample.recycle();
            }
        }
    }
}

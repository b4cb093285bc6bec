/*
 * Decides whether an array of packed RGB pixels is mostly dark. A pixel counts as dark when its
 * weighted luminance is below luminanceThreshold, and the image counts as dark when more than
 * blackPixelRatioThreshold of its pixels are dark.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class BlackScreenClassifier {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);
    public static final double DEFAULT_BLACK_LUMINANCE_THRESHOLD = 15.0d;
    public static final double DEFAULT_BLACK_PIXEL_RATIO_THRESHOLD = 0.85d;
    private final double blackPixelRatioThreshold;
    private final double luminanceThreshold;

    public BlackScreenClassifier() {
        this(0.0d, 0.0d, 3, null);
    }

    public BlackScreenClassifier(double d, double d2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i replaces the ratio with 0.85, and bit 2 replaces the luminance with 15.0. The
        // no-argument constructor passes 3, so both defaults apply.
        this((i & 1) != 0 ? 0.85d : d, (i & 2) != 0 ? 15.0d : d2);
    }

    public BlackScreenClassifier(double blackPixelRatioThreshold, double luminanceThreshold) {
        this.blackPixelRatioThreshold = blackPixelRatioThreshold;
        this.luminanceThreshold = luminanceThreshold;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public final boolean isMostlyBlack(int[] pixels) {
        if (pixels.length == 0) {
            // An empty array is never reported as black.
            return false;
        }
        // Strictly more than the ratio is required. With 4096 pixels and 0.85, (int) 3481.6 + 1 =
        // 3482 dark pixels are needed.
        int requiredBlackPixels = ((int) (((double) pixels.length) * this.blackPixelRatioThreshold)) + 1;
        int blackPixels = 0;
        for (int color : pixels) {
            // Returns as soon as the required count is reached, leaving the rest of the array
            // unscanned.
            if (isBlackPixel(color) && (blackPixels = blackPixels + 1) >= requiredBlackPixels) {
                return true;
            }
        }
        return false;
    }

    private final boolean isBlackPixel(int color) {
        // Weights the red, green and blue bytes with the Rec. 709 luma coefficients and ignores
        // alpha. Pure black gives 0 and counts as dark, while (20, 20, 20) gives 20 and fails the
        // default 15.0.
        return ((double) (((double) (((double) (((color >> 16) & 255) * 0.2126d)) + ((double) (((color >> 8) & 255) * 0.7152d)))) + ((double) ((color & 255) * 0.0722d)))) < this.luminanceThreshold;
    }
}

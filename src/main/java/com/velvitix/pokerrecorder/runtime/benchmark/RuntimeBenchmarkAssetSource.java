/*
 * Supplies the benchmark's ground truth and input bitmap; either load may throw IOException.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import android.graphics.Bitmap;

import java.io.IOException;

public interface RuntimeBenchmarkAssetSource {
    RuntimeBenchmarkGroundTruth loadGroundTruth() throws IOException;

    Bitmap loadImage() throws IOException;
}

/*
 * Reads the benchmark's ground-truth JSON and reference PNG from the app's bundled assets at fixed
 * paths. The ground truth is read fully as UTF-8 text and parsed by Gson, and the image is decoded
 * with BitmapFactory. Each method closes its stream on both success and failure. Each throws
 * IllegalStateException when parsing or decoding yields null, and lets IOException through when an
 * asset cannot be opened.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import java.nio.charset.StandardCharsets;

import kotlin.io.TextStreamsKt;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;


public final class RuntimeBenchmarkAssetLoader implements RuntimeBenchmarkAssetSource {
    public static final Companion Companion = new Companion(null);

    /**
     * Both paths are relative to the assets root and are repeated literally in the failure
     * messages below.
     */
    public static final String BENCHMARK_GROUND_TRUTH_PATH = "runtime_benchmark/pre_inf_ground_truth.json";

    public static final String BENCHMARK_IMAGE_PATH = "runtime_benchmark/pre_inf.png";

    private final Context context;

    private final Gson gson;

    public static final int $stable = 8;

    /**
     * The Context is used only to reach its AssetManager.
     */
    public RuntimeBenchmarkAssetLoader(Context context, Gson gson) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.context = context;
        this.gson = gson;
    }

    /**
     * Bit 2 of mask replaces gson with a new Gson; the context must always be supplied.
     */
    public RuntimeBenchmarkAssetLoader(Context context, Gson gson, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? new Gson() : gson);
    }

    @Override
    public RuntimeBenchmarkGroundTruth loadGroundTruth() throws IOException {
        InputStream inputStream = this.context.getAssets().open(BENCHMARK_GROUND_TRUTH_PATH);
        Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
        Charset charset = StandardCharsets.UTF_8;
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
        // The reader wraps the asset stream, so closing it also closes the stream opened above.
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String text;
        // On a read failure, closeFinally closes the reader, attaches any close error as
        // suppressed to the original exception, and the original is rethrown.
        try {
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(bufferedReader, e);
            }
        }
        // Success path: the reader is closed before parsing, so the asset is released even if
        // parsing then fails.
        bufferedReader.close();
        // Gson returns null for empty text or a bare JSON null, and that case reaches the
        // exception below instead of returning null.
        RuntimeBenchmarkGroundTruth groundTruth = this.gson.fromJson(text, RuntimeBenchmarkGroundTruth.class);
        if (groundTruth != null) {
            return groundTruth;
        }
        throw new IllegalStateException("Runtime benchmark ground truth parse failed: runtime_benchmark/pre_inf_ground_truth.json");
    }

    @Override
    public Bitmap loadImage() throws IOException {
        InputStream inputStream = this.context.getAssets().open(BENCHMARK_IMAGE_PATH);
        Bitmap bitmap;
        try {
            // decodeStream returns null rather than throwing when the data is not a decodable
            // image, which is why null is checked after the stream is closed.
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(inputStream, e);
            }
        }
        // Success path close; a null cause means a close error propagates unchanged.
        CloseableKt.closeFinally(inputStream, null);
        if (bitmap != null) {
            return bitmap;
        }
        throw new IllegalStateException("Runtime benchmark image decode failed: runtime_benchmark/pre_inf.png");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}

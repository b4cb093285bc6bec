/*
 * Adapts NCNNYoloDetector to ConfigurableImageProcessor. Models load through loadModelWithSource
 * with paths and options from a ProcessorLoadConfig, detections are copied into DetectionResult
 * objects, and cleanup releases the detector. The spec held here is passed to the detector at load
 * time, and error text is read back from it afterwards.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;


public final class NCNNImageProcessorWrapper implements ConfigurableImageProcessor {
    public static final int $stable = 8;
    /**
     * Fixed at construction and handed to the detector on every load.
     */
    private final DetectionModelSpec modelSpec;
    /**
     * Owned by this wrapper. cleanup releases it, and every load, detection and error query goes
     * through it.
     */
    private final NCNNYoloDetector processor;

    public NCNNImageProcessorWrapper(Context context, DetectionModelSpec detectionModelSpec) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(detectionModelSpec, "modelSpec");
        this.modelSpec = detectionModelSpec;
        this.processor = new NCNNYoloDetector(context);
    }

    /**
     * When bit 2 of defaultsMask is set, the bundled default spec replaces the argument. For
     * example, a mask of 2 ignores detectionModelSpec, and 0 keeps it.
     */
    public NCNNImageProcessorWrapper(Context context, DetectionModelSpec detectionModelSpec, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? ModelConfig.INSTANCE.getBundledDefaultModelSpec() : detectionModelSpec);
    }

    public DetectionModelSpec getModelSpec() {
        return this.modelSpec;
    }

    /**
     * Returns false and loads nothing; a model loads here only through loadModelWithSource.
     */
    public boolean loadModel() {
        return false;
    }

    @Override
    public boolean loadModelWithConfig(boolean useGpu, int numThreads) {
        // Delegates to the interface's default implementation with this wrapper as the target.
        return ConfigurableImageProcessor.DefaultImpls.loadModelWithConfig(this, useGpu, numThreads);
    }

    @Override
    public boolean loadModelWithSource(@NotNull ProcessorLoadConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // Checking cancellation before and after the blocking load means that a cancel arriving
        // during loading surfaces as an exception once loading returns, so a cancelled request
        // never reports success.
        config.getCancellationToken().throwIfCancelled();
        boolean success = this.processor.loadModel(config.getUseGpu(), config.getNumThreads(), config.getModelFilePath(), config.getParamFilePath(), getModelSpec(), config.getRuntimeTelemetry());
        config.getCancellationToken().throwIfCancelled();
        return success;
    }

    public boolean isModelLoaded() {
        return this.processor.isModelLoaded();
    }

    public void cleanup() {
        this.processor.release();
    }

    @NotNull
    public List<DetectionResult> detectObjects(@NotNull Bitmap bitmap, float confThreshold, float nmsThreshold) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Converts each detector result into the service's DetectionResult with the same box,
        // confidence, integer class id and class name.
        Iterable<NCNNYoloDetector.DetectionResult> ncnnResults = (Iterable) this.processor.detectObjects(bitmap, confThreshold, nmsThreshold);
        // Presizes the list to the result count when the detector returns a Collection, and to 10
        // otherwise.
        ArrayList<DetectionResult> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ncnnResults, 10));
        for (NCNNYoloDetector.DetectionResult ncnnResult : ncnnResults) {
            DetectionResult detectionResult = new DetectionResult(ncnnResult.getX(), ncnnResult.getY(), ncnnResult.getWidth(), ncnnResult.getHeight(), ncnnResult.getConfidence(), ncnnResult.getClassIdAsInt(), ncnnResult.getClassName());
            results.add(detectionResult);
        }
        return results;
    }

    @Override
    public List<DetectionResult> detectObjectsForBenchmark(Bitmap bitmap, float confThreshold, float nmsThreshold,
            RuntimeBenchmarkCancellationToken token) {
        // Delegates to the interface's default benchmark implementation with this wrapper and the
        // cancellation token.
        return ConfigurableImageProcessor.DefaultImpls.detectObjectsForBenchmark(this, bitmap, confThreshold, nmsThreshold, token);
    }

    @NotNull
    public String getLastErrorMessage() {
        // Reports the detector's most recent error text, for example after loadModelWithSource
        // returns false.
        return this.processor.getLastErrorMessage();
    }
}

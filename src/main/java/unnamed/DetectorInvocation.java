/*
 * Packs every argument of one MNN benchmark pass into a Function0 so the pass can run later, on
 * whatever thread invokes it. invoke uses kind to pick one of two static MNNYoloDetector entry
 * points and passes the stored values through in the same order. Nothing is computed or checked
 * here, so the result is whatever that pass returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken;
import com.velvitix.pokerrecorder.service.MNNYoloDetector;
import com.velvitix.pokerrecorder.service.MnnRuntimeCachePolicy;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DetectorInvocation implements Function0 {
    /**
     * 0 selects runBenchmarkPass; any other value selects runBenchmarkPassWithOverrides.
     */
    public final int kind;
    public final MNNYoloDetector detector;
    public final int passIndex;
    /**
     * Stored as Object because the two paths cast it differently: kind 0 reads it as a Map, other
     * kinds as a LinkedHashMap.
     */
    public final Object graphOptions;
    public final RuntimeBenchmarkCancellationToken cancellationToken;
    public final long activationTimeoutMs;
    public final String phaseName;
    public final BenchmarkDataset dataset;
    public final File modelFile;
    public final int dispatchWidth;
    public final MNNYoloDetector.Companion.ModelArchitecture architecture;
    public final int batchIndex;
    public final int datasetOffset;
    public final MnnRuntimeCachePolicy.NativeWritePolicy writePolicy;

    /**
     * Parameter order differs from field order: offset comes before kind and the write policy
     * comes last, so callers must pass kind as the thirteenth argument.
     */
    public DetectorInvocation(MNNYoloDetector mNNYoloDetector, int passIndex, Map graphOptions, RuntimeBenchmarkCancellationToken runtimeBenchmarkCancellationToken, long timeoutMs, String phase, BenchmarkDataset input, File file, int width, int batch, MNNYoloDetector.Companion.ModelArchitecture modelArchitecture, int offset, int kind, MnnRuntimeCachePolicy.NativeWritePolicy nativeWritePolicy) {
        this.kind = kind;
        this.detector = mNNYoloDetector;
        this.passIndex = passIndex;
        this.graphOptions = graphOptions;
        this.cancellationToken = runtimeBenchmarkCancellationToken;
        this.activationTimeoutMs = timeoutMs;
        this.phaseName = phase;
        this.dataset = input;
        this.modelFile = file;
        this.dispatchWidth = width;
        this.architecture = modelArchitecture;
        this.batchIndex = batch;
        this.datasetOffset = offset;
        this.writePolicy = nativeWritePolicy;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MNNYoloDetector mNNYoloDetector = this.detector;
        // Both branches unpack the same fields in the same order; only the cast of the graph
        // options and the target method differ.
        switch (kind) {
            case 0:
                int index = this.passIndex;
                Map map = (Map) this.graphOptions;
                RuntimeBenchmarkCancellationToken token = this.cancellationToken;
                long timeoutMs = this.activationTimeoutMs;
                String phase = this.phaseName;
                BenchmarkDataset input = this.dataset;
                File file = this.modelFile;
                int width = this.dispatchWidth;
                MNNYoloDetector.Companion.ModelArchitecture modelArchitecture = this.architecture;
                int batch = this.batchIndex;
                int offset = this.datasetOffset;
                MnnRuntimeCachePolicy.NativeWritePolicy policy = this.writePolicy;
                // The detector goes in as the first argument because the target is a static method
                // that takes the instance explicitly.
                return MNNYoloDetector.runBenchmarkPass(mNNYoloDetector, index, map, token, timeoutMs, phase, input, file, width, modelArchitecture, batch, offset, policy);
            default:
                int passIndex = this.passIndex;
                // The constructor only asks for a Map, so a Map that is not a LinkedHashMap fails
                // here with ClassCastException when invoke runs, not at construction.
                LinkedHashMap extraGraphOverrides = (LinkedHashMap) this.graphOptions;
                RuntimeBenchmarkCancellationToken cancellationToken = this.cancellationToken;
                long activationTimeoutMs = this.activationTimeoutMs;
                String phaseName = this.phaseName;
                BenchmarkDataset dataset = this.dataset;
                File modelFile = this.modelFile;
                int dispatchWidth = this.dispatchWidth;
                MNNYoloDetector.Companion.ModelArchitecture architecture = this.architecture;
                int batchIndex = this.batchIndex;
                int datasetOffset = this.datasetOffset;
                MnnRuntimeCachePolicy.NativeWritePolicy writePolicy = this.writePolicy;
                // Returns the overrides pass's result unchanged, exactly like the kind 0 branch.
                return MNNYoloDetector.runBenchmarkPassWithOverrides(mNNYoloDetector, passIndex, extraGraphOverrides, cancellationToken, activationTimeoutMs, phaseName, dataset, modelFile, dispatchWidth, architecture, batchIndex, datasetOffset, writePolicy);
        }
    }
}

/*
 * Defers a model load until invoke is called. The twelve captured values are stored at
 * construction and passed unchanged, in the same order, to MNNYoloDetector.loadModelPrimary when
 * $kind is 0, or to loadModelSecondary for any other value. The helper's result is returned from
 * invoke, and each call repeats the load with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import com.velvitix.pokerrecorder.service.MNNYoloDetector;
import com.velvitix.pokerrecorder.service.MnnRuntimeCachePolicy;

import java.io.File;

/**
 * Function0 that forwards its captured arguments to one of two MNNYoloDetector helpers, selected by $kind.
 */
public final class DetectorInvoker implements Function0 {
    /**
     * Only zero is distinguished; every nonzero marker selects the secondary loader.
     */
    public final int $kind;

    /**
     * The field names don't describe the values; the fields line up by position with the helper
     * parameters, so the constructor and invoke must keep the same order.
     */
    public final MNNYoloDetector capturedRuntime;
    public final long capturedDeadline;
    public final String capturedDetector;
    public final BooleanRef2 capturedReason;
    public final File capturedGateway;
    public final int capturedError;
    public final int capturedModelPath;
    public final int capturedOnCreationError;
    public final MNNYoloDetector.Companion.ModelArchitecture capturedModelType;
    public final int capturedLabel;
    public final int capturedConfig;
    public final MnnRuntimeCachePolicy.NativeWritePolicy capturedOnRetry;

    public DetectorInvoker(MNNYoloDetector capturedRuntime, long capturedDeadline,
                           String capturedDetector, BooleanRef2 capturedReason, File capturedGateway,
                           int capturedError, int capturedModelPath, int capturedOnCreationError,
                           MNNYoloDetector.Companion.ModelArchitecture capturedModelType, int capturedLabel,
                           int capturedConfig, MnnRuntimeCachePolicy.NativeWritePolicy capturedOnRetry,
                           int $kindMarker) {
        this.$kind = $kindMarker;
        this.capturedRuntime = capturedRuntime;
        this.capturedDeadline = capturedDeadline;
        this.capturedDetector = capturedDetector;
        this.capturedReason = capturedReason;
        this.capturedGateway = capturedGateway;
        this.capturedError = capturedError;
        this.capturedModelPath = capturedModelPath;
        this.capturedOnCreationError = capturedOnCreationError;
        this.capturedModelType = capturedModelType;
        this.capturedLabel = capturedLabel;
        this.capturedConfig = capturedConfig;
        this.capturedOnRetry = capturedOnRetry;
    }

    @Override
    public final Object invoke() {
        // Both branches pass identical arguments, so only the kind decides which loader runs, and
        // any exception from a loader propagates to the caller of invoke.
        Object fn = $kind != 0
            ? MNNYoloDetector.loadModelSecondary(
                capturedRuntime, capturedDeadline, capturedDetector, capturedReason,
                capturedGateway, capturedError, capturedModelPath, capturedOnCreationError,
                capturedModelType, capturedLabel, capturedConfig, capturedOnRetry)
            : MNNYoloDetector.loadModelPrimary(
                capturedRuntime, capturedDeadline, capturedDetector, capturedReason,
                capturedGateway, capturedError, capturedModelPath, capturedOnCreationError,
                capturedModelType, capturedLabel, capturedConfig, capturedOnRetry);
        return fn;
    }
}

/*
 * Runs detection on bitmaps through one MNN session route named by routeKey. The constructor adds
 * a fresh LetterboxPreprocessor and JokerColorClassifier, plus a callback that reports each
 * inference to InferenceMetrics with the given Context. process first asks the runner whether the
 * route is ready. It then runs a DetectionJob inside ContextProps.withProps using the sessions
 * map. release recycles the preprocessor's reusable bitmap and then releases the runner.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken;
import com.velvitix.pokerrecorder.service.DetectionModelSpec;
import com.velvitix.pokerrecorder.service.InferenceEngineSelectionSignature;
import com.velvitix.pokerrecorder.service.MnnSessionRuntimeGroup;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MnnDetectionProcessor implements ModelEntry {
    public final DetectionModelSpec modelSpec;
    /**
     * Serves both as the attributes returned by getAttributes and as the props applied while
     * process runs a job. It is stored without a null check.
     */
    public final Map sessions;
    public final InferenceEngineSelectionSignature selectionSignature;
    public final Function3 frameHolder;
    public final LetterboxPreprocessor resultHolder;
    public final JokerColorClassifier statsHolder;
    public final RouteKey routeKey;
    public final MnnSessionRuntimeGroup runner;
    public final String processorInstanceId;

    public MnnDetectionProcessor(Context context, RouteKey routeKey, DetectionModelSpec modelSpec, LinkedHashMap map, InferenceEngineSelectionSignature selectionSignature, MnnSessionRuntimeGroup runner, String processorInstanceId) {
        LetterboxPreprocessor preprocessor = new LetterboxPreprocessor();
        JokerColorClassifier classifier = new JokerColorClassifier();
        // Each route inference reports its engine settings and latency to InferenceMetrics.
        Function3 frameFunction = (config, latencyMs, metrics) -> {
            InferenceMetrics.recordInference(context, (DetectorConfig) config, ((Number) latencyMs).longValue(), (Map) metrics);
            return Unit.INSTANCE;
        };
        // These checks run after the helpers and callback are created but before any field is
        // assigned, so a null argument fails construction outright.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(routeKey, "routeKey");
        Intrinsics.checkNotNullParameter(modelSpec, "modelSpec");
        Intrinsics.checkNotNullParameter(runner, "runner");
        Intrinsics.checkNotNullParameter(processorInstanceId, "processorInstanceId");
        this.routeKey = routeKey;
        this.modelSpec = modelSpec;
        this.sessions = map;
        this.selectionSignature = selectionSignature;
        this.resultHolder = preprocessor;
        this.statsHolder = classifier;
        this.runner = runner;
        this.processorInstanceId = processorInstanceId;
        this.frameHolder = frameFunction;
    }

    @Override
    public final boolean isReady() {
        String value = this.routeKey.value;
        return this.runner.isRouteReady(value);
    }

    @Override
    public final ModelResponse process(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The job receives the shared NONE token, which is also checked once before the readiness
        // test.
        RuntimeBenchmarkCancellationToken cancellationToken = RuntimeBenchmarkCancellationToken.Companion.getNONE();
        cancellationToken.throwIfCancelled();
        if (!isReady()) {
            // A route that is not ready yields an ErrorResponse with the codes processor_not_ready
            // and mnn_session_route_not_ready instead of throwing.
            return new ErrorResponse("processor_not_ready", "mnn_session_route_not_ready");
        }
        // The start time is captured here and handed to the job.
        long currentTimeMillis = System.currentTimeMillis();
        ThreadLocal threadLocal = ContextProps.currentProps;
        DetectionJob call = new DetectionJob(cancellationToken, this, bitmap, currentTimeMillis, 1);
        // The job runs with sessions applied as ContextProps, and its result is cast to
        // ModelResponse.
        return (ModelResponse) ContextProps.withProps(this.sessions, call);
    }

    @Override
    public final InferenceEngineSelectionSignature getSelectionSignature() {
        return this.selectionSignature;
    }

    @Override
    public final RouteKey getRouteKey() {
        return this.routeKey;
    }

    @Override
    public final Map getAttributes() {
        return this.sessions;
    }

    @Override
    public final void release() {
        LetterboxPreprocessor pool = this.resultHolder;
        Bitmap bitmap = pool.reusableBitmap;
        if (bitmap != null) {
            // A bitmap that is already recycled is not recycled again; the field is cleared in
            // both cases.
            if (bitmap.isRecycled()) {
                bitmap = null;
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        pool.reusableBitmap = null;
        // Released after the bitmap, so the preprocessor holds no bitmap once the runner is gone.
        this.runner.release();
    }
}

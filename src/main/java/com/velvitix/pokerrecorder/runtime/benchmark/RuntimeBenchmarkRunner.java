/*
 * Benchmarks candidate runtime phases on one image and ranks them. run walks the candidates in
 * order. For each route, runCandidate obtains a processor from the factory, and runRoute processes
 * one warm-up frame and three timed frames. The last frame's predictions are scored against ground
 * truth. Route qualities merge into one pessimistic result, and route medians add up to the phase
 * latency. Any failure other than cancellation becomes a failed candidate instead of aborting the
 * run. The cancellation token is checked between steps, and stage events reach the listener before
 * loading, warm-up and each measured frame.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import kotlin.ResultKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.service.PokerImageProcessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.CancellableModelEntry;
import unnamed.DetectionResponse;
import unnamed.ErrorResponse;
import unnamed.ModelEntry;
import unnamed.ModelResponse;
import unnamed.PokerFunctionAdapter;

public final class RuntimeBenchmarkRunner implements RuntimeBenchmarkExecutor {

    public static final float CONFIDENCE_THRESHOLD = 0.5F;

    /**
     * Equals the literal 3 used as the timed-frame count in runRoute.
     */
    public static final int MEASURED_RUN_COUNT = 3;

    public static final float NMS_THRESHOLD = 0.1F;

    public static final Companion Companion = new Companion();

    /**
     * Receives "route_load_started", "warmup_started" and each "measured_started" event, with the
     * route it concerns.
     */
    private final Function1<? super RuntimeBenchmarkStageEvent, Unit> stageListener;

    private final RuntimeBenchmarkProcessorFactory processorFactory;

    private final RuntimeBenchmarkQualityEvaluator qualityEvaluator;

    /**
     * Millisecond clock used for frame timing and for the ranking's timestamp.
     */
    private final Function0<Long> nowMs;

    // Default clock.
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    // Default stage listener; ignores every event.
    public static Unit ignoreStageEvent(RuntimeBenchmarkStageEvent event) {
        Intrinsics.checkNotNullParameter(event, "it");
        return Unit.INSTANCE;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public RuntimeBenchmarkRunner(RuntimeBenchmarkProcessorFactory processorFactory, RuntimeBenchmarkQualityEvaluator qualityEvaluator, Function0<Long> nowMs, Function1<? super RuntimeBenchmarkStageEvent, Unit> stageListener) {
        Intrinsics.checkNotNullParameter(processorFactory, "processorFactory");
        Intrinsics.checkNotNullParameter(qualityEvaluator, "qualityEvaluator");
        Intrinsics.checkNotNullParameter(nowMs, "nowMs");
        Intrinsics.checkNotNullParameter(stageListener, "stageListener");
        this.processorFactory = processorFactory;
        this.qualityEvaluator = qualityEvaluator;
        this.nowMs = nowMs;
        this.stageListener = stageListener;
    }

    @Override
    public CalibratedRuntimeRanking run(Bitmap image, RuntimeBenchmarkGroundTruth groundTruth, List<RuntimeBenchmarkCandidatePhase> candidates, RuntimeBenchmarkCancellationToken cancellationToken) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(groundTruth, "groundTruth");
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(cancellationToken, "cancellationToken");
        List<RuntimeBenchmarkCandidatePhase> phases = candidates;
        List<RuntimeBenchmarkCandidateResult> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phases, 10));
        for (RuntimeBenchmarkCandidatePhase phase : phases) {
            cancellationToken.throwIfCancelled();
            results.add(runCandidate(image, groundTruth, phase, cancellationToken));
        }
        List<RuntimeBenchmarkCandidateResult> ranking = RuntimeBenchmarkModelsKt.sortedByRuntimeBenchmarkPreference(results);
        // A cancel requested after the last candidate still throws rather than producing a
        // ranking.
        cancellationToken.throwIfCancelled();
        return new CalibratedRuntimeRanking(groundTruth.getAssetId(), groundTruth.getSchemaVersion(), "runtime_benchmark_runner", ranking, this.nowMs.invoke().longValue());
    }

    // Bits of mask select the default evaluator (2), clock (4) and stage listener (8).
    public RuntimeBenchmarkRunner(RuntimeBenchmarkProcessorFactory factory, RuntimeBenchmarkQualityEvaluator evaluator, Function0<Long> nowMs, Function1<? super RuntimeBenchmarkStageEvent, Unit> listener, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is not checked, so the factory argument is always passed through.
        this(factory, (mask & 2) != 0 ? new RuntimeBenchmarkQualityEvaluator() : evaluator, (mask & 4) != 0 ? (Function0<Long>) () -> System.currentTimeMillis() : nowMs, (mask & 8) != 0 ? new PokerFunctionAdapter(24) : listener);
    }

    /**
     * Routes run in order, each with a freshly created processor. Quality is scored on each
     * route's last predictions. Latency is the sum of route medians; for example, medians of 12
     * and 30 ms give 42 ms.
     */
    private final RuntimeBenchmarkCandidateResult runCandidate(Bitmap bitmap, RuntimeBenchmarkGroundTruth groundTruth, RuntimeBenchmarkCandidatePhase phase, RuntimeBenchmarkCancellationToken cancellationToken) {
        RuntimeBenchmarkCandidateResult result;
        List<ModelEntry> processors = new ArrayList<>();
        try {
            List<RuntimeBenchmarkRouteRuntime> routes = phase.getRoutes();
            List<RuntimeBenchmarkRouteResult> routeResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(routes, 10));
            Iterator<RuntimeBenchmarkRouteRuntime> it = routes.iterator();
            while (it.hasNext()) {
                RuntimeBenchmarkRouteRuntime route = it.next();
                cancellationToken.throwIfCancelled();
                emitStage("route_load_started", route);
                ModelEntry processor = this.processorFactory.create(route, cancellationToken);
                cancellationToken.throwIfCancelled();
                // The processor is recorded before the readiness check, so the finally block also
                // releases one that is not ready.
                processors.add(processor);
                if (!processor.isReady()) {
                    throw new IllegalStateException("processor_not_initialized");
                }
                RuntimeBenchmarkRouteResult routeResult = runRoute(bitmap, route, processor, cancellationToken);
                routeResults.add(routeResult);
            }
            cancellationToken.throwIfCancelled();
            List<RuntimeBenchmarkQualityResult> qualities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(routeResults, 10));
            for (RuntimeBenchmarkRouteResult routeResult : routeResults) {
                qualities.add(this.qualityEvaluator.evaluate(groundTruth, routeResult.getPredictions()));
            }
            RuntimeBenchmarkQualityResult quality = combineRouteQualities(qualities);
            double pipelineP50 = 0.0d;
            Iterator<RuntimeBenchmarkRouteResult> it2 = routeResults.iterator();
            while (it2.hasNext()) {
                pipelineP50 += it2.next().getP50Ms();
            }
            // The failure reason is null only when the combined quality passed. Otherwise it is
            // "quality_failed", which the sort places after passing candidates.
            result = new RuntimeBenchmarkCandidateResult(phase, quality, routeResults, pipelineP50, quality.getPassed() ? null : "quality_failed");
        } catch (RuntimeBenchmarkCancelledException e) {
            throw e;
        } catch (Throwable failure) {
            String message = failure.getMessage();
            result = new RuntimeBenchmarkCandidateResult(phase, failedQuality(), EmptyList.INSTANCE, Double.MAX_VALUE, message == null ? failure.getClass().getSimpleName() : message);
        } finally {
            // Each created processor is released on every path. A release failure is wrapped into
            // a discarded Result, so it neither replaces the candidate outcome nor stops the
            // remaining releases.
            for (ModelEntry processor : processors) {
                try {
                    processor.release();
                } catch (Throwable releaseFailure) {
                    ResultKt.createFailure(releaseFailure);
                }
            }
        }
        return result;
    }

    /**
     * Uses the cancellable call when the processor supports it, passing the token through;
     * otherwise it uses plain process. An ErrorResponse becomes an IllegalStateException carrying
     * the message, or "message:detail" when a detail exists. Any other response type raises
     * NoWhenBranchMatchedException. Both are caught in runCandidate.
     */
    private final DetectionResponse processBenchmarkFrame(ModelEntry processor, Bitmap bitmap, RuntimeBenchmarkCancellationToken cancellationToken) {
        cancellationToken.throwIfCancelled();
        ModelResponse response;
        if (processor instanceof CancellableModelEntry) {
            CancellableModelEntry cancellableProcessor = (CancellableModelEntry) processor;
            response = cancellableProcessor.processWithCancellation(bitmap, cancellationToken);
        } else {
            response = processor.process(bitmap);
        }
        cancellationToken.throwIfCancelled();
        if (response instanceof DetectionResponse) {
            return (DetectionResponse) response;
        }
        if (!(response instanceof ErrorResponse)) {
            throw new NoWhenBranchMatchedException();
        }
        ErrorResponse error = (ErrorResponse) response;
        String detail = error.detail;
        String message = error.message;
        if (detail != null) {
            String combined = (message + ":" + detail);
            if (combined != null) {
                message = combined;
            }
        }
        throw new IllegalStateException(message.toString());
    }

    private final RuntimeBenchmarkRouteResult runRoute(Bitmap bitmap, RuntimeBenchmarkRouteRuntime route, ModelEntry processor, RuntimeBenchmarkCancellationToken cancellationToken) {
        cancellationToken.throwIfCancelled();
        emitStage("warmup_started", route);
        // The warm-up frame's time and predictions are not recorded. An error in it still fails
        // the route.
        processBenchmarkFrame(processor, bitmap, cancellationToken);
        cancellationToken.throwIfCancelled();
        Object lastPredictions = EmptyList.INSTANCE;
        List<Long> timings = new ArrayList<>();
        int i = 0;
        while (i < 3) {
            cancellationToken.throwIfCancelled();
            emitStage("measured_started", route);
            // The recorded latency is the elapsed time between these clock readings.
            long startedMs = this.nowMs.invoke().longValue();
            DetectionResponse response = processBenchmarkFrame(processor, bitmap, cancellationToken);
            // The measured span includes the cancellation checks and response handling inside
            // processBenchmarkFrame, not only inference.
            timings.add(Long.valueOf(this.nowMs.invoke().longValue() - startedMs));
            List<PokerImageProcessor.RecognizedCard> cards = response.recognizedCards;
            List<RuntimeBenchmarkPrediction> predictions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
            for (PokerImageProcessor.RecognizedCard card : cards) {
                predictions.add(toBenchmarkPrediction(card));
            }
            // Only the final frame's predictions survive the loop and go to quality evaluation.
            lastPredictions = predictions;
            i++;
        }
        cancellationToken.throwIfCancelled();
        // Median by index size/2 of the sorted copy. With three runs that is index 1, so timings
        // 15, 12, 40 sort to 12, 15, 40 and give 15. The unsorted list is stored in run order.
        List sortedTimings = CollectionsKt.sorted(timings);
        return new RuntimeBenchmarkRouteResult(route.getRouteKey(), ((Number) sortedTimings.get(sortedTimings.size() / 2)).longValue(), timings, (List) lastPredictions, null);
    }

    private final RuntimeBenchmarkPrediction toBenchmarkPrediction(PokerImageProcessor.RecognizedCard card) {
        RuntimeBenchmarkLabels runtimeBenchmarkLabels = RuntimeBenchmarkLabels.INSTANCE;
        // The label is normalized so a model's "R10" compares as "10". The box copies the bounds'
        // x, y, width and height.
        return new RuntimeBenchmarkPrediction(runtimeBenchmarkLabels.normalizeValueLabel(card.getOriginalLabel()), card.getConfidence(), new RuntimeBenchmarkBox(card.getBounds().getX(), card.getBounds().getY(), card.getBounds().getWidth(), card.getBounds().getHeight()));
    }

    private final void emitStage(String stage, RuntimeBenchmarkRouteRuntime route) {
        this.stageListener.invoke(new RuntimeBenchmarkStageEvent(stage, route));
    }

    private final RuntimeBenchmarkQualityResult failedQuality() {
        // Not passed, with zero recall, zero precision and zero counts. Used for route-less phases
        // and for failures.
        return new RuntimeBenchmarkQualityResult(false, 0.0d, 0.0d, 0, 0, 0);
    }

    // Combines route qualities pessimistically: all must pass, lowest recall, precision and matches, highest misses and extras.
    private final RuntimeBenchmarkQualityResult combineRouteQualities(List<RuntimeBenchmarkQualityResult> qualities) {
        // No route results means a failed quality, so a phase with an empty route list ends with
        // "quality_failed" and latency 0.
        if (qualities.isEmpty()) {
            return failedQuality();
        }
        List<RuntimeBenchmarkQualityResult> allQualities = qualities;
        boolean z = false;
        // passed becomes true only if the loop reaches the end without meeting a failing route.
        if (!(allQualities instanceof Collection) || !allQualities.isEmpty()) {
            Iterator<RuntimeBenchmarkQualityResult> it = allQualities.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (!it.next().getPassed()) {
                        break;
                    }
                } else {
                    z = true;
                    break;
                }
            }
        } else {
            z = true;
        }
        boolean passed = z;
        // Each fold starts from the first quality, which the empty check guarantees exists. For
        // example, recalls 0.9 and 0.8 give 0.8.
        double minimum = qualities.get(0).getRecall();
        Iterator<RuntimeBenchmarkQualityResult> it2 = qualities.iterator();
        while (it2.hasNext()) {
            minimum = Math.min(minimum, it2.next().getRecall());
        }
        double minimum2 = minimum;
        double minimum3 = qualities.get(0).getPrecision();
        Iterator<RuntimeBenchmarkQualityResult> it3 = qualities.iterator();
        while (it3.hasNext()) {
            minimum3 = Math.min(minimum3, it3.next().getPrecision());
        }
        double minimum4 = minimum3;
        int minimumMatched = qualities.get(0).getMatchedCount();
        Iterator<RuntimeBenchmarkQualityResult> it4 = qualities.iterator();
        while (it4.hasNext()) {
            minimumMatched = Math.min(minimumMatched, it4.next().getMatchedCount());
        }
        int maximum2 = minimumMatched;
        int maximum3 = qualities.get(0).getMissingCount();
        Iterator<RuntimeBenchmarkQualityResult> it5 = qualities.iterator();
        while (it5.hasNext()) {
            maximum3 = Math.max(maximum3, it5.next().getMissingCount());
        }
        int maximum4 = maximum3;
        int maximum5 = qualities.get(0).getExtraCount();
        Iterator<RuntimeBenchmarkQualityResult> it6 = qualities.iterator();
        while (it6.hasNext()) {
            maximum5 = Math.max(maximum5, it6.next().getExtraCount());
        }
        int maximum6 = maximum5;
        return new RuntimeBenchmarkQualityResult(passed, minimum2, minimum4, maximum2, maximum4, maximum6);
    }
}

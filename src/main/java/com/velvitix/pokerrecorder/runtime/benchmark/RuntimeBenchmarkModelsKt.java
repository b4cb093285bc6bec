/*
 * Orders benchmark candidate results so passing candidates come first, then by median phase
 * latency multiplied by a backend weight. CPU-bound phases get weight 2 and others 1. As a result,
 * a CPU candidate must be more than twice as fast to outrank a non-CPU one.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;


public final class RuntimeBenchmarkModelsKt {
    private static final double CPU_RUNTIME_BENCHMARK_LATENCY_WEIGHT = 2.0d;

    /**
     * Weight of the result's own phase, applied to it as an extension-style helper.
     */
    public static final double latencyWeight(RuntimeBenchmarkCandidateResult runtimeBenchmarkCandidateResult) {
        Intrinsics.checkNotNullParameter(runtimeBenchmarkCandidateResult, "<this>");
        return latencyWeight(runtimeBenchmarkCandidateResult.getPhase());
    }

    // CPU phases, and phases whose routes all run on CPU, get the heavier weight.
    private static final double latencyWeight(RuntimeBenchmarkCandidatePhase runtimeBenchmarkCandidatePhase) {
        // Backend names are compared ignoring case, so "cpu" counts too. A non-CPU phase with no
        // routes gets 1.0. With routes, it gets 2.0 only if every route reports CPU; for example,
        // routes on CPU and GPU give 1.0.
        if (!StringsKt.equals(runtimeBenchmarkCandidatePhase.getBackend(), "CPU", true)) {
            if (!runtimeBenchmarkCandidatePhase.getRoutes().isEmpty()) {
                List<RuntimeBenchmarkRouteRuntime> routes = runtimeBenchmarkCandidatePhase.getRoutes();
                boolean z = true;
                if (!(routes instanceof Collection) || !routes.isEmpty()) {
                    Iterator<RuntimeBenchmarkRouteRuntime> it = routes.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (!StringsKt.equals(it.next().getBackend(), "CPU", true)) {
                                z = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (z) {
                    return 2.0d;
                }
            }
            return 1.0d;
        }
        return 2.0d;
    }

    public static final List<RuntimeBenchmarkCandidateResult> sortedByRuntimeBenchmarkPreference(List<RuntimeBenchmarkCandidateResult> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // A candidate counts as failed if it has a failure reason or its quality did not pass.
        // false sorts before true, so working candidates lead.
        final Comparator<RuntimeBenchmarkCandidateResult> byFailure = new Comparator<RuntimeBenchmarkCandidateResult>() {
            @Override
            public final int compare(RuntimeBenchmarkCandidateResult first, RuntimeBenchmarkCandidateResult second) {
                return kotlin.comparisons.ComparisonsKt.compareValues(first.getFailureReason() != null || !first.getQuality().getPassed(), second.getFailureReason() != null || !second.getQuality().getPassed());
            }
        };
        return CollectionsKt.sortedWith(list, new Comparator<RuntimeBenchmarkCandidateResult>() {
            @Override
            public final int compare(RuntimeBenchmarkCandidateResult first, RuntimeBenchmarkCandidateResult second) {
                int compare = byFailure.compare(first, second);
                if (compare != 0) {
                    return compare;
                }
                // Among equally failed or passing candidates, the lower weighted latency wins. For
                // example, a GPU phase at 30 ms (score 30) ranks ahead of a CPU phase at 20 ms
                // (score 40). sortedWith is stable, so equal scores keep input order.
                return kotlin.comparisons.ComparisonsKt.compareValues(RuntimeBenchmarkModelsKt.weightedPhaseLatencyScoreMs(first), RuntimeBenchmarkModelsKt.weightedPhaseLatencyScoreMs(second));
            }
        });
    }

    /**
     * For results built by the runner, the p50 is the sum of the route medians. For example, 42 ms
     * on a CPU phase scores 84.
     */
    public static final double weightedPhaseLatencyScoreMs(RuntimeBenchmarkCandidateResult runtimeBenchmarkCandidateResult) {
        Intrinsics.checkNotNullParameter(runtimeBenchmarkCandidateResult, "<this>");
        return runtimeBenchmarkCandidateResult.getPhaseLatencyP50Ms() * latencyWeight(runtimeBenchmarkCandidateResult.getPhase());
    }
}

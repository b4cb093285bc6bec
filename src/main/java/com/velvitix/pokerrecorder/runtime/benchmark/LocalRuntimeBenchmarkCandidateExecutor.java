/*
 * Runs a single benchmark candidate through the RuntimeBenchmarkExecutor and wraps its first
 * ranked result as a Completed execution result. The completion time comes from the ranking's
 * creation time when that is positive, otherwise from the nowMs clock. A missing result is
 * replaced by a failed placeholder, so whenever the runner returns, the caller gets Completed.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ServiceFactory;

public final class LocalRuntimeBenchmarkCandidateExecutor implements RuntimeBenchmarkCandidateExecutor {

    private final RuntimeBenchmarkExecutor runner;
    /**
     * Clock returning epoch milliseconds as a Number; it is read only when the ranking has no
     * positive creation time.
     */
    private final Function0 nowMs;
    public static final int $stable = 8;

    /**
     * Bit 2 of mask replaces nowMs with a ServiceFactory built with 26; runner is always taken as
     * given.
     */
    public LocalRuntimeBenchmarkCandidateExecutor(RuntimeBenchmarkExecutor runner, Function0 nowMs, int mask, DefaultConstructorMarker marker) {
        this(runner, (mask & 2) != 0 ? new ServiceFactory(26) : nowMs);
    }

    public LocalRuntimeBenchmarkCandidateExecutor(RuntimeBenchmarkExecutor runner, Function0 nowMs) {
        Intrinsics.checkNotNullParameter(runner, "runner");
        Intrinsics.checkNotNullParameter(nowMs, "nowMs");
        this.runner = runner;
        this.nowMs = nowMs;
    }

    public static long currentTimeMs() {
        return nowMs$lambda$0();
    }

    @Override
    public RuntimeBenchmarkCandidateExecutionResult executeCandidate(RuntimeBenchmarkCandidateExecutionRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The runner gets a one-element candidate list, so the first ranked entry is taken as this
        // candidate's result.
        CalibratedRuntimeRanking ranking = this.runner.run(request.getImage(), request.getGroundTruth(), CollectionsKt.listOf(request.getCandidate()), request.getCancellationToken());
        RuntimeBenchmarkCandidateResult candidateResult = (RuntimeBenchmarkCandidateResult) CollectionsKt.firstOrNull(ranking.getCandidates());
        // An empty ranking becomes a placeholder with reason "candidate_result_missing" instead of
        // an error.
        if (candidateResult == null) {
            candidateResult = failedCandidateResult(request.getCandidate(), "candidate_result_missing");
        }
        RuntimeBenchmarkCandidateResult candidateResult2 = candidateResult;
        Long createdAtMs = ranking.getCreatedAtMs();
        // A zero or negative creation time counts as unset; for example 0 falls through to the
        // clock, while 5000 is kept.
        if (createdAtMs.longValue() <= 0) {
            createdAtMs = null;
        }
        Long createdAt = createdAtMs;
        long completedAtMs = createdAt != null ? createdAt.longValue() : ((Number) this.nowMs.invoke()).longValue();
        return new RuntimeBenchmarkCandidateExecutionResult.Completed(candidateResult2, completedAtMs);
    }

    /**
     * Placeholder result marked false, with zero figures, an empty list and Double.MAX_VALUE,
     * carrying the given reason string.
     */
    private RuntimeBenchmarkCandidateResult failedCandidateResult(RuntimeBenchmarkCandidatePhase candidate, String reason) {
        return new RuntimeBenchmarkCandidateResult(candidate, new RuntimeBenchmarkQualityResult(false, 0.0d, 0.0d, 0, 0, 0), EmptyList.INSTANCE, Double.MAX_VALUE, reason);
    }

    private static final long nowMs$lambda$0() {
        return System.currentTimeMillis();
    }
}

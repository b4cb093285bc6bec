/*
 * Runs one benchmark candidate through a RuntimeBenchmarkWorkerDispatcher and maps the dispatch
 * result back into the in-process executor API. executeCandidate checks cancellation, picks a
 * timeout profile, serializes the candidate and ground truth with Gson, and blocks in
 * dispatcher.execute. A Completed result is deserialized into a RuntimeBenchmarkCandidateResult. A
 * Failed result is mapped field by field, after an MNN/OpenCL timeout is reported to
 * MnnOpenClRuntimeHealthGate. A Cancelled result is rethrown as
 * RuntimeBenchmarkCancelledException.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancelledException;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidateExecutionRequest;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidateExecutionResult;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidateExecutor;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidateFailure;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidatePhase;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidateResult;
import com.velvitix.pokerrecorder.service.MnnOpenClRuntimeHealthGate;
import com.google.gson.Gson;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;


/**
 * 子进程 benchmark 执行器通过 IPC 执行候选。生命周期约束：等待 worker 期间必须尊重候选取消信号。
 */
public final class SubprocessRuntimeBenchmarkExecutor implements RuntimeBenchmarkCandidateExecutor {
    public static final int $stable = 8;
    /**
     * Blocking boundary; executeCandidate passes it the caller's cancellation token unchanged.
     */
    private final RuntimeBenchmarkWorkerDispatcher dispatcher;
    private final Gson gson;
    @Deprecated
    public static final String CANCELLED_REASON_PREFIX = "benchmark_process_cancelled:";

    private static final Companion Companion = new Companion(null);

    public SubprocessRuntimeBenchmarkExecutor(
            @NotNull RuntimeBenchmarkWorkerDispatcher dispatcher,
            @NotNull Gson gson) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.dispatcher = dispatcher;
        this.gson = gson;
    }

    public /* synthetic */ SubprocessRuntimeBenchmarkExecutor(
            RuntimeBenchmarkWorkerDispatcher dispatcher,
            Gson gson,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Mask bit 2 replaces the Gson argument with a new Gson; the dispatcher is always taken as
        // given.
        this(dispatcher, (mask & 2) != 0
                ? new Gson()
                : gson);
    }

    @NotNull
    @Override
    public RuntimeBenchmarkCandidateExecutionResult executeCandidate(
            @NotNull RuntimeBenchmarkCandidateExecutionRequest request) throws InterruptedException {
        Intrinsics.checkNotNullParameter(request, "request");
        // Checked before any serialization or dispatch, so an already cancelled request never
        // starts a worker.
        request.getCancellationToken().throwIfCancelled();
        // The timeout profile depends only on the candidate's framework and backend and travels
        // inside the worker request.
        RuntimeBenchmarkTimeoutProfile timeoutProfile = RuntimeBenchmarkTimeoutProfile.Companion.forRuntime(
                request.getCandidate().getFramework(),
                request.getCandidate().getBackend());
        // A fresh UUID per call, so results and failures from separate calls carry distinct
        // request ids.
        String requestId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(requestId, "toString(...)");
        String selectionId = request.getSelectionId();
        String source = request.getSource();
        String json = this.gson.toJson(RuntimeBenchmarkIpcModelsKt.toWorkerPayload(request.getCandidate()));
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        String json2 = this.gson.toJson(request.getGroundTruth());
        Intrinsics.checkNotNullExpressionValue(json2, "toJson(...)");
        RuntimeBenchmarkWorkerDispatchResult workerResult = this.dispatcher.execute(
                new RuntimeBenchmarkWorkerRequest(
                        requestId,
                        selectionId,
                        source,
                        json,
                        json2,
                        timeoutProfile),
                request.getCancellationToken());
        if (workerResult instanceof RuntimeBenchmarkWorkerDispatchResult.Completed) {
            // A completion that arrives after cancellation is discarded by throwing here instead
            // of returning the result.
            request.getCancellationToken().throwIfCancelled();
            Gson gson2 = this.gson;
            String candidateResultJson = ((RuntimeBenchmarkWorkerDispatchResult.Completed) workerResult).getResult().getCandidateResultJson();
            RuntimeBenchmarkCandidateResult candidateResult = gson2.fromJson(candidateResultJson, RuntimeBenchmarkCandidateResult.class);
            Intrinsics.checkNotNull(candidateResult);
            return new RuntimeBenchmarkCandidateExecutionResult.Completed(
                    candidateResult,
                    ((RuntimeBenchmarkWorkerDispatchResult.Completed) workerResult).getResult().getCreatedAtMs()
            );
        } else if (workerResult instanceof RuntimeBenchmarkWorkerDispatchResult.Failed) {
            RuntimeBenchmarkCandidatePhase candidate = request.getCandidate();
            RuntimeBenchmarkWorkerFailure failure = ((RuntimeBenchmarkWorkerDispatchResult.Failed) workerResult).getFailure();
            // Runs before the failure is mapped; this has no effect on the returned value.
            markMnnOpenClTimeoutIfNeeded(candidate, failure);
            RuntimeBenchmarkCandidatePhase candidate2 = request.getCandidate();
            String reason = ((RuntimeBenchmarkWorkerDispatchResult.Failed) workerResult).getFailure().getReason();
            String stage = ((RuntimeBenchmarkWorkerDispatchResult.Failed) workerResult).getFailure().getStage();
            String routeKey = ((RuntimeBenchmarkWorkerDispatchResult.Failed) workerResult).getFailure().getRouteKey();
            // Reason, stage, route key, runtime id and elapsed time are copied from the worker
            // failure; the candidate comes from the original request.
            return new RuntimeBenchmarkCandidateExecutionResult.Failed(
                    new RuntimeBenchmarkCandidateFailure(
                            candidate2,
                            reason,
                            stage,
                            routeKey,
                            ((RuntimeBenchmarkWorkerDispatchResult.Failed) workerResult).getFailure().getRuntimeId(),
                            Long.valueOf(((RuntimeBenchmarkWorkerDispatchResult.Failed) workerResult).getFailure().getElapsedMs())));
        } else if (workerResult instanceof RuntimeBenchmarkWorkerDispatchResult.Cancelled) {
            // For example, "benchmark_process_cancelled:user_stop" becomes "user_stop"; a reason
            // without the prefix comes back unchanged.
            String stripped = StringsKt.removePrefix(((RuntimeBenchmarkWorkerDispatchResult.Cancelled) workerResult).getFailure().getReason(), CANCELLED_REASON_PREFIX);
            // An unchanged reason (no prefix) or a blank remainder such as
            // "benchmark_process_cancelled:" counts as no reason.
            String normalized = StringsKt.isBlank(stripped) || stripped.equals(((RuntimeBenchmarkWorkerDispatchResult.Cancelled) workerResult).getFailure().getReason()) ? null : stripped;
            String cancelReason = normalized == null ? request.getCancellationToken().getReason() : normalized;
            // Precedence is the worker's stripped reason, then the token's reason, then the
            // literal "cancelled".
            throw new RuntimeBenchmarkCancelledException(cancelReason != null ? cancelReason : "cancelled");
        } else {
            // Reached only by a dispatch result that is none of Completed, Failed or Cancelled.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reports a timeout to MnnOpenClRuntimeHealthGate using the failure's route key and runtime
     * id.
     */
    private final void markMnnOpenClTimeoutIfNeeded(
            RuntimeBenchmarkCandidatePhase candidate,
            RuntimeBenchmarkWorkerFailure failure) {
        // Framework and backend match case-insensitively, e.g. "mnn"/"OpenCL". The prefix match is
        // case-sensitive and equals the reason built by RuntimeBenchmarkProcessController.timeout.
        if (StringsKt.equals(candidate.getFramework(), "MNN", true)
                && StringsKt.equals(candidate.getBackend(), "OPENCL", true)
                && StringsKt.startsWith(failure.getReason(), "benchmark_process_timeout:", false)) {
            MnnOpenClRuntimeHealthGate.INSTANCE.markBenchmarkTimeout(
                    failure.getRouteKey(),
                    failure.getRuntimeId());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}

/*
 * Turns a cancelled or timed-out benchmark child process into a RuntimeBenchmarkWorkerFailure,
 * with trace events before and after. Both public methods follow the same order. They first trace
 * the event with an atMs timestamp from nowMs, then call killWorkerProcess, then build the failure
 * whose reason carries a fixed prefix. The clock, kill action and trace sink are injected
 * functions held in final fields, so an instance keeps no mutable state between calls. The reason
 * prefixes are the strings SubprocessRuntimeBenchmarkExecutor matches when it classifies failures.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.PokerFunctionAdapter;

public final class RuntimeBenchmarkProcessController {
    public static final int $stable = 0;

    /**
     * Clock read once per cancelled/timeout event and recorded as atMs; it is not used by
     * killWorkerProcess.
     */
    @NotNull
    private final Function0<Long> nowMs;

    /**
     * Receives the child pid, and only when that pid is positive.
     */
    @NotNull
    private final Function1<Integer, Unit> killProcess;

    /**
     * Event sink taking an event name and a property map whose routeKey and runtimeId values may
     * be null.
     */
    @NotNull
    private final Function2<String, Map<String, Object>, Unit> trace;

    /**
     * Mask 7 is 1|2|4, so all three collaborators take the defaults chosen in the mask
     * constructor.
     */
    public RuntimeBenchmarkProcessController() {
        this(null, null, null, 7, null);
    }

    public RuntimeBenchmarkProcessController(@NotNull Function0<Long> nowMs, @NotNull Function1<Integer, Unit> killProcess,
                                             @NotNull Function2<String, Map<String, Object>, Unit> trace) {
        Intrinsics.checkNotNullParameter(nowMs, "nowMs");
        Intrinsics.checkNotNullParameter(killProcess, "killProcess");
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.nowMs = nowMs;
        this.killProcess = killProcess;
        this.trace = trace;
    }

    /**
     * Each mask bit replaces one argument. Bit 1 makes the clock System.currentTimeMillis, bit 2
     * makes the kill action a PokerFunctionAdapter, and bit 4 makes trace a sink that ignores its
     * input. For example, mask 4 keeps the caller's clock and kill action but drops tracing.
     */
    public /* synthetic */ RuntimeBenchmarkProcessController(
            Function0 nowMs,
            Function1 killProcess,
            Function2 trace,
            int mask,
            DefaultConstructorMarker marker
    ) {
        this(
                (mask & 1) != 0
                        ? (Function0<Long>) () -> System.currentTimeMillis()
                        : nowMs,
                (mask & 2) != 0
                        ? new PokerFunctionAdapter(23)
                        : killProcess,
                (mask & 4) != 0
                        ? (Function2<String, Map<String, Object>, Unit>) (event, properties) -> Unit.INSTANCE
                        : trace
        );
    }

    /**
     * Called when the candidate is cancelled while its worker runs; the kill trigger recorded is
     * "cancelled".
     */
    @NotNull
    public final RuntimeBenchmarkWorkerFailure cancelled(
            @NotNull String requestId,
            int childPid,
            @NotNull String stage,
            String routeKey,
            String runtimeId,
            long elapsedMs,
            @NotNull String cancelReason) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(stage, "stage");
        Intrinsics.checkNotNullParameter(cancelReason, "cancelReason");
        // Traced before the kill so the cancel event always precedes the killed or kill_skipped
        // event for the same requestId.
        this.trace.invoke("runtime_benchmark_process_cancelled", MapsKt.mapOf(new Pair("requestId", requestId), new Pair("childPid", Integer.valueOf(childPid)), new Pair("stage", stage), new Pair("routeKey", routeKey), new Pair("runtimeId", runtimeId), new Pair("elapsedMs", Long.valueOf(elapsedMs)), new Pair("cancelReason", cancelReason), new Pair("atMs", this.nowMs.invoke())));
        killWorkerProcess(requestId, childPid, stage, routeKey, runtimeId, "cancelled");
        // The reason embeds cancelReason, e.g. "user_stop" gives
        // "benchmark_process_cancelled:user_stop", which the executor strips back to "user_stop".
        return new RuntimeBenchmarkWorkerFailure(
                requestId,
                "benchmark_process_cancelled:".concat(cancelReason),
                stage,
                routeKey,
                runtimeId,
                elapsedMs,
                childPid
        );
    }

    /**
     * Same sequence as cancelled, but with no caller reason; the kill trigger is "timeout".
     */
    @NotNull
    public final RuntimeBenchmarkWorkerFailure timeout(
            @NotNull String requestId,
            int childPid,
            @NotNull String stage,
            String routeKey,
            String runtimeId,
            long elapsedMs) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(stage, "stage");
        this.trace.invoke("runtime_benchmark_process_timeout", MapsKt.mapOf(new Pair("requestId", requestId), new Pair("childPid", Integer.valueOf(childPid)), new Pair("stage", stage), new Pair("routeKey", routeKey), new Pair("runtimeId", runtimeId), new Pair("elapsedMs", Long.valueOf(elapsedMs)), new Pair("atMs", this.nowMs.invoke())));
        killWorkerProcess(requestId, childPid, stage, routeKey, runtimeId, "timeout");
        // The reason embeds the stage rather than a cause, e.g. stage "warmup" gives
        // "benchmark_process_timeout:warmup"; the executor's MNN/OpenCL check matches this prefix.
        return new RuntimeBenchmarkWorkerFailure(
                requestId,
                "benchmark_process_timeout:".concat(stage),
                stage,
                routeKey,
                runtimeId,
                elapsedMs,
                childPid
        );
    }

    /**
     * Shared by both public methods; trigger only labels the trace event.
     */
    private void killWorkerProcess(String requestId, int childPid, String stage, String routeKey, String runtimeId, String trigger) {
        // Zero or a negative pid means no child is known, so nothing is killed.
        if (childPid > 0) {
            this.killProcess.invoke(Integer.valueOf(childPid));
            this.trace.invoke("runtime_benchmark_process_killed", MapsKt.mapOf(new Pair("requestId", requestId), new Pair("childPid", Integer.valueOf(childPid)), new Pair("stage", stage), new Pair("routeKey", routeKey), new Pair("runtimeId", runtimeId), new Pair("trigger", trigger)));
            return;
        }

        // Emits kill_skipped with reason missing_child_pid instead of killing; no exception is
        // raised, so the caller still returns its failure.
        this.trace.invoke("runtime_benchmark_process_kill_skipped", MapsKt.mapOf(new Pair("requestId", requestId), new Pair("stage", stage), new Pair("routeKey", routeKey), new Pair("runtimeId", runtimeId), new Pair("trigger", trigger), new Pair("reason", "missing_child_pid")));
    }
}

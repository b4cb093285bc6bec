/*
 * Runs one benchmark request in a separately bound worker service and blocks the calling thread
 * until that service reports a result or failure, the caller cancels, or the current stage runs
 * past its timeout. execute binds the worker service, sends the request with a reply Messenger
 * backed by a private HandlerThread, and hands the waiting to waitForTerminalResult. The reply
 * handler, the connection callbacks and the waiting thread share per-call atomics for stage,
 * route, runtime, child pid and stage start time. completeOnce lets only the first terminal
 * outcome through, and a finally block unbinds and stops the reply thread after the wait.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;


public final class AndroidRuntimeBenchmarkWorkerDispatcher implements RuntimeBenchmarkWorkerDispatcher {

    public static final Companion Companion = new Companion();
    /**
     * Longest single wait on the latch before the loop re-checks cancellation and the stage
     * timeout, so either is noticed at most about 50 ms late.
     */
    private static final long WAIT_SLICE_MS = 50L;
    private final Context appContext;

    private final Context context;

    private final RuntimeBenchmarkProcessController processController;
    public static final int $stable = 8;

    public AndroidRuntimeBenchmarkWorkerDispatcher(Context context, RuntimeBenchmarkProcessController processController) {
        this.context = context;
        this.processController = processController;
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * The latch, the result slot and the progress atomics are created fresh on each call, so
     * separate calls do not share state. Stage starts as "process_starting" and its clock starts
     * now, so the child's startup is bounded by the default (load) timeout until its first stage
     * update arrives. Returns the terminal reply, a timeout or cancellation from the wait, or a
     * bind failure if the service cannot be bound.
     */
    @Override
    public RuntimeBenchmarkWorkerDispatchResult execute(RuntimeBenchmarkWorkerRequest request, final RuntimeBenchmarkCancellationToken cancellationToken) throws InterruptedException {
        final CountDownLatch completed = new CountDownLatch(1);
        final AtomicReference<RuntimeBenchmarkWorkerDispatchResult> terminal = new AtomicReference<>(null);
        final AtomicInteger childPid = new AtomicInteger(0);
        final AtomicReference<String> stage = new AtomicReference<>("process_starting");
        final AtomicReference<String> routeKey = new AtomicReference<>(null);
        final AtomicReference<String> runtimeId = new AtomicReference<>(null);
        final AtomicLong stageStartedAtMs = new AtomicLong(System.currentTimeMillis());
        // Replies are handled on this dedicated thread rather than the caller's, because the
        // caller stays blocked in the wait loop until a reply lands.
        HandlerThread handlerThread = new HandlerThread(("runtime-benchmark-reply-" + request.getRequestId()));
        handlerThread.start();
        final Handler.Callback callback = new Handler.Callback() {
            // 2: stage update, 3: result, 4: failure; replies for other requests are ignored.
            @Override
            public boolean handleMessage(Message message) {
                // Parcelables from the other process are rebuilt with this class loader; without
                // it the Bundle could not find the app's payload classes while unparcelling.
                message.getData().setClassLoader(RuntimeBenchmarkWorkerRequest.class.getClassLoader());
                switch (message.what) {
                    case 2: {
                        Bundle data = message.getData();
                        // On API 33 and later the typed getParcelable overload is used; older
                        // releases only have the untyped one.
                        RuntimeBenchmarkWorkerStage update = Build.VERSION.SDK_INT >= 33
                                ? data.getParcelable("stage", RuntimeBenchmarkWorkerStage.class)
                                : data.getParcelable("stage");
                        if (update != null && Objects.equals(update.getRequestId(), request.getRequestId())) {
                            // A pid of zero or less is not stored, so a later update without a pid
                            // keeps the one already known.
                            if (update.getChildPid() > 0) {
                                childPid.set(update.getChildPid());
                            }
                            stage.set(update.getStage());
                            routeKey.set(update.getRouteKey());
                            runtimeId.set(update.getRuntimeId());
                            // Each accepted stage update restarts the stage clock, so the timeout
                            // in waitForTerminalResult applies to each stage separately, not to
                            // the whole run.
                            stageStartedAtMs.set(System.currentTimeMillis());
                        }
                        return true;
                    }
                    case 3: {
                        Bundle data = message.getData();
                        RuntimeBenchmarkWorkerResult result = Build.VERSION.SDK_INT >= 33
                                ? data.getParcelable("result", RuntimeBenchmarkWorkerResult.class)
                                : data.getParcelable("result");
                        if (result != null && Objects.equals(result.getRequestId(), request.getRequestId())) {
                            // completeOnce keeps only the first terminal outcome; a result
                            // arriving after a failure or disconnect is dropped, and the reverse
                            // holds too.
                            completeOnce(terminal, completed, new RuntimeBenchmarkWorkerDispatchResult.Completed(result));
                        }
                        return true;
                    }
                    case 4: {
                        Bundle data = message.getData();
                        RuntimeBenchmarkWorkerFailure failure = Build.VERSION.SDK_INT >= 33
                                ? data.getParcelable("failure", RuntimeBenchmarkWorkerFailure.class)
                                : data.getParcelable("failure");
                        if (failure != null && Objects.equals(failure.getRequestId(), request.getRequestId())) {
                            completeOnce(terminal, completed, new RuntimeBenchmarkWorkerDispatchResult.Failed(failure));
                        }
                        return true;
                    }
                    default:
                        return false;
                }
            }
        };
        // The Messenger wraps this handler so the worker can send stage, result and failure
        // messages back through requestMessage.replyTo.
        final Handler handler = new Handler(handlerThread.getLooper(), callback);
        final Messenger replyMessenger = new Messenger(handler);
        final ServiceConnection serviceConnection = new ServiceConnection() {
            // A null binder ends the call with a bind failure that carries whatever progress is
            // known. Otherwise the request is sent as message code 1, in a Bundle under "request",
            // with the reply Messenger attached.
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                RuntimeBenchmarkWorkerFailure failure;
                if (service == null) {
                    AndroidRuntimeBenchmarkWorkerDispatcher dispatcher = AndroidRuntimeBenchmarkWorkerDispatcher.this;
                    failure = dispatcher.failure(request, "benchmark_process_bind_failed", stage.get(), routeKey.get(), runtimeId.get(), dispatcher.elapsedSince(stageStartedAtMs.get()), childPid.get());
                    AndroidRuntimeBenchmarkWorkerDispatcher.completeOnce(terminal, completed, new RuntimeBenchmarkWorkerDispatchResult.Failed(failure));
                    return;
                }
                try {
                    Messenger serviceMessenger = new Messenger(service);
                    Message requestMessage = Message.obtain((Handler) null, 1);
                    requestMessage.replyTo = replyMessenger;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("request", request);
                    requestMessage.setData(bundle);
                    serviceMessenger.send(requestMessage);
                } catch (RemoteException e) {
                    AndroidRuntimeBenchmarkWorkerDispatcher dispatcher = AndroidRuntimeBenchmarkWorkerDispatcher.this;
                    // The exception's simple class name is appended to the code, e.g.
                    // "benchmark_process_send_failed:DeadObjectException".
                    String errorCode = "benchmark_process_send_failed:".concat(e.getClass().getSimpleName());
                    AndroidRuntimeBenchmarkWorkerDispatcher.completeOnce(terminal, completed, new RuntimeBenchmarkWorkerDispatchResult.Failed(dispatcher.failure(request, errorCode, stage.get(), routeKey.get(), runtimeId.get(), dispatcher.elapsedSince(stageStartedAtMs.get()), childPid.get())));
                }
            }

            // A disconnect before any terminal reply is reported as
            // "benchmark_process_disconnected"; if a result already arrived, completeOnce ignores
            // this.
            @Override
            public void onServiceDisconnected(ComponentName name) {
                AndroidRuntimeBenchmarkWorkerDispatcher dispatcher = AndroidRuntimeBenchmarkWorkerDispatcher.this;
                AndroidRuntimeBenchmarkWorkerDispatcher.completeOnce(terminal, completed, new RuntimeBenchmarkWorkerDispatchResult.Failed(dispatcher.failure(request, "benchmark_process_disconnected", stage.get(), routeKey.get(), runtimeId.get(), dispatcher.elapsedSince(stageStartedAtMs.get()), childPid.get())));
            }
        };
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not running.
        // A false return means nothing was bound, so only the reply thread is stopped below.
        if (this.appContext.bindService(new Intent(this.appContext, (Class<?>) RuntimeBenchmarkWorkerService.class), serviceConnection, 1)) {
            try {
                return waitForTerminalResult(request, cancellationToken, completed, terminal, childPid, stage, routeKey, runtimeId, stageStartedAtMs);
            } finally {
                try {
                    // Unbind errors are swallowed so they cannot replace the result already being
                    // returned.
                    this.appContext.unbindService(serviceConnection);
                } catch (Throwable ignored) {
                }
                // quitSafely lets messages already queued be handled before the reply thread's
                // looper stops.
                handlerThread.quitSafely();
            }
        }
        handlerThread.quitSafely();
        RuntimeBenchmarkWorkerFailure bindFailure = failure(request, "benchmark_process_bind_failed", stage.get(), routeKey.get(), runtimeId.get(), elapsedSince(stageStartedAtMs.get()), childPid.get());
        return new RuntimeBenchmarkWorkerDispatchResult.Failed(bindFailure);
    }

    private final long elapsedSince(long startedAtMs) {
        return System.currentTimeMillis() - startedAtMs;
    }

    /**
     * The compareAndSet from null makes the first caller win; later calls neither replace the
     * result nor count the latch down again.
     */
    private static final void completeOnce(AtomicReference<RuntimeBenchmarkWorkerDispatchResult> terminal, CountDownLatch latch, RuntimeBenchmarkWorkerDispatchResult result) {
        if (terminal.compareAndSet(null, result)) {
            latch.countDown();
        }
    }

    private final RuntimeBenchmarkWorkerFailure failure(RuntimeBenchmarkWorkerRequest request, String errorCode, String stage, String routeKey, String runtimeId, long elapsedMs, int childPid) {
        return new RuntimeBenchmarkWorkerFailure(request.getRequestId(), errorCode, stage, routeKey, runtimeId, elapsedMs, childPid);
    }

    private final <T extends Parcelable> T parcelableCompat(Bundle $this$parcelableCompat, String key) {
        if (Build.VERSION.SDK_INT >= 33) {
            // The typed lookup needs the concrete class, which only the inlined call sites have.
            throw null;
        }
        return $this$parcelableCompat.getParcelable(key);
    }

    /**
     * Picks the limit for the stage the worker last reported. Stages other than warmup and
     * measured, including the initial "process_starting", use the load timeout; e.g. with a 5000
     * ms warmup timeout, a run still in "warmup_started" 5040 ms after that update is reported as
     * timed out on the next check.
     */
    private final long timeoutForStage(RuntimeBenchmarkWorkerRequest request, String stage) {
        switch (stage) {
            case "warmup_started":
                return request.getTimeoutProfile().getWarmupTimeoutMs();
            case "route_load_started":
                return request.getTimeoutProfile().getLoadTimeoutMs();
            case "measured_started":
                return request.getTimeoutProfile().getMeasuredTimeoutMs();
            default:
                return request.getTimeoutProfile().getLoadTimeoutMs();
        }
    }

    /**
     * Polls in 50 ms slices instead of one long wait, so cancellation and stage changes are picked
     * up between slices. Each pass snapshots the stage, checks cancellation first and the stage
     * timeout second, so a cancel wins when both apply in the same pass; both outcomes are built
     * by the process controller from the current pid and progress.
     */
    private final RuntimeBenchmarkWorkerDispatchResult waitForTerminalResult(RuntimeBenchmarkWorkerRequest request, RuntimeBenchmarkCancellationToken cancellationToken, CountDownLatch latch, AtomicReference<RuntimeBenchmarkWorkerDispatchResult> terminal, AtomicInteger childPid, AtomicReference<String> stage, AtomicReference<String> routeKey, AtomicReference<String> runtimeId, AtomicLong startedAt) throws InterruptedException {
        while (terminal.get() == null) {
            String stageSnapshot = stage.get();
            long elapsedMs = elapsedSince(startedAt.get());
            String cancelReason = cancellationToken.getReason();
            if (cancelReason != null) {
                Objects.requireNonNull(stageSnapshot);
                RuntimeBenchmarkWorkerFailure cancelledFailure = this.processController.cancelled(request.getRequestId(), childPid.get(), stageSnapshot, routeKey.get(), runtimeId.get(), elapsedMs, cancelReason);
                return new RuntimeBenchmarkWorkerDispatchResult.Cancelled(cancelledFailure);
            }
            Objects.requireNonNull(stageSnapshot);
            long timeoutMs = timeoutForStage(request, stageSnapshot);
            if (elapsedMs > timeoutMs) {
                RuntimeBenchmarkWorkerFailure timeoutFailure = this.processController.timeout(request.getRequestId(), childPid.get(), stageSnapshot, routeKey.get(), runtimeId.get(), elapsedMs);
                return new RuntimeBenchmarkWorkerDispatchResult.Failed(timeoutFailure);
            }
            // await returns early when completeOnce counts the latch down, so a reply ends the
            // loop without waiting out the slice.
            latch.await(WAIT_SLICE_MS, TimeUnit.MILLISECONDS);
        }
        RuntimeBenchmarkWorkerDispatchResult result = terminal.get();
        if (result != null) {
            return result;
        }
        RuntimeBenchmarkWorkerFailure emptyResultFailure = failure(request, "benchmark_process_empty_result", stage.get(), routeKey.get(), runtimeId.get(), elapsedSince(startedAt.get()), childPid.get());
        return new RuntimeBenchmarkWorkerDispatchResult.Failed(emptyResultFailure);
    }
}

/*
 * Runs one benchmark candidate inside the service's process and reports back over a Messenger.
 * onCreate starts a HandlerThread whose Handler accepts only MSG_RUN_CANDIDATE messages. It
 * unparcels the request and runs execute on that thread. execute sends a process_started stage, a
 * stage per runner event, and finally one result or one failure to the caller's replyTo, then
 * stops the service. Send errors are caught inside each send method, so reporting never interrupts
 * the run.
 */
package com.velvitix.pokerrecorder.runtime.benchmark.ipc;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.Process;

import com.velvitix.pokerrecorder.runtime.benchmark.CalibratedRuntimeRanking;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkAssetLoader;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidatePhase;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidateResult;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkGroundTruth;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkRunner;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkStageEvent;
import com.velvitix.pokerrecorder.service.RuntimeBenchmarkRouteProcessorFactory;
import com.google.gson.Gson;

import org.jetbrains.annotations.Nullable;


/**
 * Worker service 是独立 benchmark 进程内的入口。生命周期约束：执行单个候选后回传结果/失败，
 * Handler 和后台线程必须在服务销毁时退出。
 */
public final class RuntimeBenchmarkWorkerService extends Service {
    public static final int $stable = 8;
    private final Gson gson;
    /**
     * Started in onCreate before its Looper is read; all candidate execution happens on this
     * thread, not the main thread.
     */
    private final HandlerThread workerThread;
    /**
     * Assigned only in onCreate, so onBind before onCreate throws the uninitialized-property
     * exception.
     */
    private Messenger messenger;

    public RuntimeBenchmarkWorkerService() {
        this.gson = new Gson();
        this.workerThread = new HandlerThread("runtime-benchmark-worker");
    }

    /**
     * Clients get the Messenger's binder and post requests to it; replies go to the replyTo each
     * message carries.
     */
    @Override
    public IBinder onBind(@Nullable Intent intent) {
        Messenger messenger2 = this.messenger;
        if (messenger2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
            throw null;
        }
        IBinder binder = messenger2.getBinder();
        Intrinsics.checkNotNullExpressionValue(binder, "getBinder(...)");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.workerThread.start();
        // Returning false for other codes leaves them to the Handler's own handling; returning
        // true marks a message consumed.
        Messenger messenger2 = new Messenger(new Handler(workerThread.getLooper(), msg -> {
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (msg.what != RuntimeBenchmarkWorkerMessages.MSG_RUN_CANDIDATE) {
                return false;
            }
            // The class loader must be set before the Parcelable is read, otherwise the Bundle
            // cannot rebuild RuntimeBenchmarkWorkerRequest.
            msg.getData().setClassLoader(RuntimeBenchmarkWorkerRequest.class.getClassLoader());
            Bundle bundle = msg.getData();
            Intrinsics.checkNotNullExpressionValue(bundle, "getData(...)");
            // The literal "request" equals KEY_REQUEST; API 33 and later use the typed
            // getParcelable overload.
            RuntimeBenchmarkWorkerRequest request = (RuntimeBenchmarkWorkerRequest) (Build.VERSION.SDK_INT >= 33
                    ? bundle.getParcelable("request", RuntimeBenchmarkWorkerRequest.class) : bundle.getParcelable("request"));
            // A message without a request or without a replyTo is consumed silently, with no reply
            // and no stopSelf.
            if (request == null) {
                return true;
            }
            Messenger replyTo = msg.replyTo;
            if (replyTo == null) {
                return true;
            }
            // Runs synchronously on the worker thread, so a second queued request waits until this
            // one finishes.
            execute(request, replyTo);
            return true;
        }));
        this.messenger = messenger2;
    }

    @Override
    public void onDestroy() {
        this.workerThread.quitSafely();
        super.onDestroy();
    }

    /**
     * Every path ends in exactly one sendResult or sendFailure, then stopSelf in the finally
     * block. Stage messages carry elapsed 0 and this process's pid, so the receiver can identify
     * which process to kill.
     */
    private final void execute(RuntimeBenchmarkWorkerRequest request, Messenger replyTo) {
        int childPid = Process.myPid();
        String requestId = request.getRequestId();
        sendStage(replyTo, new RuntimeBenchmarkWorkerStage(
                requestId,
                "process_started",
                null,
                null,
                0,
                childPid));
        try {
            // Parse errors here, and any failure below, land in the catch block as a
            // worker_execute failure.
            RuntimeBenchmarkWorkerCandidatePayload fromJson = this.gson.fromJson(request.getCandidateJson(), RuntimeBenchmarkWorkerCandidatePayload.class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            RuntimeBenchmarkCandidatePhase candidate = RuntimeBenchmarkIpcModelsKt.toCandidatePhase(fromJson);

            RuntimeBenchmarkGroundTruth truth = this.gson.fromJson(request.getGroundTruthJson(), RuntimeBenchmarkGroundTruth.class);
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            Gson gson2 = this.gson;
            RuntimeBenchmarkAssetLoader loader = new RuntimeBenchmarkAssetLoader(applicationContext, gson2);
            Context applicationContext2 = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            RuntimeBenchmarkRouteProcessorFactory factory = new RuntimeBenchmarkRouteProcessorFactory(applicationContext2, RuntimeBenchmarkRouteProcessorFactory.DEFAULT_THREAD_COUNT);
            // Each runner stage event is forwarded as a stage message with the event's route key
            // and runtime id.
            RuntimeBenchmarkRunner runner = new RuntimeBenchmarkRunner(factory, null, null,
                    (Function1<RuntimeBenchmarkStageEvent, Unit>) stage -> {
                        Intrinsics.checkNotNullParameter(stage, "stage");
                        RuntimeBenchmarkWorkerRequest currentRequest = request;
                        Messenger currentReplyTo = replyTo;
                        long currentChildPid = childPid;
                        sendStage(currentReplyTo, new RuntimeBenchmarkWorkerStage(
                                currentRequest.getRequestId(),
                                stage.getStage(),
                                stage.getRouteRuntime().getRouteKey().value,
                                stage.getRouteRuntime().getRuntimeId(),
                                0,
                                (int) currentChildPid));
                        return Unit.INSTANCE;
                    },
                    6, null);
            // A fresh token that nothing in this service cancels, so the run only stops when it
            // finishes, throws or the process ends.
            RuntimeBenchmarkCancellationToken cancellationToken = RuntimeBenchmarkCancellationToken.Companion.cancellable();

            Bitmap loadImage = loader.loadImage();
            // If the ground-truth JSON yields null, this throws and the catch block reports a
            // failure.
            Intrinsics.checkNotNull(truth);
            CalibratedRuntimeRanking ranking = runner.run(
                    loadImage,
                    truth,
                    CollectionsKt.listOf(candidate),
                    cancellationToken);
            // Only one candidate was submitted, so only the first ranked result is read; an empty
            // list becomes the failure reason "candidate_result_missing".
            RuntimeBenchmarkCandidateResult candidateResult = (RuntimeBenchmarkCandidateResult) CollectionsKt.firstOrNull(ranking.getCandidates());
            if (candidateResult == null) {
                throw new IllegalStateException("candidate_result_missing");
            }

            String requestId2 = request.getRequestId();
            String json = this.gson.toJson(candidateResult);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            sendResult(replyTo, new RuntimeBenchmarkWorkerResult(
                    requestId2,
                    json,
                    ranking.getCreatedAtMs()));
        } catch (Throwable error) {
            String requestId3 = request.getRequestId();
            String message = error.getMessage();
            // A null message falls back to the exception's simple class name, e.g. a bare
            // NullPointerException gives "NullPointerException".
            String reason = message == null
                    ? error.getClass().getSimpleName()
                    : message;
            // Route key, runtime id and elapsed time are unknown at this level, so they are sent
            // as null, null and 0.
            sendFailure(replyTo, new RuntimeBenchmarkWorkerFailure(
                    requestId3,
                    reason,
                    "worker_execute",
                    null,
                    null,
                    0L,
                    Process.myPid()));
        } finally {
            // Runs after either reply, so each started service instance handles one candidate and
            // then stops.
            stopSelf();
        }
    }

    /**
     * Wraps the stage in a MSG_STAGE message under KEY_STAGE; sendResult and sendFailure below
     * follow the same pattern with their own code and key.
     */
    private final void sendStage(Messenger messenger2, RuntimeBenchmarkWorkerStage stage) {
        try {
            Message message = Message.obtain(null, RuntimeBenchmarkWorkerMessages.MSG_STAGE);
            Bundle data = new Bundle();
            data.putParcelable(RuntimeBenchmarkWorkerMessages.KEY_STAGE, stage);
            message.setData(data);
            messenger2.send(message);
        } catch (Throwable th) {
            // The error is wrapped and discarded, so a dead replyTo cannot abort execute.
            ResultKt.createFailure(th);
        }
    }

    private final void sendResult(Messenger messenger2, RuntimeBenchmarkWorkerResult result) {
        try {
            Message message = Message.obtain(null, RuntimeBenchmarkWorkerMessages.MSG_RESULT);
            Bundle data = new Bundle();
            data.putParcelable(RuntimeBenchmarkWorkerMessages.KEY_RESULT, result);
            message.setData(data);
            messenger2.send(message);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    private final void sendFailure(Messenger messenger2, RuntimeBenchmarkWorkerFailure failure) {
        try {
            Message message = Message.obtain(null, RuntimeBenchmarkWorkerMessages.MSG_FAILURE);
            Bundle data = new Bundle();
            data.putParcelable(RuntimeBenchmarkWorkerMessages.KEY_FAILURE, failure);
            message.setData(data);
            messenger2.send(message);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    private final <T extends Parcelable> T parcelableCompat(Bundle bundle, String key) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 33) {
            return bundle.getParcelable(key);
        }
        return bundle.getParcelable(key);
    }
}

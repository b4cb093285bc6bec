/*
 * Acts as the listener for three callbacks: a log producer result, a published runtime benchmark
 * ranking and a phase benchmark request. Each callback casts the shared target to its own type and
 * forwards to it. One instance can therefore only serve the callback that matches the object it
 * was built with; any other callback throws ClassCastException on the cast.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.IBinder;
import android.os.RemoteException;

import com.velvitix.pokerrecorder.runtime.benchmark.CalibratedRuntimeRanking;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkRankingListener;
import com.velvitix.pokerrecorder.service.InferenceEngineManager;
import com.velvitix.pokerrecorder.service.ModelCenterManager;
import com.velvitix.pokerrecorder.service.RuntimeBenchmarkPhaseScheduler;
import com.velvitix.pokerrecorder.service.SelectionCompletionScheduler;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONObject;

public final class CallbackBridge implements LogProducerCallback, RuntimeBenchmarkRankingListener, RuntimeBenchmarkPhaseScheduler {
    // The okhttp, OAID-plugin and SolarEngine callbacks R8 merged in here are kept in
    // CallbackBridge.lib.java.
    public final int kind;
    /**
     * Must be a TaskDispatcher, an InferenceEngineManager or a SelectionCompletionScheduler,
     * matching the callback this instance is registered for.
     */
    public final Object target;

    /**
     * The target's type decides which of the callbacks below may be invoked on this instance.
     */
    public CallbackBridge(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCall(int code, String category, String logBytes, int errorMessage, int errorDetail) {
        LogProducerResult logProducerResultFromInt = LogProducerResult.fromInt(code);
        // A null from fromInt maps to -1 and triggers nothing; only results whose switch-map entry
        // is 2 or 3 invoke the target, and every other result is ignored.
        if ((logProducerResultFromInt == null ? -1 : LogProducerResultMap.$SwitchMap$com$aliyun$sls$android$producer$LogProducerResult[logProducerResultFromInt.ordinal()]) == 2 || (logProducerResultFromInt == null ? -1 : LogProducerResultMap.$SwitchMap$com$aliyun$sls$android$producer$LogProducerResult[logProducerResultFromInt.ordinal()]) == 3) {
            ((TaskDispatcher) this.target).invoke();
        }
    }

    @Override
    public final void onRuntimeBenchmarkRankingPublished(ModelCenterManager.ActiveModelSelection activeModelSelection, CalibratedRuntimeRanking calibratedRuntimeRanking, String str) {
        // Forwards the selection, ranking and string unchanged to the static handler, passing the
        // target as the manager.
        InferenceEngineManager.handleRuntimeBenchmarkRanking((InferenceEngineManager) this.target, activeModelSelection, calibratedRuntimeRanking, str);
    }

    @Override
    public final void requestPhaseBenchmark(ModelCenterManager.ActiveModelSelection activeModelSelection, String str, String str2) {
        // Forwards both strings and the selection unchanged, passing the target as the scheduler.
        RuntimeBenchmarkPhaseScheduler.Companion.requestSelectionCompletion((SelectionCompletionScheduler) this.target, activeModelSelection, str, str2);
    }
}

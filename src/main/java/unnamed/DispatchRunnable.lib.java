/*
 * Runs one deferred action chosen by an integer kind. Each branch casts the shared fields target
 * and argument to the types that kind expects and passes them to one callee. The caller picks the
 * kind on each run call, so both fields must already hold objects of the matching types, or the
 * cast throws ClassCastException. Most kinds are a plain forward; kinds 1 and 20 drive a serial
 * executor, kind 3 sends one state value to a list of listeners, and kind 11 notifies execution
 * listeners while holding a lock.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.IBinder;
import android.util.LongSparseArray;

import com.aliyun.sls.android.producer.utils.TimeUtils;
import com.reyun.plugin.oaid.IGetter;
import com.reyun.plugin.oaid.impl.HonorImpl;
import com.reyun.plugin.oaid.impl.HuaweiImpl;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppAchieveLevelModel;
import com.reyun.solar.engine.infos.SEAppCostCoinsModel;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;
import com.reyun.solar.engine.infos.SEAppGetCoinsModel;
import com.reyun.solar.engine.partner.StrategyBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

// Library code (Compose, WorkManager, activity, coroutines, androidx.core and the Aliyun, Honor,
// Reyun and SolarEngine SDK internals) that R8 merged into DispatchRunnable; moved here verbatim,
// not compiled: the real libraries and the SDK stand-ins are built instead.
final class DispatchRunnableLib {
    /**
     * The second operand, whose type depends on the kind: kind 1 expects a Runnable here, while
     * kind 20 expects the SerialExecutor.
     */
    public Object argument;
    /**
     * The first operand; kinds 1 and 20 swap roles, so kind 1 keeps the SerialExecutor here and
     * kind 20 keeps the Runnable.
     */
    public Object target;

    /**
     * run does no locking of its own; kind 11 is the only branch that synchronizes, and each
     * branch returns after its single call.
     */
    public void run(int kind) {
        switch (kind) {
            case 0:
                SparseArrayReceiver sparseReceiver = (SparseArrayReceiver) this.target;
                LongSparseArray values = (LongSparseArray) this.argument;
                CoroutineLauncher.deliverSparseArray(sparseReceiver, values);
                return;
            case 1:
                Runnable runnable = (Runnable) this.argument;
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                // getClass() throws NullPointerException here when target is null, before the task
                // runs, so a missing executor fails early and the finally block is never entered.
                serialExecutor.getClass();
                // scheduleNext runs in finally so the serial queue keeps moving even when the task
                // throws. The exception still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 2:
                BackInvokerActivity._access$addObserverForBackInvoker((BackInvokerActivity) this.target, (BackPressedDispatcher) this.argument);
                return;
            case 3:
                // An empty list makes this kind do nothing, and because argument is cast inside
                // the loop, a wrong-typed argument goes unnoticed when the list is empty.
                for (StateKey stateKey : (List<StateKey>) this.target) {
                    // currentState is read again for each listener, so a change during the loop
                    // can reach later listeners.
                    stateKey.accept(((BaseNetworkMonitor) this.argument).currentState);
                }
                return;
            case 7:
                ((ContinuationAwaiter) this.target).process((CoroutineContextHolder) this.argument);
                return;
            case 9:
                ((ResumableTaskImpl) ((ResumableTask) this.target)).resumeOn((TaskDispatcher) this.argument, Unit.INSTANCE);
                return;
            case 11:
                WorkProcessor processor = (WorkProcessor) this.target;
                WorkIdentity workId = (WorkIdentity) this.argument;
                // Listeners are called while holding processor.lock, each with false. A listener
                // that waits on work needing the same lock would block here.
                synchronized (processor.lock) {
                    ArrayList listeners = processor.listeners;
                    // size is read once before the loop, so a listener that a callback adds during
                    // the pass is not called in this pass.
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((ExecutionListener) listeners.get(i)).onExecuted(workId, false);
                    }
                }
                return;
            case 12:
                UiUtils uiUtils = (UiUtils) this.target;
                Typeface typeface = (Typeface) this.argument;
                uiUtils.setTypeface(typeface);
                return;
            case 18:
                PendingDispatch dispatch = (PendingDispatch) this.target;
                DispatchItem item = (DispatchItem) this.argument;
                // Only dispatch.receiver is read from the PendingDispatch; the item and the
                // constant are passed through unchanged.
                dispatch.receiver.deliver(item, 3);
                return;
            case 19:
                String tag = (String) this.target;
                String[] textContent = (String[]) this.argument;
                TimeUtils.a(tag, textContent);
                return;
            case 20:
                Runnable command = (Runnable) this.target;
                Intrinsics.checkNotNullParameter(command, "$command");
                SerialExecutor executor = (SerialExecutor) this.argument;
                // Both null checks run before the try, so a null field throws before the command
                // starts and scheduleNext is not reached.
                Intrinsics.checkNotNullParameter(executor, "this$0");
                // As in kind 1, scheduleNext runs in finally so one failing command does not stall
                // the executor.
                try {
                    command.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            case 21:
                com.hihonor.ads.identifier.b identifierClient = (com.hihonor.ads.identifier.b) this.target;
                IBinder iBinder = (IBinder) this.argument;
                com.hihonor.ads.identifier.b.a(identifierClient, iBinder);
                return;
            case 22:
                HonorImpl honorImpl = (HonorImpl) this.target;
                IGetter honorGetter = (IGetter) this.argument;
                HonorImpl.a(honorImpl, honorGetter);
                return;
            case 23:
                HuaweiImpl huaweiImpl = (HuaweiImpl) this.target;
                IGetter huaweiGetter = (IGetter) this.argument;
                HuaweiImpl.a(huaweiImpl, huaweiGetter);
                return;
            case 24:
                SolarEngineManager levelManager = (SolarEngineManager) this.target;
                SEAppAchieveLevelModel achieveLevelModel = (SEAppAchieveLevelModel) this.argument;
                SolarEngineManager.g(levelManager, achieveLevelModel);
                return;
            case 25:
                SolarEngineManager coinsManager = (SolarEngineManager) this.target;
                SEAppGetCoinsModel getCoinsModel = (SEAppGetCoinsModel) this.argument;
                SolarEngineManager.i(coinsManager, getCoinsModel);
                return;
            case 26:
                // Kinds 26, 27 and 28 all call the overloaded static a; the static type of the
                // first cast picks the overload at compile time, so changing a cast changes which
                // method runs.
                SEAppGameInitInfoModel gameInitInfoModel = (SEAppGameInitInfoModel) this.target;
                StrategyBuilder initStrategyBuilder = (StrategyBuilder) this.argument;
                SolarEngineManager.a(gameInitInfoModel, initStrategyBuilder);
                return;
            case 27:
                SEAppGetCoinsModel coinsModel = (SEAppGetCoinsModel) this.target;
                StrategyBuilder coinsStrategyBuilder = (StrategyBuilder) this.argument;
                SolarEngineManager.a(coinsModel, coinsStrategyBuilder);
                return;
            case 28:
                String str3 = (String) this.target;
                JSONArray jsonArray = (JSONArray) this.argument;
                SolarEngineManager.a(str3, jsonArray);
                return;
            // Every kind not listed above, for example 13 or 29, lands here and treats target as a
            // SolarEngineManager and argument as an SEAppCostCoinsModel.
            default:
                SolarEngineManager costManager = (SolarEngineManager) this.target;
                SEAppCostCoinsModel costCoinsModel = (SEAppCostCoinsModel) this.argument;
                SolarEngineManager.h(costManager, costCoinsModel);
                return;
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.os.IBinder;
import android.util.LongSparseArray;
import android.widget.Toast;

import com.velvitix.pokerrecorder.service.RecordingSession;
import com.velvitix.pokerrecorder.service.ScreenCaptureHelper;
import com.velvitix.pokerrecorder.service.ScreenCaptureListener;
import com.velvitix.pokerrecorder.service.ScreenCaptureManager;
import com.velvitix.pokerrecorder.service.ScreenCaptureService;
import com.velvitix.pokerrecorder.ui.floatingwindow.service.RecorderOverlayAccessibilityService;
import com.aliyun.sls.android.producer.utils.TimeUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.reyun.plugin.oaid.IGetter;
import com.reyun.plugin.oaid.impl.HonorImpl;
import com.reyun.plugin.oaid.impl.HuaweiImpl;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppAchieveLevelModel;
import com.reyun.solar.engine.infos.SEAppCostCoinsModel;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;
import com.reyun.solar.engine.infos.SEAppGetCoinsModel;
import com.reyun.solar.engine.partner.StrategyBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;

/**
 * 按 kind 分派执行的 Runnable
 */
public final class DispatchRunnable implements Runnable {
    public final Object argument;
    public final Object target;
    public final int kind;

    /**
     * kind picks the branch run() takes. target and argument are cast to that branch's types, so a
     * mismatched pair fails with ClassCastException only when run.
     */
    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SparseArrayReceiver sparseReceiver = (SparseArrayReceiver) this.target;
                LongSparseArray values = (LongSparseArray) this.argument;
                CoroutineLauncher.deliverSparseArray(sparseReceiver, values);
                return;
            case 1:
                Runnable runnable = (Runnable) this.argument;
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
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
                for (StateKey stateKey : (List<StateKey>) this.target) {
                    // currentState is read again for each listener, so a change during the loop
                    // can reach later listeners.
                    stateKey.accept(((BaseNetworkMonitor) this.argument).currentState);
                }
                return;
            case 4:
                DiagnosticSessionCoordinator diagnosticSessionCoordinator = (DiagnosticSessionCoordinator) this.target;
                Segment2 segment2 = (Segment2) this.argument;
                // started is cleared in finally whatever the outcome, including an exception.
                try {
                    diagnosticSessionCoordinator.segmentWriter.getClass();
                    Intrinsics.checkNotNullParameter(segment2, "segment");
                    // The limit is 500 × 1024 × 1024 = 524288000 bytes. Smaller segments return
                    // with no change.
                    if (DiagnosticSpoolStore.sizeOf(new File(segment2.path)) >= 524288000L) {
                        synchronized (diagnosticSessionCoordinator.lock) {
                            // The skip reason is set under the lock, and only if this segment is
                            // still the current one. A segment that has already been replaced is
                            // left alone.
                            if (Intrinsics.areEqual(diagnosticSessionCoordinator.segment, segment2)) {
                                diagnosticSessionCoordinator.lastSkipReason = "size_limit";
                            }
                        }
                        return;
                    }
                    return;
                } finally {
                    diagnosticSessionCoordinator.started.set(false);
                }
            case 5:
                FloatingWindowContainer floatingWindowContainer = (FloatingWindowContainer) this.target;
                Configuration configuration = (Configuration) this.argument;
                floatingWindowContainer.onScreenChanged(configuration.orientation);
                return;
            case 6:
                Context context = (Context) this.target;
                GameViewManager gameViewManager = (GameViewManager) this.argument;
                try {
                    RecorderOverlayAccessibilityService permissionStatus;
                    ServiceConnectionState status = ServiceConnectionState.READY;
                    // The branch depends on enum ordinals. Ordinal 0 runs with a null host, and 1
                    // requires a connected service. 2 and 3 throw with a user-facing message, and
                    // any other value throws NoWhenBranchException.
                    int ordinal = OverlayAccessibilityState.getPermissionStatus(context).ordinal();
                    if (ordinal == 0) {
                        permissionStatus = null;
                    } else if (ordinal == 1) {
                        if (OverlayAccessibilityState.refreshState(context) != status) {
                            throw new IllegalStateException("\u65e0\u969c\u788d\u60ac\u6d6e\u7a97\u670d\u52a1\u5c1a\u672a\u8fde\u63a5\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                        permissionStatus = OverlayAccessibilityState.connectedService;
                        if (permissionStatus == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                    } else if (ordinal == 2) {
                        throw new IllegalStateException("\u65e0\u969c\u788d\u60ac\u6d6e\u7a97\u670d\u52a1\u6b63\u5728\u8fde\u63a5\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    } else {
                        if (ordinal == 3) {
                            throw new IllegalStateException("\u8bf7\u5148\u5f00\u542f\u60ac\u6d6e\u7a97\u6743\u9650");
                        }
                        throw new NoWhenBranchException(0);
                    }
                    // When the host changes, every window is destroyed first so none stay bound to
                    // the old host.
                    if (FloatingWindowRegistry.accessibilityHost != permissionStatus) {
                        FloatingWindowRegistry.destroyAllWindows();
                        FloatingWindowRegistry.setWindowHost(permissionStatus);
                    }
                    int playerCount = ((Number) gameViewManager.gameState.getPlayerCount().getValue()).intValue();
                    Logger2 logger = AppLogger.log;
                    logger.debug("\ud83c\udfae [GameViewManager] \u542f\u52a8\u60ac\u6d6e\u7a97 (playerCount=" + playerCount + ")");
                    if (playerCount == 6) {
                        gameViewManager.showSixPlayerOverlay(context);
                    } else {
                        gameViewManager.showOverlay(context);
                    }
                    String str;
                    // The id looked up must be the one for the overlay just shown: the six-player
                    // view id for six players, otherwise "game_view".
                    if (playerCount == 6) {
                        str = gameViewManager.sixPlayerViewId;
                    } else {
                        str = "game_view";
                        AxisMode axisMode = AxisMode.Both;
                    }
                    Intrinsics.checkNotNullParameter(str, "id");
                    FloatingWindowContainer floatingWindowContainer2 = (FloatingWindowContainer) FloatingWindowRegistry.windows.get(str);
                    ParserWrapper visibility = floatingWindowContainer2 != null ? floatingWindowContainer2.shownState : null;
                    // A missing window, or one whose shown state is false, is treated as a failure
                    // and handled by the catch.
                    if (visibility == null || !((Boolean) ((ConfigState) visibility.value).getValue()).booleanValue()) {
                        throw new IllegalStateException("\u8bb0\u724c\u7a97\u53e3\u521b\u5efa\u5931\u8d25");
                    }
                    // Both visibility flags are set only after the window is confirmed shown.
                    gameViewManager.overlayVisible.updateState(null, Boolean.TRUE);
                    gameViewManager.coordinator.overlayState.updateState(null, Boolean.TRUE);
                    gameViewManager.logOverlayStart();
                    return;
                } catch (Exception e) {
                    Logger2 logger2 = AppLogger.log;
                    logger2.exception(e, "\ud83c\udfae [GameViewManager] \u542f\u52a8\u60ac\u6d6e\u7a97\u5931\u8d25");
                    // The emitted message may be null. The toast below substitutes a default text.
                    gameViewManager.stateFlow.emit(e.getMessage());
                    Boolean bool = Boolean.FALSE;
                    gameViewManager.overlayVisible.updateState(null, bool);
                    gameViewManager.coordinator.overlayState.updateState(null, bool);
                    FloatingWindowRegistry.destroyAllWindows();
                    ScreenCaptureManager screenCaptureManager = ScreenCaptureManager.Companion.getInstance(context);
                    if (screenCaptureManager.isCapturing()) {
                        screenCaptureManager.stopCapture();
                    }
                    String message = e.getMessage();
                    if (message == null) {
                        message = "\u8bb0\u724c\u7a97\u53e3\u542f\u52a8\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
                    }
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, message, 0).show();
                    return;
                }
            case 7:
                ((ContinuationAwaiter) this.target).process((CoroutineContextHolder) this.argument);
                return;
            case 8:
                OaidManager oaidManager = (OaidManager) this.target;
                Context context2 = (Context) this.argument;
                try {
                    oaidManager.getClass();
                    // A blank certificate returns quietly and leaves ready untouched. ready
                    // becomes true only when initialisation with the certificate succeeds.
                    String certificate = OaidManager.loadCertificate(context2, true);
                    if (!StringUtils.isBlank(certificate)) {
                        if (MdidSdkHelper.InitCert(context2, certificate)) {
                            OaidManager.ready = true;
                            Logger2 logger3 = AppLogger.log;
                            logger3.tag("OAIDManager");
                            logger3.info("OAID\u8bc1\u4e66\u5df2\u540e\u53f0\u5237\u65b0\u5e76\u521d\u59cb\u5316\u6210\u529f");
                            return;
                        }
                        Logger2 logger4 = AppLogger.log;
                        logger4.tag("OAIDManager");
                        logger4.error("OAID\u8bc1\u4e66\u540e\u53f0\u5237\u65b0\u540e\u521d\u59cb\u5316\u5931\u8d25");
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    Logger2 logger5 = AppLogger.log;
                    logger5.tag("OAIDManager");
                    logger5.exception(th, "\u540e\u53f0\u5237\u65b0\u8bc1\u4e66\u5931\u8d25");
                    return;
                }
            case 9:
                ((ResumableTaskImpl) ((ResumableTask) this.target)).resumeOn((TaskDispatcher) this.argument, Unit.INSTANCE);
                return;
            case 10:
                PackedRecognitionPipeline packedRecognitionPipeline = (PackedRecognitionPipeline) this.target;
                MetadataState metadata = (MetadataState) this.argument;
                try {
                    packedRecognitionPipeline.drainPendingFrames(metadata);
                    return;
                } finally {
                    // 先处理排队中的帧,再释放运行标记;若此时又有新帧到达则重新启动处理
                    PendingSlot pending = packedRecognitionPipeline.pending;
                    // getAndSet(null) takes and clears the slot in one step, so each stored frame
                    // is drained once.
                    for (MetadataState next = (MetadataState) ((AtomicReference) pending.ref).getAndSet(null); next != null;
                            next = (MetadataState) ((AtomicReference) pending.ref).getAndSet(null)) {
                        packedRecognitionPipeline.drainPendingFrames(next);
                    }
                    AtomicBoolean running = packedRecognitionPipeline.running;
                    running.set(false);
                    // Reading pending after running is cleared catches a frame stored between the
                    // drain loop and the flag reset.
                    MetadataState last = (MetadataState) ((AtomicReference) packedRecognitionPipeline.pending.ref).getAndSet(null);
                    if (last != null) {
                        // compareAndSet lets only one thread take over processing. If another
                        // thread already set running, the frame is queued and scheduled instead.
                        if (running.compareAndSet(false, true)) {
                            packedRecognitionPipeline.processNow(last);
                        } else {
                            packedRecognitionPipeline.enqueue(last);
                            packedRecognitionPipeline.schedule(last);
                        }
                    }
                }
            case 11:
                WorkProcessor processor = (WorkProcessor) this.target;
                WorkIdentity workId = (WorkIdentity) this.argument;
                // Listeners are called while holding processor.lock, each with false. A listener
                // that waits on work needing the same lock would block here.
                synchronized (processor.lock) {
                    ArrayList listeners = processor.listeners;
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
            case 13:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.target;
                VirtualDisplay vd = (VirtualDisplay) this.argument;
                ScreenCaptureHelper.releaseTempVirtualDisplay(atomicBoolean, vd);
                return;
            case 14:
                VirtualDisplay display = (VirtualDisplay) this.target;
                ImageReader reader = (ImageReader) this.argument;
                ScreenCaptureHelper.releaseDisplayAndReaderAsync(display, reader);
                return;
            case 15:
                ScreenCaptureHelper screenCaptureHelper = (ScreenCaptureHelper) this.target;
                ScreenCaptureListener captureListener = (ScreenCaptureListener) this.argument;
                ScreenCaptureHelper.delayedStartCallback(screenCaptureHelper, captureListener);
                return;
            case 16:
                ScreenCaptureService service = (ScreenCaptureService) this.target;
                RecordingSession session = (RecordingSession) this.argument;
                ScreenCaptureService.onCaptureStartedForSession(service, session);
                return;
            case 17:
                ScreenCaptureService captureService = (ScreenCaptureService) this.target;
                String str2 = (String) this.argument;
                ScreenCaptureService.runDisplayGeometryCheck(captureService, str2);
                return;
            case 18:
                PendingDispatch dispatch = (PendingDispatch) this.target;
                DispatchItem item = (DispatchItem) this.argument;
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
            default:
                SolarEngineManager costManager = (SolarEngineManager) this.target;
                SEAppCostCoinsModel costCoinsModel = (SEAppCostCoinsModel) this.argument;
                SolarEngineManager.h(costManager, costCoinsModel);
                return;
        }
    }
}

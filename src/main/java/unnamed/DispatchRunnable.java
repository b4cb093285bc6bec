/*
 * Carries an int kind plus two untyped slots, target and argument, and run() casts the slots
 * according to kind to perform one deferred task. The tasks are checking a diagnostic segment
 * against a size limit, forwarding an orientation change, opening the game overlay, refreshing an
 * OAID certificate, draining queued recognition frames, or releasing capture resources. Whoever
 * constructs it must pair each kind with objects of the types that case casts to, or run() throws
 * ClassCastException. The instance keeps nothing beyond its three final fields; all effects land
 * on the target and argument objects or on static registries.
 */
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
import com.bun.miitmdid.core.MdidSdkHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * 按 kind 分派执行的 Runnable
 */
public final class DispatchRunnable implements Runnable {
    public final Object argument;
    public final Object target;
    /**
     * Chosen at construction and never changed; it alone decides which casts run() performs.
     */
    public final int kind;

    /**
     * Parameters are ordered kind, target, argument. For example, new DispatchRunnable(5,
     * container, config) later calls container.onScreenChanged(config.orientation).
     */
    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 to 3 (Compose content-capture, WorkManager serial executor, activity back invoker and
            // constraint-tracker listeners: R8-merged library code) stand in DispatchRunnable.lib.java.
            case 4:
                // The finally clause clears started whether the size check returns or throws, so
                // another check for this coordinator can begin.
                DiagnosticSessionCoordinator diagnosticSessionCoordinator = (DiagnosticSessionCoordinator) this.target;
                Segment2 segment2 = (Segment2) this.argument;
                try {
                    diagnosticSessionCoordinator.segmentWriter.getClass();
                    Intrinsics.checkNotNullParameter(segment2, "segment");
                    // At or above the byte threshold, the skip reason becomes size_limit only if
                    // the coordinator still holds this same segment, compared under its lock, so a
                    // late check cannot tag a newer segment. Below the threshold nothing happens.
                    if (DiagnosticSpoolStore.sizeOf(new File(segment2.dirPath)) >= 524288000L) {
                        synchronized (diagnosticSessionCoordinator.lock) {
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
                // Only the orientation from the configuration is forwarded; its other fields are
                // ignored.
                floatingWindowContainer.onScreenChanged(configuration.orientation);
                return;
            case 6:
                Context context = (Context) this.target;
                GameViewManager gameViewManager = (GameViewManager) this.argument;
                try {
                    RecorderOverlayAccessibilityService permissionStatus;
                    ConnectionState status = ConnectionState.READY;
                    // Ordinal 0 leaves no host (null), and 1 requires refreshState to report READY
                    // and a connected service. Ordinals 2 and 3 throw with their messages, and any
                    // other value throws NoWhenBranchMatchedException; each throw lands in the
                    // catch below.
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
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // Windows are destroyed and the host swapped only when the host changes, so
                    // reopening with the same host keeps existing windows.
                    if (FloatingWindowRegistry.accessibilityHost != permissionStatus) {
                        FloatingWindowRegistry.destroyAllWindows();
                        FloatingWindowRegistry.setWindowHost(permissionStatus);
                    }
                    // The player count is the current value of a state holder and must be a
                    // Number. Exactly 6 picks the six-player overlay and its view id; any other
                    // count uses the game_view window.
                    int playerCount = ((Number) gameViewManager.gameState.getPlayerCount().getValue()).intValue();
                    Logger2 logger = AppLogger.log;
                    logger.debug("\ud83c\udfae [GameViewManager] \u542f\u52a8\u60ac\u6d6e\u7a97 (playerCount=" + playerCount + ")");
                    if (playerCount == 6) {
                        gameViewManager.showSixPlayerOverlay(context);
                    } else {
                        gameViewManager.showOverlay(context);
                    }
                    String str;
                    if (playerCount == 6) {
                        str = gameViewManager.sixPlayerViewId;
                    } else {
                        str = "game_view";
                        DragDirection axisMode = DragDirection.Both;
                    }
                    Intrinsics.checkNotNullParameter(str, "id");
                    // Success is confirmed by looking the window up by id and requiring its
                    // visible flow to hold true; a missing window or a false value throws into the
                    // catch.
                    FloatingWindowContainer floatingWindowContainer2 = (FloatingWindowContainer) FloatingWindowRegistry.windows.get(str);
                    StateFlow visibility = floatingWindowContainer2 != null ? floatingWindowContainer2.getVisible() : null;
                    if (visibility == null || !((Boolean) visibility.getValue()).booleanValue()) {
                        throw new IllegalStateException("\u8bb0\u724c\u7a97\u53e3\u521b\u5efa\u5931\u8d25");
                    }
                    // Both visibility flags are set and the start is logged only after that check
                    // passes.
                    gameViewManager.overlayVisible.setValue(Boolean.TRUE);
                    gameViewManager.coordinator.overlayShown.setValue(Boolean.TRUE);
                    gameViewManager.logOverlayStart();
                    return;
                } catch (Exception e) {
                    Logger2 logger2 = AppLogger.log;
                    logger2.exception(e, "\ud83c\udfae [GameViewManager] \u542f\u52a8\u60ac\u6d6e\u7a97\u5931\u8d25");
                    gameViewManager.stateFlow.setValue(e.getMessage());
                    Boolean bool = Boolean.FALSE;
                    gameViewManager.overlayVisible.setValue(bool);
                    gameViewManager.coordinator.overlayShown.setValue(bool);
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
                    Toast.makeText(context, message, 0).show();
                    return;
                }
            // Kind 7 (coroutine continuation resume, library code) stands in DispatchRunnable.lib.java.
            case 8:
                OaidManager oaidManager = (OaidManager) this.target;
                Context context2 = (Context) this.argument;
                try {
                    oaidManager.getClass();
                    // A blank certificate ends the task without initialising or logging.
                    String certificate = OaidManager.loadCertificate(context2, true);
                    if (!StringsKt.isBlank(certificate)) {
                        if (MdidSdkHelper.InitCert(context2, certificate)) {
                            // ready is set only when InitCert succeeds; a failed init logs an
                            // error and leaves ready unchanged.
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
            // Kind 9 (coroutines HandlerContext resumeUndispatched, library code) stands in DispatchRunnable.lib.java.
            case 10:
                PackedRecognitionPipeline packedRecognitionPipeline = (PackedRecognitionPipeline) this.target;
                MetadataState metadata = (MetadataState) this.argument;
                try {
                    // If this drain throws, the finally still empties the slot and clears running
                    // before the exception propagates.
                    packedRecognitionPipeline.drainPendingFrames(metadata);
                    return;
                } finally {
                    // 先处理排队中的帧,再释放运行标记;若此时又有新帧到达则重新启动处理
                    PendingSlot pending = packedRecognitionPipeline.pending;
                    // getAndSet(null) takes each queued frame once, so a frame dropped in while
                    // draining is still handled here.
                    for (MetadataState next = (MetadataState) ((AtomicReference) pending.ref).getAndSet(null); next != null;
                            next = (MetadataState) ((AtomicReference) pending.ref).getAndSet(null)) {
                        packedRecognitionPipeline.drainPendingFrames(next);
                    }
                    AtomicBoolean running = packedRecognitionPipeline.running;
                    // running is cleared only after the slot reads empty, and the slot is then
                    // read again. A frame can arrive between the last getAndSet and this clear,
                    // and without the second read it would sit in the slot with no drain running.
                    running.set(false);
                    MetadataState last = (MetadataState) ((AtomicReference) packedRecognitionPipeline.pending.ref).getAndSet(null);
                    if (last != null) {
                        // Winning compareAndSet means this thread reclaims the flag and processes
                        // the frame at once. Losing means running was set elsewhere after the
                        // clear, so the frame goes to enqueue and schedule instead.
                        if (running.compareAndSet(false, true)) {
                            packedRecognitionPipeline.processNow(last);
                        } else {
                            packedRecognitionPipeline.enqueue(last);
                            packedRecognitionPipeline.schedule(last);
                        }
                    }
                }
            // Kinds 11 and 12 (WorkManager Processor listeners, androidx.core font callback: library code)
            // stand in DispatchRunnable.lib.java.
            case 13:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.target;
                VirtualDisplay vd = (VirtualDisplay) this.argument;
                // The flag is set before release, so it is true even if release throws.
                atomicBoolean.set(true); vd.release();
                return;
            case 14:
                VirtualDisplay display = (VirtualDisplay) this.target;
                ImageReader reader = (ImageReader) this.argument;
                display.release(); reader.close();
                return;
            // Kinds 15 to 17, which nothing constructs (private lambdas of ScreenCaptureHelper.kt and
            // ScreenCaptureService.kt), stand in DispatchRunnable.orphans.lib.java.
            // Kinds 18 to 28 and the default (dispatch internals and the Aliyun log, Honor/Reyun OAID and
            // SolarEngine SDK internals: library code) stand in DispatchRunnable.lib.java.
        }
    }
}

/*
 * Normal-mode CaptureStrategy that drives screen capture through a ScreenCaptureHelper built from
 * a MediaProjection, plus an optional diagnostic video recorder. start creates a helper through
 * helperFactory and begins capture. restart handles display geometry changes: it resizes the
 * existing helper on SDK 34 and up, and rebuilds it below that. Both stop paths end the recorder
 * before the helper and clear both fields. The helper and videoRecorder fields are shared with the
 * scheduler through the live view returned by createSchedulerContext. Video start and stop events
 * are reported to the DiagnosticSessionCoordinator.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;

import java.io.File;

import unnamed.AppLogger;
import unnamed.Analytics;
import unnamed.ActionDispatcher2;
import unnamed.DiagnosticCaptureEngine;
import unnamed.Segment2;
import unnamed.DiagnosticSessionCoordinator;
import unnamed.DiagnosticSpoolStore;
import unnamed.DiagnosticVideoRecorder;
import unnamed.StringHelper;

public final class NormalCaptureStrategy implements CaptureStrategy {
    private final Context context;
    private final DiagnosticSessionCoordinator coordinator;
    private final boolean diagnosticVideoEnabled;
    /**
     * Called with (projection, geometry) and expected to return a ScreenCaptureHelper or null. The
     * geometry is null on the first start.
     */
    private final Function2 helperFactory;
    private final Handler mainHandler;
    /**
     * Selects the resize path (34 and up) or the recreate path in restartForGeometryChange.
     * startVideoRecorderIfNeeded reads Build.VERSION.SDK_INT directly instead of this field.
     */
    private final int sdkInt;
    /**
     * Null before start and after either stop. It is replaced on start and on a recreate-style
     * restart.
     */
    private ScreenCaptureHelper helper;
    /**
     * Created lazily and set back to null by every stop path.
     */
    private DiagnosticVideoRecorder videoRecorder;
    public static final int $stable = 8;

    // Bits of i select the defaults for sdkInt (8), diagnosticVideoEnabled (16) and helperFactory (32)
    public NormalCaptureStrategy(Context context, DiagnosticSessionCoordinator coordinator, Handler mainHandler, int sdkInt, boolean z, Function2 helperFactory, int i, DefaultConstructorMarker constructorMarker) {
        this(context, coordinator, mainHandler, (i & 8) != 0 ? Build.VERSION.SDK_INT : sdkInt, (i & 16) != 0 ? true : z, (i & 32) != 0 ? new ActionDispatcher2(context, 1) : helperFactory);
    }

    public NormalCaptureStrategy(Context context, DiagnosticSessionCoordinator coordinator, Handler mainHandler, int sdkInt, boolean diagnosticVideoEnabled, Function2 helperFactory) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");
        Intrinsics.checkNotNullParameter(mainHandler, "mainHandler");
        Intrinsics.checkNotNullParameter(helperFactory, "helperFactory");
        this.context = context;
        this.coordinator = coordinator;
        this.mainHandler = mainHandler;
        this.sdkInt = sdkInt;
        this.diagnosticVideoEnabled = diagnosticVideoEnabled;
        this.helperFactory = helperFactory;
    }

    /**
     * geometry may be null, because start passes no geometry.
     */
    private static final ScreenCaptureHelper _init_$lambda$0(Context context, MediaProjection projection, DisplayGeometrySnapshot geometry) {
        Intrinsics.checkNotNullParameter(projection, "projection");
        return new ScreenCaptureHelper(context, projection, geometry);
    }

    // Default helper factory
    public static ScreenCaptureHelper createScreenCaptureHelper(Context context, MediaProjection projection, DisplayGeometrySnapshot geometry) {
        return _init_$lambda$0(context, projection, geometry);
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public Pair getScreenSize() {
        ScreenCaptureHelper screenCaptureHelper = this.helper;
        if (screenCaptureHelper != null) {
            return screenCaptureHelper.getScreenSize();
        }
        return null;
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public boolean isCapturing() {
        ScreenCaptureHelper screenCaptureHelper = this.helper;
        return screenCaptureHelper != null && screenCaptureHelper.isCapturing();
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public boolean getStartFailed() {
        return CaptureStrategy.DefaultImpls.getStartFailed(this);
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public CaptureStrategy.StopResult stopGracefully(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        File file = stopVideoRecorder(reason);
        ScreenCaptureHelper screenCaptureHelper = this.helper;
        if (screenCaptureHelper != null) {
            screenCaptureHelper.stopCapture();
        }
        this.helper = null;
        return new CaptureStrategy.StopResult(file, reason);
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public void stopImmediate(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        try {
            DiagnosticVideoRecorder diagnosticVideoRecorder = this.videoRecorder;
            if (diagnosticVideoRecorder != null) {
                File file = diagnosticVideoRecorder.outputFile;
                diagnosticVideoRecorder.stop();
                if (file != null) {
                    file.exists();
                }
            }
        } catch (Exception e) {
            AppLogger.instance.warn(e, "NormalCaptureStrategy stopImmediate: 停止视频录制失败");
        }
        // Cleared even when stop threw, so a later getOrCreateVideoRecorder builds a fresh
        // recorder.
        this.videoRecorder = null;
        try {
            ScreenCaptureHelper screenCaptureHelper = this.helper;
            if (screenCaptureHelper != null) {
                screenCaptureHelper.release();
            }
        } catch (Exception e2) {
            AppLogger.instance.warn(e2, "NormalCaptureStrategy stopImmediate: 释放 helper 失败");
        }
        this.helper = null;
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public void start(MediaProjection projection, ScreenCaptureListener listener) {
        Intrinsics.checkNotNullParameter(projection, "projection");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // No geometry is passed here. If the factory returns null, helper stays null and
        // isCapturing reports false.
        ScreenCaptureHelper screenCaptureHelperInvoke = (ScreenCaptureHelper) this.helperFactory.invoke(projection, null);
        this.helper = screenCaptureHelperInvoke;
        if (screenCaptureHelperInvoke != null) {
            screenCaptureHelperInvoke.startCapture(listener);
        }
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public boolean restart(MediaProjection projection, ScreenCaptureListener listener, DisplayGeometrySnapshot geometrySnapshot) {
        Intrinsics.checkNotNullParameter(projection, "projection");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // When the caller supplies no snapshot, the current display geometry is resolved under a
        // tag that names this restart.
        if (geometrySnapshot == null) {
            geometrySnapshot = DisplayGeometryResolver.INSTANCE.resolve(this.context, "normal_capture_restart");
        }
        return restartForGeometryChange(projection, listener, geometrySnapshot);
    }

    private final boolean restartForGeometryChange(MediaProjection projection, ScreenCaptureListener listener, DisplayGeometrySnapshot geometry) {
        // The diagnostic recording is stopped and its file event recorded before either path runs;
        // it is not restarted here.
        stopVideoRecorder("display_geometry_changed");
        boolean z = true;
        // On 34 and up the existing session is resized in place. The result is false if there is
        // no helper or if resizeForGeometry fails.
        if (this.sdkInt >= 34) {
            AppLogger.instance.info(StringHelper.z("NormalCaptureStrategy: Android 14+ 原会话调整录屏表面，geometry=", geometry.shortDescription()));
            ScreenCaptureHelper screenCaptureHelper = this.helper;
            if (screenCaptureHelper == null || !screenCaptureHelper.resizeForGeometry(geometry)) {
                z = false;
            }
        } else {
            AppLogger.instance.info(StringHelper.z("NormalCaptureStrategy: Android 13- 重建录屏 VirtualDisplay，geometry=", geometry.shortDescription()));
            // Below 34 the old helper is stopped and a new one is built for the new geometry, then
            // capture starts again with the same listener.
            try {
                ScreenCaptureHelper screenCaptureHelper2 = this.helper;
                if (screenCaptureHelper2 != null) {
                    screenCaptureHelper2.stopForGeometryRestart();
                }
            } catch (Exception e) {
                AppLogger.instance.warn(e, "NormalCaptureStrategy: 几何重建前释放旧 helper 失败");
            }
            ScreenCaptureHelper screenCaptureHelperInvoke = (ScreenCaptureHelper) this.helperFactory.invoke(projection, geometry);
            this.helper = screenCaptureHelperInvoke;
            if (screenCaptureHelperInvoke != null) {
                screenCaptureHelperInvoke.startCapture(listener);
            }
        }
        // Analytics failures must not affect the restart result
        try {
            // The event name follows the result, and "method" follows the same SDK test that chose
            // the branch above.
            String wireValue = z ? "recorder_capture_restart_success" : "recorder_capture_restart_failed";
            Pair pair = new Pair("mode", "normal");
            Pair pairOfPair = new Pair("reason", "display_geometry_changed");
            Pair pair2 = new Pair("method", this.sdkInt >= 34 ? "resize" : "recreate");
            Integer landscapeWidth = geometry.getLandscapeWidth();
            Pair pair3 = new Pair("width", landscapeWidth);
            Integer landscapeHeight = geometry.getLandscapeHeight();
            Pair pair4 = new Pair("height", landscapeHeight);
            Integer displayId = geometry.getDisplayId();
            Analytics.trackEvent(wireValue, MapsKt.mapOf(new Pair[]{pair, pairOfPair, pair2, pair3, pair4, new Pair("display_id", displayId)}));
        } catch (Exception unused) {
        }
        return z;
    }

    public final ScreenCaptureHelper getCaptureHelper() {
        return this.helper;
    }

    public final DiagnosticVideoRecorder getDiagnosticVideoRecorder() {
        return this.videoRecorder;
    }

    /**
     * Returns null when diagnostic video is disabled. Otherwise it returns one lazily created
     * recorder, which is reused until a stop clears it.
     */
    public final DiagnosticVideoRecorder getOrCreateVideoRecorder() {
        if (!this.diagnosticVideoEnabled) {
            return null;
        }
        if (this.videoRecorder == null) {
            this.videoRecorder = new DiagnosticVideoRecorder(this.context);
        }
        return this.videoRecorder;
    }

    /**
     * Returns a live view: every getter reads this object's fields at call time, so it reflects
     * later restarts and stops. The projection is fetched from the provider on each call, and the
     * view reports that no diagnostic engine is in use.
     */
    public final DiagnosticSegmentScheduler.CaptureContext createSchedulerContext(final Function0 projectionProvider) {
        Intrinsics.checkNotNullParameter(projectionProvider, "projectionProvider");
        return new DiagnosticSegmentScheduler.CaptureContext() {
            @Override // com.velvitix.pokerrecorder.service.DiagnosticSegmentScheduler.CaptureContext
            public boolean getUsingDiagnosticEngine() {
                return false;
            }

            @Override // com.velvitix.pokerrecorder.service.DiagnosticSegmentScheduler.CaptureContext
            public MediaProjection getMediaProjection() {
                return (MediaProjection) projectionProvider.invoke();
            }

            @Override // com.velvitix.pokerrecorder.service.DiagnosticSegmentScheduler.CaptureContext
            public DiagnosticCaptureEngine getDiagnosticCaptureEngine() {
                return null;
            }

            @Override // com.velvitix.pokerrecorder.service.DiagnosticSegmentScheduler.CaptureContext
            public ScreenCaptureHelper getScreenCaptureHelper() {
                return NormalCaptureStrategy.this.helper;
            }

            @Override // com.velvitix.pokerrecorder.service.DiagnosticSegmentScheduler.CaptureContext
            public DiagnosticVideoRecorder getDiagnosticVideoRecorder() {
                return NormalCaptureStrategy.this.videoRecorder;
            }

            @Override // com.velvitix.pokerrecorder.service.DiagnosticSegmentScheduler.CaptureContext
            public DiagnosticVideoRecorder getOrCreateVideoRecorder() {
                return NormalCaptureStrategy.this.getOrCreateVideoRecorder();
            }
        };
    }

    public final void startVideoRecorderIfNeeded(MediaProjection projection) {
        Intrinsics.checkNotNullParameter(projection, "projection");
        // Does nothing when video is disabled, on SDK 34 and up, or when the coordinator has
        // diagnostics off.
        if (!this.diagnosticVideoEnabled || Build.VERSION.SDK_INT >= 34 || !this.coordinator.isDiagnosticEnabled()) {
            return;
        }
        ScreenCaptureHelper screenCaptureHelper = this.helper;
        Pair screenSize = screenCaptureHelper != null ? screenCaptureHelper.getScreenSize() : null;
        // A null size means capture has not started, so start must run before this call for
        // recording to happen.
        if (screenSize == null) {
            return;
        }
        try {
            File fileCurrentVideoFile = this.coordinator.currentVideoFile("capture_started");
            // With no current video file from the coordinator, no recorder is created or started.
            if (fileCurrentVideoFile == null) {
                return;
            }
            if (this.videoRecorder == null) {
                this.videoRecorder = new DiagnosticVideoRecorder(this.context);
            }
            DiagnosticVideoRecorder diagnosticVideoRecorder = this.videoRecorder;
            if (diagnosticVideoRecorder != null) {
                diagnosticVideoRecorder.start(projection, fileCurrentVideoFile, screenSize);
            }
            DiagnosticSessionCoordinator sessionCoordinator = this.coordinator;
            Segment2 activeSessionSnapshot;
            // Takes the active segment under the coordinator's lock. The started event is then
            // recorded outside the lock.
            synchronized (sessionCoordinator.lock) {
                activeSessionSnapshot = sessionCoordinator.segment;
            }
            if (activeSessionSnapshot != null) {
                sessionCoordinator.recordVideoSegmentStarted(activeSessionSnapshot, DiagnosticSpoolStore.segmentFile(activeSessionSnapshot), "capture_started");
            }
        } catch (Exception e) {
            // Start failures are not rethrown. They are recorded as a segment event carrying the
            // exception message, or the class's simple name when the message is null, and then
            // logged.
            DiagnosticSessionCoordinator diagnosticSessionCoordinator = this.coordinator;
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getSimpleName();
            }
            diagnosticSessionCoordinator.recordSegmentEvent("video_segment_start_failed", MapsKt.mapOf(new Pair("error", message)));
            AppLogger.instance.error(e, "启动诊断视频录制失败");
        }
    }

    /**
     * Returns the recorder's output file only if it exists after stop. It returns null when there
     * was no recorder, when the file is missing, or when stop threw. The recorder is always
     * cleared, and the coordinator always receives the file event, even with a null file.
     */
    private final File stopVideoRecorder(String reason) {
        File outputFile;
        try {
            DiagnosticVideoRecorder diagnosticVideoRecorder = this.videoRecorder;
            if (diagnosticVideoRecorder != null) {
                outputFile = diagnosticVideoRecorder.outputFile;
                diagnosticVideoRecorder.stop();
                if (outputFile == null || !outputFile.exists()) {
                    outputFile = null;
                }
            } else {
                outputFile = null;
            }
        } catch (Exception e) {
            AppLogger.instance.warn(e, "停止诊断视频录制失败");
            outputFile = null;
        }
        this.videoRecorder = null;
        this.coordinator.recordVideoFileEvent(outputFile, reason);
        return outputFile;
    }
}

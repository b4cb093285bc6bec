/*
 * Implements CaptureStrategy by handing screen recording to a DiagnosticCaptureEngine. The engine
 * is built per session by an injected factory and writes into a file supplied by a
 * DiagnosticSessionCoordinator. start opens a coordinator session, gets its output file, and only
 * then builds and starts an engine. restart and stopGracefully first collect the finished file
 * from the current engine, report it to the coordinator and drop the engine reference. The engine
 * field is the shared state read by isCapturing, getStartFailed, getScreenSize and the scheduler
 * context, and each of these gives an idle or empty answer while it is null.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.media.projection.MediaProjection;

import java.io.File;

import unnamed.Analytics;
import unnamed.AppLogger;
import unnamed.ContextLambda;
import unnamed.DiagnosticCaptureEngine;
import unnamed.DiagnosticSessionCoordinator;
import unnamed.DiagnosticVideoRecorder;

public final class DiagnosticEngineCaptureStrategy implements CaptureStrategy {
    public static final int $stable = 8;
    private final Context context;
    private final DiagnosticSessionCoordinator coordinator;
    /**
     * Takes a DisplayGeometrySnapshot and returns a new engine; it is called with null on a first
     * start and with the resolved geometry on restart.
     */
    private final Function1 engineFactory;
    /**
     * The engine in use; null before start and after any stop, and also after a restart that found
     * no output file.
     */
    private DiagnosticCaptureEngine engine;
    /**
     * Frames counted for the current capture; start resets it to zero, restart does not.
     */
    private int frameCount;

    public DiagnosticEngineCaptureStrategy(Context context, DiagnosticSessionCoordinator coordinator, Function1 engineFactory) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");
        Intrinsics.checkNotNullParameter(engineFactory, "engineFactory");
        this.context = context;
        this.coordinator = coordinator;
        this.engineFactory = engineFactory;
    }

    public DiagnosticEngineCaptureStrategy(Context context, DiagnosticSessionCoordinator diagnosticSessionCoordinator, Function1 actionCallback, int i, DefaultConstructorMarker constructorMarker) {
        // When the value 4 is set in i, the factory argument is replaced by a ContextLambda built
        // from context and 2; other bits of i have no effect.
        this(context, diagnosticSessionCoordinator, (i & 4) != 0 ? new ContextLambda(context, 2) : actionCallback);
    }

    // Builds a capture engine for the given display geometry.
    private static final DiagnosticCaptureEngine _init_$lambda$0(Context context, DisplayGeometrySnapshot snapshot) {
        return new DiagnosticCaptureEngine(context, snapshot);
    }

    public static DiagnosticCaptureEngine createEngine(Context context, DisplayGeometrySnapshot snapshot) {
        return _init_$lambda$0(context, snapshot);
    }

    public final int getFrameCount() {
        return this.frameCount;
    }

    public final DiagnosticCaptureEngine getCaptureEngine() {
        return this.engine;
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public boolean isCapturing() {
        DiagnosticCaptureEngine diagnosticCaptureEngine = this.engine;
        // True only while an engine is held and its recording flag is set.
        return diagnosticCaptureEngine != null && diagnosticCaptureEngine.recording;
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public boolean getStartFailed() {
        DiagnosticCaptureEngine diagnosticCaptureEngine = this.engine;
        // Reads the engine's stopRequested flag, so it is false whenever no engine is held.
        return diagnosticCaptureEngine != null && diagnosticCaptureEngine.stopRequested;
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public Pair getScreenSize() {
        DiagnosticCaptureEngine diagnosticCaptureEngine = this.engine;
        if (diagnosticCaptureEngine != null) {
            // The size comes from the engine's capture width and height, boxed into a Kotlin Pair;
            // the result is null before start and after a stop.
            return new Pair(diagnosticCaptureEngine.captureWidth, diagnosticCaptureEngine.captureHeight);
        }
        return null;
    }

    /**
     * Each accessor reads the engine field at call time, so a context made earlier still sees the
     * engine created by a later restart; the recorder, helper and projection getters always return
     * null.
     */
    public final DiagnosticSegmentScheduler.CaptureContext createSchedulerContext() {
        return new DiagnosticSegmentScheduler.CaptureContext() {
            @Override
            public DiagnosticCaptureEngine getDiagnosticCaptureEngine() {
                return DiagnosticEngineCaptureStrategy.this.engine;
            }

            @Override
            public DiagnosticVideoRecorder getDiagnosticVideoRecorder() {
                return null;
            }

            @Override
            public ScreenCaptureHelper getScreenCaptureHelper() {
                return null;
            }

            @Override
            public MediaProjection getMediaProjection() {
                return null;
            }

            @Override
            public boolean getUsingDiagnosticEngine() {
                return true;
            }

            @Override
            public DiagnosticVideoRecorder getOrCreateVideoRecorder() {
                return null;
            }
        };
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public void start(MediaProjection projection, ScreenCaptureListener listener) {
        Intrinsics.checkNotNullParameter(projection, "projection");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.frameCount = 0;
        // The session must be opened before currentVideoFile is asked for, because the file
        // belongs to that session.
        DiagnosticSessionCoordinator.startSession(this.coordinator, "screen_capture");
        File currentVideoFile = this.coordinator.currentVideoFile("capture_started");
        // With no target file, no engine is created and the field keeps its old value; the
        // exception reaches the caller after the error is logged.
        if (currentVideoFile == null) {
            AppLogger.instance.logError("DiagnosticEngineCaptureStrategy: 无法准备诊断视频输出文件");
            throw new IllegalStateException("Cannot prepare diagnostic video output file");
        }
        // Null geometry here lets the factory pick its own size for the first start.
        DiagnosticCaptureEngine diagnosticCaptureEngine = (DiagnosticCaptureEngine) this.engineFactory.invoke(null);
        this.engine = diagnosticCaptureEngine;
        diagnosticCaptureEngine.start(projection, listener, currentVideoFile);
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public boolean restart(MediaProjection projection, ScreenCaptureListener listener, DisplayGeometrySnapshot resolvedGeometry) throws InterruptedException {
        Intrinsics.checkNotNullParameter(projection, "projection");
        Intrinsics.checkNotNullParameter(listener, "listener");
        File file = null;
        // A failure while waiting for the file is logged and leaves file null, but the restart
        // goes on regardless.
        try {
            DiagnosticCaptureEngine diagnosticCaptureEngine = this.engine;
            if (diagnosticCaptureEngine != null) {
                file = diagnosticCaptureEngine.stopAndAwaitFile();
            }
        } catch (Exception e) {
            AppLogger.instance.logException(e, "DiagnosticEngineCaptureStrategy restart: stopAndAwaitFile failed");
        }
        // The old file, which may be null, is reported under "foldable_restart" before a new
        // session replaces it.
        this.coordinator.recordVideoFileEvent(file, "foldable_restart");
        DiagnosticCaptureEngine diagnosticCaptureEngine2 = this.engine;
        if (diagnosticCaptureEngine2 != null) {
            // requestStop runs even when the wait above threw, so the old engine is always asked
            // to stop before it is dropped.
            diagnosticCaptureEngine2.requestStop();
        }
        this.engine = null;
        // Fixed 200 ms pause between tearing down the old engine and opening the new session; an
        // InterruptedException from it escapes with engine already null.
        Thread.sleep(200L);
        DiagnosticSessionCoordinator.startSession(this.coordinator, "foldable_restart");
        File currentVideoFile = this.coordinator.currentVideoFile("foldable_restart");
        if (currentVideoFile == null) {
            // Returning false leaves no engine held, so isCapturing reports false until a later
            // start.
            return false;
        }
        DiagnosticCaptureEngine diagnosticCaptureEngine3 = (DiagnosticCaptureEngine) this.engineFactory.invoke(resolvedGeometry);
        this.engine = diagnosticCaptureEngine3;
        diagnosticCaptureEngine3.start(projection, listener, currentVideoFile);
        try {
            Pair[] pairArr = new Pair[5];
            pairArr[0] = new Pair("mode", "diagnostic_engine");
            // Example: null geometry sends reason "foldable" with width, height and display_id all
            // -1; a real snapshot sends "display_geometry_changed" and its landscape size and
            // display id.
            pairArr[1] = new Pair("reason", resolvedGeometry == null ? "foldable" : "display_geometry_changed");
            pairArr[2] = new Pair("width", resolvedGeometry != null ? Integer.valueOf(resolvedGeometry.getLandscapeWidth()) : -1);
            pairArr[3] = new Pair("height", resolvedGeometry != null ? Integer.valueOf(resolvedGeometry.getLandscapeHeight()) : -1);
            pairArr[4] = new Pair("display_id", resolvedGeometry != null ? Integer.valueOf(resolvedGeometry.getDisplayId()) : -1);
            Analytics.trackEvent("recorder_capture_restart_success", MapsKt.mapOf(pairArr));
        } catch (Exception e) {
            // analytics errors are ignored
        }
        return true;
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public CaptureStrategy.StopResult stopGracefully(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Same teardown as restart but with no pause or new session; the StopResult carries the
        // file, or null if no engine was held or the wait failed, together with the caller's
        // reason.
        File file = null;
        try {
            DiagnosticCaptureEngine diagnosticCaptureEngine = this.engine;
            if (diagnosticCaptureEngine != null) {
                file = diagnosticCaptureEngine.stopAndAwaitFile();
            }
        } catch (Exception e) {
            AppLogger.instance.logException(e, "DiagnosticEngineCaptureStrategy stopGracefully: stopVideoOnly 失败");
        }
        this.coordinator.recordVideoFileEvent(file, reason);
        DiagnosticCaptureEngine diagnosticCaptureEngine2 = this.engine;
        if (diagnosticCaptureEngine2 != null) {
            diagnosticCaptureEngine2.requestStop();
        }
        this.engine = null;
        return new CaptureStrategy.StopResult(file, reason);
    }

    @Override // com.velvitix.pokerrecorder.service.CaptureStrategy
    public void stopImmediate(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        try {
            DiagnosticCaptureEngine diagnosticCaptureEngine = this.engine;
            if (diagnosticCaptureEngine != null) {
                diagnosticCaptureEngine.requestStop();
            }
        } catch (Exception e) {
            AppLogger.instance.logException(e, "DiagnosticEngineCaptureStrategy stopImmediate: stop 失败");
        }
        this.engine = null;
    }

    /**
     * Called from outside this class once per frame; only start resets the count.
     */
    public final void incrementFrameCount() {
        this.frameCount++;
    }
}

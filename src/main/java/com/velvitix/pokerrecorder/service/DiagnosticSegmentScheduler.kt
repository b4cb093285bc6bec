/*
 * Rotates diagnostic video segments in two phases. `runPendingRotationCheck` polls the coordinator
 * on the main handler and turns a pending reason into the `rotationDue` flag.
 * `checkPendingRotation`, called per captured frame, clears the flag and swaps the encoder or
 * recorder. Polling stops once `isCapturing` is false and restarts only through
 * `scheduleNextCheck`. `attach` must come first, or a due rotation consumes its reason and does
 * nothing.
 */
package com.velvitix.pokerrecorder.service

import android.media.projection.MediaProjection
import android.os.Handler
import unnamed.DiagnosticCaptureEngine
import unnamed.DiagnosticSessionCoordinator
import unnamed.DiagnosticVideoRecorder

/**
 * Rotates the diagnostic video segment when the coordinator asks for it. A check runs on the main
 * handler every few seconds while capturing; the rotation itself happens on the next captured
 * frame, so the encoder is switched between two frames.
 */
class DiagnosticSegmentScheduler(
    private val mainHandler: Handler,
    private val coordinator: DiagnosticSessionCoordinator,
    private val isCapturing: () -> Boolean,
) {
    /** What the active capture strategy records video with. */
    interface CaptureContext {
        /**
         * Read by `rotate`; `usingDiagnosticEngine` chooses between the engine path and the
         * recorder path.
         */
        val diagnosticCaptureEngine: DiagnosticCaptureEngine?
        val diagnosticVideoRecorder: DiagnosticVideoRecorder?
        val screenCaptureHelper: ScreenCaptureHelper?
        val mediaProjection: MediaProjection?
        val usingDiagnosticEngine: Boolean
        fun getOrCreateVideoRecorder(): DiagnosticVideoRecorder?
    }

    @Volatile
    private var context: CaptureContext? = null

    @Volatile
    private var rotationDue = false

    /**
     * A single runnable instance, so `removeCallbacks` can cancel the one that was posted.
     */
    private val checkRunnable = Runnable { runPendingRotationCheck(this) }

    fun attach(captureContext: CaptureContext) {
        context = captureContext
    }

    fun scheduleNextCheck() {
        // Removing first keeps at most one check pending, so repeated calls do not stack.
        mainHandler.removeCallbacks(checkRunnable)
        mainHandler.postDelayed(checkRunnable, CHECK_INTERVAL_MS)
    }

    fun cancel() {
        mainHandler.removeCallbacks(checkRunnable)
        // Leaves the coordinator's pending reason alone, so a later check marks it due again.
        rotationDue = false
    }

    /** Called for every captured frame; performs a rotation that a check marked as due. */
    fun checkPendingRotation() {
        if (!rotationDue) return
        // Cleared before rotating, so a rotation that throws is reported once and not retried on
        // the next frame.
        rotationDue = false
        try {
            rotate()
        } catch (e: Exception) {
            coordinator.recordSegmentEvent("segment_rotation_failed", mapOf("error" to (e.message ?: e.javaClass.simpleName)))
        }
    }

    private fun rotate() {
        // The reason is consumed before `rotateSegment`, so a null segment or a missing context
        // drops the rotation instead of retrying it.
        val reason = coordinator.pendingRotationReason ?: return
        coordinator.pendingRotationReason = null
        val file = coordinator.rotateSegment(reason)?.videoFile ?: return
        val captureContext = context ?: return
        if (captureContext.usingDiagnosticEngine) {
            val engine = captureContext.diagnosticCaptureEngine ?: return
            // The old encoder is finished before the new file is set up, and the finished file is
            // reported afterwards.
            val finished = engine.finishEncoder()
            engine.setupEncoder(file)
            coordinator.recordVideoFileEvent(finished, reason)
        } else {
            val recorder = captureContext.diagnosticVideoRecorder
            val finished = recorder?.outputFile
            // The old recorder's file is read before stopping it and reported even if null.
            // Recording restarts only when both the projection and the screen size are available.
            recorder?.stop()
            coordinator.recordVideoFileEvent(finished, reason)
            val projection = captureContext.mediaProjection ?: return
            val screenSize = captureContext.screenCaptureHelper?.getScreenSize() ?: return
            captureContext.getOrCreateVideoRecorder()?.start(projection, file, screenSize)
        }
    }

    companion object {
        private const val CHECK_INTERVAL_MS = 5_000L

        @JvmStatic
        fun runPendingRotationCheck(scheduler: DiagnosticSegmentScheduler) {
            // Returning without rescheduling ends the polling chain.
            if (!scheduler.isCapturing()) return
            if (scheduler.coordinator.pendingRotationReason != null) {
                // Only marks the rotation as due; the rotation itself runs on the next captured
                // frame.
                scheduler.rotationDue = true
            }
            scheduler.scheduleNextCheck()
        }
    }
}

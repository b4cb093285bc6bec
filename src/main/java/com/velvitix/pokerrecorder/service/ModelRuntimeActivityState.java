/*
 * Keeps a process-wide record of whether a recording start is under way, the reasons given for the
 * request and for its finish, and the time of the last change. Every read and write holds the
 * single lock, so snapshot returns values from one consistent update. The expected order is
 * requested, then finished. A new request clears the previous finish reason, while finishing keeps
 * the start reason.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppLogger;

public final class ModelRuntimeActivityState {

    public static final ModelRuntimeActivityState INSTANCE;

    /**
     * Guards all four state fields below; no field is read or written without holding it.
     */
    private static final Object lock;
    private static boolean recordingStartInProgress;

    private static String recordingStartReason;

    private static String recordingStartFinishedReason;
    /**
     * Wall-clock milliseconds of the last change; 0 until the first mark or after a reset.
     */
    private static long updatedAtMs;
    public static final int $stable = 8;

    static {
        INSTANCE = new ModelRuntimeActivityState();
        lock = new Object();
    }

    private ModelRuntimeActivityState() {
    }

    public final boolean isRecordingStartInProgress() {
        boolean inProgress;
        synchronized (lock) {
            inProgress = recordingStartInProgress;
        }
        return inProgress;
    }

    public final void markRecordingStartFinished(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        synchronized (lock) {
            recordingStartInProgress = false;
            recordingStartFinishedReason = reason;
            updatedAtMs = System.currentTimeMillis();
        }
        // The lock is released before logging, so the log call does not delay other threads
        // reading the state.
        AppLogger.INSTANCE.log("[ModelRuntimeActivity] recording start finished, reason=" + reason);
    }

    public final void markRecordingStartRequested(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        synchronized (lock) {
            recordingStartInProgress = true;
            recordingStartReason = reason;
            // Clearing the old finish reason stops a snapshot from pairing this new start with a
            // stale finish.
            recordingStartFinishedReason = null;
            updatedAtMs = System.currentTimeMillis();
        }
        AppLogger.INSTANCE.log("[ModelRuntimeActivity] recording start requested, reason=" + reason);
    }

    /**
     * Restores the initial state of all fields; unlike the mark methods, it writes no log entry.
     */
    public final void resetForTests$app_release() {
        synchronized (lock) {
            recordingStartInProgress = false;
            recordingStartReason = null;
            recordingStartFinishedReason = null;
            updatedAtMs = 0L;
        }
    }

    public final ModelRuntimeActivitySnapshot snapshot() {
        ModelRuntimeActivitySnapshot modelRuntimeActivitySnapshot;
        synchronized (lock) {
            modelRuntimeActivitySnapshot = new ModelRuntimeActivitySnapshot(recordingStartInProgress, recordingStartReason, recordingStartFinishedReason, updatedAtMs);
        }
        return modelRuntimeActivitySnapshot;
    }
}

/*
 * Counts valid capture frames for the current game and reports once three have been seen since the
 * last reset. The count lives in instance fields with no locking of its own.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class WeileBlackScreenFrameGate {
    public static final int REQUIRED_VALID_FRAMES = 3;
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private String gameName;
    private int validFrameCount;

    static {
        $stable = 8;
    }

    public final int getValidFrameCount() {
        return validFrameCount;
    }

    public final boolean onFrame(String gameName, boolean running, boolean validFrame) {
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        // Games that don't use capture frames, or a stopped capture, clear the state so that
        // counting restarts from zero.
        if (!BlackScreenCheckPolicy.INSTANCE.usesCaptureFrames(gameName) || !running) {
            reset();
            return false;
        }
        if (!Intrinsics.areEqual(this.gameName, gameName)) {
            reset();
            this.gameName = gameName;
        }
        // An invalid frame neither counts nor resets. For example, valid, invalid, valid, valid
        // returns false, false, false, then true.
        if (!validFrame) {
            return false;
        }
        int nextCount = validFrameCount + 1;
        int cappedCount = nextCount > 3 ? 3 : nextCount;
        validFrameCount = cappedCount;
        return cappedCount >= 3;
    }

    public final void reset() {
        gameName = null;
        validFrameCount = 0;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}

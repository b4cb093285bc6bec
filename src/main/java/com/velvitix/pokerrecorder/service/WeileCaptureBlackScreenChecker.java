/*
 * Turns captured bitmaps into a blocked or not-blocked signal for one game at a time. Each frame
 * is validated and counted by the gate, and only once the gate opens is the bitmap tested for
 * being mostly black. Every tested answer is published, but a record is made only for the first
 * sample or when the answer changes. Both public methods hold the instance lock.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;


public final class WeileCaptureBlackScreenChecker {
    public static final int $stable = 8;
    private String activeGameName;
    private boolean hasSampled;
    /**
     * Last published answer. Null means nothing is currently published, which drives the initial
     * false and the null sent on reset.
     */
    private Boolean lastBlocked;

    private final Function1 publishBlocked;

    private final Function1 recordCheck;

    private final WeileBlackScreenFrameGate gate;

    private final BlackScreenDetector detector;

    public WeileCaptureBlackScreenChecker(Function1 publishBlocked, Function1 recordCheck) {
        super();
        this.publishBlocked = publishBlocked;
        this.recordCheck = recordCheck;
        this.gate = new WeileBlackScreenFrameGate();
        this.detector = new BlackScreenDetector();
    }

    public WeileCaptureBlackScreenChecker(Function1 publishBlocked, Function1 recordCheck, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, the recordCheck argument is ignored and replaced by a no-op.
        this(publishBlocked, (mask & 2) != 0 ? (Function1) result -> Unit.INSTANCE : recordCheck);
    }

    public final synchronized void onFrame(Bitmap bitmap, String gameName, boolean isCaptureRunning) {
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        if (!BlackScreenCheckPolicy.INSTANCE.usesCaptureFrames(gameName) || !isCaptureRunning) {
            reset();
            return;
        }
        if (!Intrinsics.areEqual(activeGameName, gameName)) {
            reset();
            activeGameName = gameName;
        }
        // The first frame after a reset publishes false, so observers see "not blocked" before the
        // gate has opened.
        if (lastBlocked == null) {
            Boolean detectDefaultFalse = false;
            lastBlocked = detectDefaultFalse;
            publishBlocked.invoke(detectDefaultFalse);
        }
        boolean hasValidFrame;
        // Null, recycled, zero-sized or empty bitmaps all count as invalid frames.
        if (bitmap != null) {
            if (!bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && !CaptureBitmapValidity.INSTANCE.isEmpty(bitmap)) {
                hasValidFrame = true;
            } else {
                hasValidFrame = false;
            }
        } else {
            hasValidFrame = false;
        }
        boolean isStage = gate.onFrame(gameName, isCaptureRunning, hasValidFrame);
        if (!isStage) {
            return;
        }
        // A gate pass requires a valid frame, and a valid frame requires a non-null bitmap, so
        // this throw is not reached on this path.
        Bitmap nonRecycledBitmap = bitmap;
        if (nonRecycledBitmap == null) {
            throw new IllegalStateException("Required value was null.");
        }
        boolean isBlocked = detector.isMostlyBlack(nonRecycledBitmap);
        publishBlocked.invoke(isBlocked);
        // Example: answers of false, false, true produce two records, one for the first false and
        // one for the change to true.
        if (!hasSampled || !Intrinsics.areEqual(lastBlocked, isBlocked)) {
            recordCheck.invoke(new WeileBlackScreenCheckResult(gate.getValidFrameCount(), isBlocked, bitmap.getWidth(), bitmap.getHeight()));
        }
        lastBlocked = isBlocked;
        hasSampled = true;
    }

    public final synchronized void reset() {
        gate.reset();
        // A null is published only if an answer was out, so repeated resets stay silent.
        if (lastBlocked != null) {
            publishBlocked.invoke(null);
        }
        lastBlocked = null;
        hasSampled = false;
        activeGameName = null;
    }

    private static final Unit _init_$lambda$0(WeileBlackScreenCheckResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public static Unit defaultRecordCheck(WeileBlackScreenCheckResult result) {
        return _init_$lambda$0(result);
    }
}

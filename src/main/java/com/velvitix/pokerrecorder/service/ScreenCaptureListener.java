package com.velvitix.pokerrecorder.service;

import android.graphics.Bitmap;

import unnamed.RefCountedFrame;
import unnamed.RuntimeChecks;

public interface ScreenCaptureListener {
    void onCaptureStarted();

    void onCaptureStopped();

    void onError(String message);

    void onFrameAvailable(Bitmap bitmap, long timestamp);

    void onOwnedFrameAvailable(RefCountedFrame refCountedFrame, long timestamp);

    /**
     * The default ignores ownership: it passes only the frame's bitmap on, and never retains or
     * releases the frame itself.
     */
    public final class DefaultImpls {
        public static void onOwnedFrameAvailable(ScreenCaptureListener screenCaptureListener, RefCountedFrame frame, long timestamp) {
            RuntimeChecks.checkParameterNotNull(frame, "frame");
            screenCaptureListener.onFrameAvailable(frame.bitmap, timestamp);
        }
    }
}

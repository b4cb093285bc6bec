/*
 * A callback contract for a screen capture session's start, stop, errors and frames. The default
 * onOwnedFrameAvailable routes through DefaultImpls to onFrameAvailable with the frame's bitmap.
 * As a result, implementers that only handle bitmaps still receive owned frames.
 */
package com.velvitix.pokerrecorder.service;

import android.graphics.Bitmap;

import unnamed.RefCountedFrame;
import kotlin.jvm.internal.Intrinsics;

public interface ScreenCaptureListener {
    void onCaptureStarted();

    void onCaptureStopped();

    void onError(String message);

    void onFrameAvailable(Bitmap bitmap, long timestamp);

    default void onOwnedFrameAvailable(RefCountedFrame refCountedFrame, long timestamp) {
        DefaultImpls.onOwnedFrameAvailable(this, refCountedFrame, timestamp);
    }

    public final class DefaultImpls {
        /**
         * The default only reads frame.bitmap; it never retains or releases the reference-counted
         * frame.
         */
        public static void onOwnedFrameAvailable(ScreenCaptureListener screenCaptureListener, RefCountedFrame frame, long timestamp) {
            Intrinsics.checkNotNullParameter(frame, "frame");
            screenCaptureListener.onFrameAvailable(frame.bitmap, timestamp);
        }
    }
}

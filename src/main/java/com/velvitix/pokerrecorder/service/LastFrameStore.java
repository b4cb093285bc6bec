/*
 * Holds the most recently processed frame with an optional mask rectangle and the time it was
 * stored, behind one lazily created instance. update and clear replace the held frame under the
 * instance lock and close the one they displace. getSnapshot returns a Snapshot holding a newly
 * retained frame and a copied Rect, which the caller must close. Because the mask is copied both
 * in and out, callers never share the stored Rect.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.Closeable;

import unnamed.RefCountedFrame;

/**
 * 缓存最近一次处理的帧及其掩码矩形，提供线程安全的引用共享。
 */
public final class LastFrameStore {

    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    /**
     * Built on the first getInstance call; Kotlin's default lazy mode is synchronized, so only one
     * store is ever created.
     */
    private static final Lazy instance$delegate = LazyKt.lazy(() -> new LastFrameStore());

    private volatile RefCountedFrame lastFrame;
    private volatile Rect lastMaskRect;
    private volatile long lastTimestamp;

    public final synchronized void clear() {
        RefCountedFrame previous = lastFrame;
        lastFrame = null;
        lastMaskRect = null;
        if (previous != null) {
            previous.close();
        }
    }

    public final synchronized Snapshot getSnapshot() {
        RefCountedFrame frame = lastFrame;
        if (frame == null) {
            return null;
        }
        // The snapshot holds the result of retain() rather than the stored reference, and its
        // close() closes that, pairing each retain with one close.
        RefCountedFrame retained = frame.retain();
        Rect mask = lastMaskRect != null ? new Rect(lastMaskRect) : null;
        return new Snapshot(retained, mask, lastTimestamp);
    }

    public final synchronized void update(RefCountedFrame frame, Rect maskRect) {
        // The incoming frame is retained and stored before the old one is closed, so the field
        // never points at a closed reference.
        RefCountedFrame retained = frame.retain();
        RefCountedFrame oldFrame = this.lastFrame;
        this.lastFrame = retained;
        lastMaskRect = maskRect != null ? new Rect(maskRect) : null;
        // Wall-clock milliseconds at the time of storing, not the time the frame was captured.
        lastTimestamp = System.currentTimeMillis();
        if (oldFrame != null) {
            oldFrame.close();
        }
    }

    /**
     * 快照对象，调用方需主动 close
     */
    public static final class Snapshot implements Closeable {
        public static final int $stable = 8;
        private final RefCountedFrame frame;
        private final Rect maskRect;
        private final long timestamp;

        public Snapshot(RefCountedFrame frame, Rect maskRect, long timestamp) {
            this.frame = frame;
            this.maskRect = maskRect;
            this.timestamp = timestamp;
        }

        public final Bitmap getBitmap() {
            return frame.bitmap;
        }

        public final Rect getMaskRect() {
            return maskRect;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        @Override
        public void close() {
            frame.close();
        }
    }

    public static LastFrameStore getInstance() {
        return Companion.getInstance();
    }

    /**
     * 工具伴生对象，提供单例访问
     */
    public static final class Companion {

        private Companion() {
        }

        public final LastFrameStore getInstance() {
            return (LastFrameStore) instance$delegate.getValue();
        }
    }
}

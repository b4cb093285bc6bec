/*
 * Paces frame capture to a fixed interval: callers check shouldCapture, call markCaptured after
 * grabbing a frame, and call reset to start over; a next time of 0 means nothing has been captured
 * yet.
 */
package com.velvitix.pokerrecorder.service;

public final class CaptureFrameRateLimiter {
    private long nextCaptureAtMs;
    private final long frameIntervalMs;
    private final long earlyToleranceMs;

    public CaptureFrameRateLimiter(final long frameIntervalMs, final long earlyToleranceMs) {
        this.frameIntervalMs = frameIntervalMs;
        this.earlyToleranceMs = earlyToleranceMs;
    }

    public final long getNextAllowedTimeMs() {
        return this.nextCaptureAtMs;
    }

    public final void markCaptured(final long capturedAtMs) {
        // With interval 100 and next 1000, a capture at 1030 sets 1100 to hold the cadence, while
        // one at 1250 lies past 1100 and re-anchors to 1350.
        this.nextCaptureAtMs = this.nextCaptureAtMs <= 0L ? capturedAtMs + this.frameIntervalMs : (capturedAtMs <= this.nextCaptureAtMs + this.frameIntervalMs ? this.nextCaptureAtMs + this.frameIntervalMs : capturedAtMs + this.frameIntervalMs);
    }

    public final void reset() {
        this.nextCaptureAtMs = 0L;
    }

    public final boolean shouldCapture(final long nowMs) {
        return this.nextCaptureAtMs <= 0L || nowMs + this.earlyToleranceMs >= this.nextCaptureAtMs;
    }
}

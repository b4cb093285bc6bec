/*
 * Spots a capture that stalls right after starting: start arms it, onImageAvailable counts
 * callbacks, and takeReconnectRequest grants one reconnect per start when at most one callback
 * arrived, no more than 10 s have passed since start and at least 2 s since the last callback.
 */
package com.velvitix.pokerrecorder.service;

public final class CaptureStartupSurfaceRecovery {
    private Long startedAtMs;
    private long lastCallbackAtMs;
    private int callbackCount;
    private boolean requested;

    public final void onImageAvailable(final long nowMs) {
        this.callbackCount += 1;
        this.lastCallbackAtMs = nowMs;
    }

    public final void start(final long nowMs) {
        this.startedAtMs = nowMs;
        this.lastCallbackAtMs = nowMs;
        this.callbackCount = 0;
        this.requested = false;
    }

    public final boolean takeReconnectRequest(final long nowMs) {
        final Long startedAt = this.startedAtMs;
        if (startedAt == null) {
            return false;
        }
        final long startedAtValue = (long) startedAt;
        // Example: started at 0 with no callbacks, a call at 2500 returns true, while a call at
        // 11000 returns false.
        if (this.requested || this.callbackCount > 1 || nowMs - startedAtValue > 10000L || nowMs - this.lastCallbackAtMs < 2000L) {
            return false;
        }
        requested = true;
        return true;
    }
}

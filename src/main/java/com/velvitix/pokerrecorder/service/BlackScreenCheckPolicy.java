/*
 * Stateless decisions about black screen checks: whether to run one, and which blocked state to
 * keep afterwards.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

public final class BlackScreenCheckPolicy {
    public static final int $stable = 0;

    public static final BlackScreenCheckPolicy INSTANCE = new BlackScreenCheckPolicy();

    private BlackScreenCheckPolicy() {
    }

    public final boolean usesCaptureFrames(String gameName) {
        return StringsKt.contains(gameName, "微乐", false);
    }

    public final boolean shouldRunCheck(boolean enabled, boolean captureAvailable, boolean currentlyBlocked) {
        // Runs only when enabled and either capture is available or the screen is already marked
        // blocked, so a blocked state can still be re-checked.
        return enabled && (captureAvailable || currentlyBlocked);
    }

    public final boolean resolveBlockedState(String gameName, Boolean detected, boolean fallback) {
        // Only a game name containing the fixed substring uses the detected value, and a null
        // reading counts as not blocked. Any other name keeps fallback.
        if (usesCaptureFrames(gameName)) {
            return detected != null ? detected.booleanValue() : false;
        }
        return fallback;
    }

    public final boolean nextBlockedStateAfterCheck(boolean blocked) {
        return blocked;
    }
}

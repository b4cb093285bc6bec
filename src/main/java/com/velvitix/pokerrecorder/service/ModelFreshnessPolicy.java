/*
 * A stateless singleton that decides what a foreground model freshness check should do.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.Intrinsics;


public final class ModelFreshnessPolicy {

    public static final int $stable = 0;

    public static final ModelFreshnessPolicy INSTANCE;

    static {
        INSTANCE = new ModelFreshnessPolicy();
    }

    private ModelFreshnessPolicy() {
    }

    /**
     * Login is checked first, so a logged-out user is skipped even when forceRefresh is set. A
     * remote check runs only when the refresh is not forced and no preload is in progress; a
     * forced refresh or an active job both queue the check.
     */
    public final ModelFreshnessDecision decideForegroundCheck(boolean loggedIn, ModelCachePreloader.PreloadStatus currentStatus, String source, boolean forceRefresh) {
        Intrinsics.checkNotNullParameter(currentStatus, "currentStatus");
        if (!loggedIn) {
            return ModelFreshnessDecision.SKIP_NOT_LOGGED_IN;
        }
        if (!forceRefresh && !currentStatus.isInProgress()) {
            return ModelFreshnessDecision.CHECK_REMOTE;
        }
        return ModelFreshnessDecision.QUEUE_AFTER_ACTIVE_JOB;
    }
}

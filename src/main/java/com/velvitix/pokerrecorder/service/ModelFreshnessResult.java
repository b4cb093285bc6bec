package com.velvitix.pokerrecorder.service;

import unnamed.QD;
import unnamed.f00;

/**
 * Reported outcome of a model freshness check.
 */
public enum ModelFreshnessResult {
    SKIPPED_NOT_LOGGED_IN,
    CHECK_QUEUED,
    CURRENT_REMOTE,
    UPGRADE_PREPARING,
    DEGRADED_REMOTE_CHECK_FAILED;

    private static final QD ENTRIES = f00.u(values());

    public static QD getEntries() {
        return ENTRIES;
    }
}

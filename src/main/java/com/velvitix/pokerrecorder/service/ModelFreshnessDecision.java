package com.velvitix.pokerrecorder.service;

import unnamed.QD;
import unnamed.f00;

/**
 * Outcome of ModelFreshnessPolicy.decideForegroundCheck.
 */
public enum ModelFreshnessDecision {
    SKIP_NOT_LOGGED_IN,
    QUEUE_AFTER_ACTIVE_JOB,
    CHECK_REMOTE;

    private static final QD ENTRIES = f00.u(values());

    public static QD getEntries() {
        return ENTRIES;
    }
}

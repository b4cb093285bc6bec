/*
 * Lists the three outcomes returned by ModelFreshnessPolicy.decideForegroundCheck; ENTRIES is
 * built once from values() and returned by getEntries.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum ModelFreshnessDecision {
    SKIP_NOT_LOGGED_IN,
    QUEUE_AFTER_ACTIVE_JOB,
    CHECK_REMOTE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

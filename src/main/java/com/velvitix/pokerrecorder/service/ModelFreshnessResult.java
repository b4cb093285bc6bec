/*
 * Lists the five outcomes a model freshness check can report; the entry list is built once in
 * ENTRIES and exposed through getEntries.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum ModelFreshnessResult {
    SKIPPED_NOT_LOGGED_IN,
    CHECK_QUEUED,
    CURRENT_REMOTE,
    UPGRADE_PREPARING,
    DEGRADED_REMOTE_CHECK_FAILED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

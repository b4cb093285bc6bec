package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntriesKt;

import unnamed.EnumEntryList;

/**
 * Apply actions for runtime benchmark results.
 */
public enum RuntimeBenchmarkApplyAction {

    APPLY_NOW,

    DEFER_UNTIL_IDLE,

    DROP,

    NO_OP;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntryList entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}

/*
 * Declares four constants, APPLY_NOW, DEFER_UNTIL_IDLE, DROP and NO_OP, and builds their Kotlin
 * EnumEntries list once, at class load, for getEntries.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;


public enum RuntimeBenchmarkApplyAction {

    APPLY_NOW,

    DEFER_UNTIL_IDLE,

    DROP,

    NO_OP;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

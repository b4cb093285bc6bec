/*
 * Lists the states a selection completion can be in: idle, running, completed, interrupted or
 * failed.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum SelectionCompletionState {

    IDLE,
    RUNNING,
    COMPLETED,
    INTERRUPTED,
    FAILED,;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

package com.velvitix.pokerrecorder.service;

import unnamed.QD;
import unnamed.f00;

/**
 * Status of a selection completion run. Entry order is exposed through getEntries, so reordering
 * changes ordinals.
 */
public enum SelectionCompletionState {

    IDLE,
    RUNNING,
    COMPLETED,
    INTERRUPTED,
    FAILED,;

    private static final QD $ENTRIES = f00.u(values());

    public static QD getEntries() {
        return $ENTRIES;
    }
}

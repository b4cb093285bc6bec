package com.velvitix.pokerrecorder.service;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

/**
 * Outcomes of build admission, chosen by RuntimeBuildAdmissionPolicy.
 */
public enum RuntimeBuildAdmissionAction {

    ALLOW,

    ALLOW_BOOTSTRAP,

    DEFER_UNTIL_IDLE;

    private static final EnumEntryList entries = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}

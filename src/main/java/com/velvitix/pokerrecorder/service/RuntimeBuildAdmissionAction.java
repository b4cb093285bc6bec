package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntriesKt;

import unnamed.EnumEntryList;

/**
 * Outcomes of build admission, chosen by RuntimeBuildAdmissionPolicy.
 */
public enum RuntimeBuildAdmissionAction {

    ALLOW,

    ALLOW_BOOTSTRAP,

    DEFER_UNTIL_IDLE;

    private static final EnumEntryList entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}

/*
 * Declares three constants, ALLOW, ALLOW_BOOTSTRAP and DEFER_UNTIL_IDLE, which
 * RuntimeBuildAdmissionPolicy returns, with a cached Kotlin EnumEntries list behind getEntries.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;


public enum RuntimeBuildAdmissionAction {

    ALLOW,

    ALLOW_BOOTSTRAP,

    DEFER_UNTIL_IDLE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

/*
 * The two backend families an MNN session can use; each family selects the native libraries that
 * get fingerprinted.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;


public enum MnnSessionBackendFamily {
    CPU,
    OPENCL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

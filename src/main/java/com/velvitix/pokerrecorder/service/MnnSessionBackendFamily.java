package com.velvitix.pokerrecorder.service;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Chooses which native libraries feed the runtime digest.
 */
public enum MnnSessionBackendFamily {
    CPU,
    OPENCL;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

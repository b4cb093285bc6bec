/*
 * Lists the two modes for resolving a model, local only or remote when allowed; getEntries returns
 * the list built once.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum ModelResolveMode {

    LOCAL_ONLY,
    REMOTE_IF_ALLOWED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

package com.velvitix.pokerrecorder.service;

import org.jetbrains.annotations.NotNull;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/**
 * How a selection run got its model: reused, fetched, cached, or bundled.
 */
public enum ModelSelectionRunSource {
    ACTIVE_REUSED,
    REMOTE_RESPONSE,
    CACHED_SELECTION,
    BUNDLED_SELECTION;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

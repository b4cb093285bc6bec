/*
 * Records how a model selection run obtained its model: by reusing the active model, from a remote
 * response, from a cached selection or from the bundled selection.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;


public enum ModelSelectionRunSource {
    ACTIVE_REUSED,
    REMOTE_RESPONSE,
    CACHED_SELECTION,
    BUNDLED_SELECTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

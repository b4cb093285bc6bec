package com.velvitix.pokerrecorder.service;

import org.jetbrains.annotations.NotNull;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/**
 * Origin of a model runtime: a remote package or the bundled model.
 */
public enum ModelRuntimeSource {
    REMOTE,
    BUNDLED;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

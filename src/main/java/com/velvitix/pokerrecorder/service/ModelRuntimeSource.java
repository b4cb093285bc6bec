/*
 * Marks whether a model runtime came from a remote package or the bundled asset, and exposes both
 * values through getEntries.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;


public enum ModelRuntimeSource {
    REMOTE,
    BUNDLED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

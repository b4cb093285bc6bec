/*
 * Names the two model frameworks, TFLite and MNN, that a bundled artifact can target.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum BundledArtifactFramework {
    TFLITE,
    MNN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

/*
 * Names the two runtime precisions, each with the string it is compared by and a flag for whether
 * FP16 precision is permitted.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum TfliteRuntimePrecision {

    FP16("FP16", true),
    FP32("FP32", false);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * True only for FP16.
     */
    private final boolean allowFp16Precision;
    private final String wireValue;

    private TfliteRuntimePrecision(String wireValue, boolean allowFp16Precision) {
        this.wireValue = wireValue;
        this.allowFp16Precision = allowFp16Precision;
    }

    public final boolean getAllowFp16Precision() {
        return this.allowFp16Precision;
    }

    public final String getWireValue() {
        return this.wireValue;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

/*
 * Enumerates the outcomes a benchmark request can end with: completion, cache hit, a run already
 * in progress, cancellation, failure, or no candidates.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum RuntimeBenchmarkOutcomeType {
    COMPLETED,
    CACHE_HIT,
    ALREADY_RUNNING,
    CANCELLED,
    FAILED,
    NO_CANDIDATES;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

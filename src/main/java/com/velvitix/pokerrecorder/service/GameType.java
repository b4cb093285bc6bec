/*
 * Lists the game variants, ending with CUSTOM and UNKNOWN. getEntries returns an EnumEntries list
 * in declaration order.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum GameType {
    LANDLORD,
    LANDLORD_NO_345,
    LANDLORD_NO_34,
    LANDLORD_NO_2,
    RUNNING_15,
    RUNNING_16,
    RUNNING_13,
    FIVE_TEN_K,
    FIVE_TEN_K_NO_JOKER,
    RED_TEN,
    RED_TEN_NO_JOKER,
    RED_TEN_NO_345,
    RED_TEN_NO_JOKER_AND_345,
    A3,
    A3_NO_JOKER,
    DIGGING_HOLE_52,
    DIGGING_HOLE_46,
    CHUDADI,
    CUSTOM,
    UNKNOWN;

    /**
     * Built once from values() when the class loads, so every getEntries call returns the same
     * list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

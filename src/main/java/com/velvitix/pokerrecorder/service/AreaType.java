/*
 * Enumerates named screen areas, each paired with a camelCase string used as its external key. The
 * companion's fromString maps such a string back to its constant.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntriesKt;

public enum AreaType {
    DEALER("dealer"),
    PREVIOUS("previous"),
    NEXT("next"),
    OPPOSITE("opposite"),
    DEALER_HAND("dealerHand"),
    BOTTOM_CARD("bottomCard"),
    OPPOSITE_SHOW_CARD("oppositeShowCard"),
    PREVIOUS_SHOW_CARD("previousShowCard"),
    NEXT_SHOW_CARD("nextShowCard"),
    SHOW_CARD("showCard"),
    UNKNOWN("unknown"),
    LEFT1("left1"),
    LEFT2("left2"),
    RIGHT1("right1"),
    RIGHT2("right2"),
    LEFT1_SHOW_CARD("left1ShowCard"),
    LEFT2_SHOW_CARD("left2ShowCard"),
    RIGHT1_SHOW_CARD("right1ShowCard"),
    RIGHT2_SHOW_CARD("right2ShowCard");

    /**
     * Entries list built once from values() and returned as-is by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final String value;

    AreaType(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final AreaType fromString(String value) {
            // Linear scan in declaration order with exact comparison, so "Dealer" or a null input
            // matches nothing.
            for (AreaType type : AreaType.values()) {
                if (Intrinsics.areEqual(type.getValue(), value)) {
                    return type;
                }
            }
            // An unmatched string gives null, not UNKNOWN, so callers must handle the null
            // themselves.
            return null;
        }
    }
}

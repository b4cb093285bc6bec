/*
 * Holds fixed constants for one special card (raw label "E", display name DISPLAY_NAME, default
 * and maximum count 6) and decides from the game name and mode whether the card applies.
 * experimentalActiveColorRule returns a fixed color rule named "eagle_card_warm_yellow" alongside
 * the ACTIVE_COLOR_RULE_EXPERIMENT flag.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import com.velvitix.pokerrecorder.runtime.preprocess.ActiveRegionColorRule;


public final class EagleCardPolicy {
    public static final EagleCardPolicy INSTANCE = new EagleCardPolicy();
    public static final int $stable = 0;
    public static final String RAW_LABEL = "E";
    public static final String DISPLAY_NAME = "\u9e70";
    public static final int MAX_COUNT = 6;
    public static final int DEFAULT_COUNT = 6;
    public static final boolean ACTIVE_COLOR_RULE_EXPERIMENT = false;

    private EagleCardPolicy() {
    }

    public final boolean isEnabled(String gameName, String gameMode) {
        // Concatenates without a separator, so a marker can match across the join; the first
        // marker differs from the dragon policy's, while the second is shared.
        String combined = gameName.concat(gameMode);
        return StringsKt.contains(combined, "\u591a\u4e50", false)
                && StringsKt.contains(combined, "\u591f\u7ea7", false)
                && StringsKt.contains(combined, DISPLAY_NAME, false);
    }

    public final ActiveRegionColorRule experimentalActiveColorRule() {
        // A new rule with fixed parameters is built on each call; one of the signed parameters
        // here is negative.
        return new ActiveRegionColorRule(
                "eagle_card_warm_yellow",
                231, 255,
                212, 255,
                118, 200,
                141,
                null,
                null,
                -24,
                43,
                39,
                137,
                42,
                102
        );
    }
}

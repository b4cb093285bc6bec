/*
 * Holds fixed constants for one special card (raw label "L", display name DISPLAY_NAME, default
 * and maximum count 6) and decides from the game name and mode whether the card applies.
 * experimentalActiveColorRule returns a fixed color rule named "dragon_2" alongside the
 * ACTIVE_COLOR_RULE_EXPERIMENT flag.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import com.velvitix.pokerrecorder.runtime.preprocess.ActiveRegionColorRule;


public final class DragonCardPolicy {
    public static final DragonCardPolicy INSTANCE = new DragonCardPolicy();
    public static final int $stable = 0;
    public static final String RAW_LABEL = "L";
    public static final String DISPLAY_NAME = "\u9f99";
    public static final int MAX_COUNT = 6;
    public static final int DEFAULT_COUNT = 6;
    public static final boolean ACTIVE_COLOR_RULE_EXPERIMENT = false;

    private DragonCardPolicy() {
    }

    public final boolean isEnabled(String gameName, String gameMode) {
        // Name and mode are joined with no separator, so a marker can match across the join; all
        // three substrings must be present, and matching is case-sensitive.
        String combined = gameName.concat(gameMode);
        return StringsKt.contains(combined, "\u5fae\u4e50", false)
                && StringsKt.contains(combined, "\u591f\u7ea7", false)
                && StringsKt.contains(combined, DISPLAY_NAME, false);
    }

    public final ActiveRegionColorRule experimentalActiveColorRule() {
        // A new rule with fixed parameters is built on each call; callers get their own instance.
        return new ActiveRegionColorRule(
                "dragon_2",
                185, 255,
                125, 199,
                20, 103,
                194,
                null,
                null,
                30,
                84,
                120,
                190,
                76,
                123
        );
    }
}

/*
 * Holds constants and two checks for a card mode: whether a game name and mode together enable it,
 * and which deck mode key to use.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;


public final class ShishouCardPolicy {
    public static final ShishouCardPolicy INSTANCE = new ShishouCardPolicy();

    private ShishouCardPolicy() {
    }

    public static final String RAW_LABEL = "Y";
    public static final String DISPLAY_NAME = "\u765e";
    public static final String MODE = "510K\u77f3\u9996\u56db\u765e";
    public static final String SUB_MODE = "\u77f3\u9996\u56db\u765e";

    /**
     * Name and mode are joined with a space so both contains checks see both fields; both checks
     * must pass.
     */
    public final boolean isEnabled(String gameName, String gameMode) {
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameMode, "gameMode");
        String combined = gameName + " " + gameMode;
        // ignoreCase is false, so both substring checks are case-sensitive.
        return StringsKt.contains(combined, "\u77f3\u9996", false)
                && StringsKt.contains(combined, "\u765e", false);
    }

    public final String deckModeKey(String gameMode, boolean deskCardGameMode) {
        Intrinsics.checkNotNullParameter(gameMode, "gameMode");
        // When deskCardGameMode is true, the caller's gameMode is ignored and the fixed MODE
        // constant is returned instead.
        return deskCardGameMode ? MODE : gameMode;
    }

    public static final int DEFAULT_COUNT = 4;
    public static final int DEFAULT_DECK_COUNT = 2;
}

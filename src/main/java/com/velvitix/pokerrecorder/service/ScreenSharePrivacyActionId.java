/*
 * Lists four settings destinations in priority order. ScreenSharePrivacyActionKt.isSupportedBy
 * switches on the ordinal, so reordering or inserting constants changes which brand check each one
 * receives.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum ScreenSharePrivacyActionId {

    XIAOMI_ELECTRIC_RISK_SETTINGS,

    VIVO_SCREEN_SHARE_PRIVACY_SETTINGS,

    VIVO_PRIVACY_SETTINGS,

    OPPO_SETTINGS_HOME;

    private static final EnumEntries<ScreenSharePrivacyActionId> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScreenSharePrivacyActionId> getEntries() {
        return entries;
    }
}

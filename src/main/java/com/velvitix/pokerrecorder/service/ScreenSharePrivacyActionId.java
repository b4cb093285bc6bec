package com.velvitix.pokerrecorder.service;

import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;

/**
 * isSupportedBy switches on ordinal, so reordering these constants changes which device check each
 * one gets.
 */
public enum ScreenSharePrivacyActionId {

    XIAOMI_ELECTRIC_RISK_SETTINGS,

    VIVO_SCREEN_SHARE_PRIVACY_SETTINGS,

    VIVO_PRIVACY_SETTINGS,

    OPPO_SETTINGS_HOME;

    private static final EnumEntryList entries = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}

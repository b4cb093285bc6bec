/*
 * Enumerates subscription states, each carrying a fixed string from getValue; for example
 * EXPIRED_VIP gives "expiredVip". getEntries returns the constant list cached when the class
 * loads.
 */
package com.velvitix.pokerrecorder.network.model.subscription;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionStatus {
    NONE("none"),
    VIP("vip"),
    SVIP("svip"),
    EXPIRED_VIP("expiredVip"),
    EXPIRED_SVIP("expiredSvip");
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private SubscriptionStatus(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}

/*
 * Lists the four promotion-code states, which Gson reads and writes under the exact names in the
 * SerializedName annotations. getEntries returns a list built once from values().
 */
package com.velvitix.pokerrecorder.network.model.promotion;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PromotionCodeStatus {
    /**
     * The annotation fixes the JSON name, so renaming a constant does not change the wire value.
     */
    @SerializedName("UNBOUND_BINDABLE")
    UNBOUND_BINDABLE,
    @SerializedName("UNBOUND_FORBIDDEN")
    UNBOUND_FORBIDDEN,
    @SerializedName("BOUND_SHOW")
    BOUND_SHOW,
    @SerializedName("BOUND_HIDE")
    BOUND_HIDE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

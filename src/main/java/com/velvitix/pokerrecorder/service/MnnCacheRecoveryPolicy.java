/*
 * Decides whether MNN initialization should be retried after a failure. A retry is allowed only
 * for a cache that was identified and has not already been recovered.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;


public final class MnnCacheRecoveryPolicy {
    public static final int $stable = 0;
    public static final MnnCacheRecoveryPolicy INSTANCE = new MnnCacheRecoveryPolicy();

    private MnnCacheRecoveryPolicy() {
    }

    public final boolean shouldRetryAfterInitFailure(String message, boolean cacheIdentified, boolean alreadyRecovered) {
        if (!cacheIdentified || alreadyRecovered) {
            return false;
        }
        String str = message;
        if (str == null) {
            str = "";
        }
        String normalized = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(normalized, "toLowerCase(...)");
        // Any message allows a retry unless it mentions a shape mismatch, matched after
        // lower-casing; "Input Shape Mismatch" returns false. A null message is treated as empty
        // and so allows a retry.
        return (StringsKt.contains(normalized, "shape mismatch", false) || StringsKt.contains(normalized, "input shape mismatch", false) || StringsKt.contains(normalized, "output shape mismatch", false)) ? false : true;
    }
}

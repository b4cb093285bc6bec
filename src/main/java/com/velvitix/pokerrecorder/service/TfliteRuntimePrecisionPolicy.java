package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;


public final class TfliteRuntimePrecisionPolicy {
    public static final TfliteRuntimePrecisionPolicy INSTANCE = new TfliteRuntimePrecisionPolicy();

    private TfliteRuntimePrecisionPolicy() {
    }

    /**
     * After trim and Locale.ROOT uppercasing, which avoids locale-specific case rules, only FP32
     * or NORMAL select FP32; null and every other value select FP16.
     */
    public final TfliteRuntimePrecision normalize(String str) {
        String strTrim;
        String upperCase = (str == null || (strTrim = StringsKt.trim((CharSequence) str).toString()) == null) ? null : strTrim.toUpperCase(Locale.ROOT);
        return (Intrinsics.areEqual(upperCase, TfliteRuntimePrecision.FP32.getWireValue()) || Intrinsics.areEqual(upperCase, "NORMAL")) ? TfliteRuntimePrecision.FP32 : TfliteRuntimePrecision.FP16;
    }
}

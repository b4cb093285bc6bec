/*
 * Normalizes a recognized card label for comparison with ground truth. It trims the label, drops a
 * leading 'R' or 'B' when two or more characters remain, and maps two specific labels to "D" and
 * "X".
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;


public final class RuntimeBenchmarkLabels {
    public static final RuntimeBenchmarkLabels INSTANCE = new RuntimeBenchmarkLabels();

    private RuntimeBenchmarkLabels() {
    }

    public final String normalizeValueLabel(String label) {
        String string;
        Intrinsics.checkNotNullParameter(label, "label");
        String raw = StringsKt.trim((CharSequence) label).toString();
        // "R10" becomes "10", while a lone "R" or "B" is returned unchanged. The prefix check runs
        // first, so a two-character label starting with 'R' or 'B' never reaches the mapping.
        if (raw.length() >= 2 && (raw.charAt(0) == 'R' || raw.charAt(0) == 'B')) {
            String substring = raw.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        if (raw.equals("大王")) {
            string = "D";
        } else {
            string = raw.equals("小王") ? "X" : raw;
        }
        return string;
    }
}

/*
 * Provides string helpers: length-prefixed field lines, a fallback for blank or null text, and
 * SHA-256 hex of UTF-8 text.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;


public final class PackedInferenceStrategyKt {
    static final void digestField(StringBuilder builder, String label, String value) {
        // The length prefix keeps each field's boundaries unambiguous even when the value holds
        // "=" or newlines. Example: label "k" and value "ab" append "k=2:ab\n".
        builder.append(label).append('=').append(value.length()).append(':').append(value).append('\n');
    }

    static final String ifBlankOrNull(String value, String fallback) {
        // Null, empty and whitespace-only values all yield the fallback.
        if (value == null || StringsKt.isBlank(value)) {
            return fallback;
        }
        return value;
    }

    static final String sha256Hex(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(value.getBytes(StandardCharsets.UTF_8));
            return ArraysKt.joinToString(bytes, "", "", "", -1, "...", b -> toHexByte((Byte) b));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static CharSequence toHexByte(byte value) {
        // Negative bytes still give two digits, for example -1 → "ff", so a 32-byte digest always
        // becomes 64 characters.
        return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

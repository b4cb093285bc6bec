/*
 * Builds a device bucket string from build properties and computes lowercase hex SHA-256 digests
 * of strings. Failures inside the digest code are rethrown unchanged through sneakyThrow, so
 * callers see checked exceptions without a throws clause.
 */
package com.velvitix.pokerrecorder.runtime.benchmark;

import java.nio.charset.StandardCharsets;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import java.security.MessageDigest;
import java.util.Arrays;

import unnamed.PokerFunctionAdapter;

public final class RuntimeBenchmarkCoordinatorKt {
    /**
     * Joins manufacturer, brand, model and the first supported ABI with "|", using an empty string
     * for any null part. For example, a device that reports no ABIs gives "maker|brand|model|".
     * The order of the four parts fixes the bucket's format.
     */
    static final String defaultDeviceBucket() {
        String manufacturer = Build.MANUFACTURER;
        String fallback = "";
        if (manufacturer == null) {
            manufacturer = "";
        }
        String brand = Build.BRAND;
        if (brand == null) {
            brand = "";
        }
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        Intrinsics.checkNotNullExpressionValue(supportedAbis, "SUPPORTED_ABIS");
        String firstOrNull;
        if (supportedAbis.length == 0) {
            firstOrNull = null;
        } else {
            firstOrNull = supportedAbis[0];
        }
        return CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{manufacturer, brand, model, firstOrNull != null ? firstOrNull : fallback}), "|", "", "", -1, "...", null);
    }

    /**
     * Encodes the input as UTF-8 and hashes it. It then joins the 32 digest bytes with no
     * separator, rendering each byte through the adapter built with 22.
     */
    static final String sha256Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] hash = digest.digest(bytes);
            Intrinsics.checkNotNull(hash);
            return ArraysKt.joinToString(hash, "", "", "", -1, "...", new PokerFunctionAdapter(22));
        } catch (Throwable failure) {
            // Any failure, including a checked one from getInstance, leaves as the original
            // throwable. The throw keyword only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(failure);
        }
    }

    /**
     * %02x pads to two digits. A negative byte prints as its unsigned value, so -1 gives "ff" and
     * 10 gives "0a".
     */
    public static CharSequence formatHexByte(byte b) {
        return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

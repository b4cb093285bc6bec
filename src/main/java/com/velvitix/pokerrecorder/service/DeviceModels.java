/*
 * Builds a readable device label from android.os.Build fields, adding a marketing name when a
 * fixed alias table knows the device. getReadableModel turns null fields into empty strings
 * through safe, asks resolveAlias for a table hit, and formats "brand model (name)". When there is
 * no hit, the device code goes in the parentheses instead. The table is built once in the static
 * initializer and is only read after that.
 */
package com.velvitix.pokerrecorder.service;

import android.os.Build;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DeviceModels {
    public static final DeviceModels INSTANCE = new DeviceModels();
    /**
     * Exact, case-sensitive keys, each compared against the MODEL, PRODUCT and DEVICE values; it
     * is filled by the static block and never changed afterwards.
     */
    private static final Map<String, String> MODEL_ALIASES;
    public static final int $stable;

    private DeviceModels() {
    }

    /**
     * Looks up model, then product, then device, and returns the first value found, or null when
     * none of the three is a key; the brand argument takes no part in the lookup.
     */
    private final String resolveAlias(String brand, String model, String device, String product) {
        Map<String, String> map = MODEL_ALIASES;

        String s = map.get(model);
        if (s != null) return s;

        s = map.get(product);
        if (s != null) return s;

        s = map.get(device);
        if (s != null) return s;

        return null;
    }

    /**
     * Build fields can be null, and mapping them to an empty string keeps the word "null" out of
     * the concatenated label.
     */
    private final String safe(String value) {
        return value == null ? "" : value;
    }

    /**
     * Example: BRAND "b", MODEL "m", DEVICE "d" with no table hit gives "b m (d)"; if "m" were a
     * key, its table value would replace "d" in the parentheses.
     */
    public final String getReadableModel() {
        String brand = safe(Build.BRAND);
        String model = safe(Build.MODEL);
        String device = safe(Build.DEVICE);
        String product = safe(Build.PRODUCT);

        String marketName = resolveAlias(brand, model, device, product);

        if (marketName != null) {
            return brand + " " + model + " (" + marketName + ")";
        }
        // The fallback puts the raw device code in the same slot, so the label keeps one shape
        // whether or not an alias is found.
        return brand + " " + model + " (" + device + ")";
    }

    static {
        // Keys mix model codes with a few full model names; because MODEL is tried first, an entry
        // whose key equals its own value returns that same name.
        MODEL_ALIASES = kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair("23127PN0CC", "Redmi K60 Ultra"),
                new Pair("23078RKD5C", "Redmi K60"),
                new Pair("23013RK75C", "Redmi K60 Pro"),
                new Pair("22127RK46C", "Redmi K60E"),

                new Pair("24030PN60G", "Xiaomi 14"),
                new Pair("24030PN60C", "Xiaomi 14"),
                new Pair("23116PN5BC", "Xiaomi 14 Pro"),
                new Pair("23088PND5R", "Xiaomi Mix Fold 3"),
                new Pair("2311DRK48C", "Xiaomi 13T Pro"),

                new Pair("2210132C", "Redmi Note 12 Pro"),
                new Pair("2209116AG", "POCO F4"),
                new Pair("M2012K11AC", "Redmi K40"),
                new Pair("M2012K11C", "Redmi K40"),

                new Pair("VOG-AL10", "Huawei P30 Pro"),
                new Pair("LYA-AL00", "Huawei Mate 20 Pro"),
                new Pair("EVR-AL00", "Huawei Mate 20 X"),
                new Pair("LIO-AN00", "Huawei Mate 30 Pro 5G"),
                new Pair("TAS-AN00", "Huawei Mate 30 5G"),

                new Pair("JKM-AL00", "Honor 8X"),
                new Pair("EBG-AN00", "Honor 30"),

                new Pair("PCTM00", "OPPO Reno 2"),
                new Pair("CPH2401", "OPPO Find X5"),
                new Pair("RMX2202", "realme GT"),
                new Pair("IN2020", "OnePlus 8 Pro"),
                new Pair("CPH2573", "OPPO Reno 11"),
                new Pair("V2243A", "iQOO 11"),
                new Pair("V2329A", "iQOO Neo9"),
                new Pair("V2145A", "iQOO 9"),
                new Pair("V2148A", "vivo X70"),
                new Pair("V2241A", "vivo X90"),

                new Pair("SM-S9180", "Galaxy S23 Ultra"),
                new Pair("SM-S9280", "Galaxy S24 Ultra"),
                new Pair("SM-G9980", "Galaxy S21 Ultra"),

                new Pair("Pixel 8 Pro", "Pixel 8 Pro"),
                new Pair("Pixel 8", "Pixel 8"),
                new Pair("Pixel 7 Pro", "Pixel 7 Pro"),
                new Pair("Pixel 7", "Pixel 7")
        });
        $stable = 8;
    }
}

/*
 * Converts a rectangle into the map of doubles under keys x, y, w and h that Lua code reads as an
 * OCR region.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;


public final class LuaOcrRegionAdapter {
    public static final int $stable = 0;
    public static final LuaOcrRegionAdapter INSTANCE = new LuaOcrRegionAdapter();

    private LuaOcrRegionAdapter() {}

    /**
     * Width and height pass through as given, with no clamping or rounding.
     */
    public final Map<String, Double> toLuaRegionMap(CGRectF area) {
        Intrinsics.checkNotNullParameter(area, "area");
        return MapsKt.mapOf(new Pair("x", Double.valueOf(area.getX())), new Pair("y", Double.valueOf(area.getY())), new Pair("w", Double.valueOf(area.getWidth())), new Pair("h", Double.valueOf(area.getHeight())));
    }
}

package com.velvitix.pokerrecorder.service;

import java.util.Map;

import unnamed.KeyValue;
import unnamed.NullChecks;
import unnamed.PairMaps;

public final class LuaOcrRegionAdapter {
    public static final int $stable = 0;
    public static final LuaOcrRegionAdapter INSTANCE = new LuaOcrRegionAdapter();

    private LuaOcrRegionAdapter() {}

    /**
     * Keys are the short names x, y, w and h. Width and height are passed as sizes, not as right
     * or bottom edges.
     */
    public final Map<String, Double> toLuaRegionMap(CGRectF area) {
        NullChecks.checkParameter(area, "area");
        return PairMaps.fromPairs(new KeyValue("x", Double.valueOf(area.getX())), new KeyValue("y", Double.valueOf(area.getY())), new KeyValue("w", Double.valueOf(area.getWidth())), new KeyValue("h", Double.valueOf(area.getHeight())));
    }
}

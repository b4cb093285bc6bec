/*
 * Turns the normalized areas of processed results into a nested map. Each entry is keyed by the
 * AreaType's string value and holds x, y, width and height as doubles, in the source map's
 * iteration order.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;


public final class AreaConfigPayloads {
    public static final int $stable = 0;

    public static final AreaConfigPayloads INSTANCE = new AreaConfigPayloads();

    private AreaConfigPayloads() {
    }

    public final Map<String, Map<String, Double>> normalizedAreaConfigs(ProcessedResults processed) {
        Map<AreaType, CGRectF> normalizedAreas = processed.getNormalizedAreas();
        // Sized from the entry count so the map does not grow while being filled.
        Map<String, CGRectF> areasByName = new LinkedHashMap<>(MapsKt.mapCapacity(normalizedAreas.size()));
        for (Map.Entry<AreaType, CGRectF> entry : normalizedAreas.entrySet()) {
            // Each AreaType has a distinct string value, so no entry overwrites another.
            areasByName.put(entry.getKey().getValue(), entry.getValue());
        }
        Map<String, Map<String, Double>> configs = new LinkedHashMap<>(MapsKt.mapCapacity(areasByName.size()));
        for (Map.Entry<String, CGRectF> entry : areasByName.entrySet()) {
            CGRectF area = entry.getValue();
            // Example: a dealer area at (0.1, 0.2) sized 0.3 by 0.4 becomes "dealer" -> {x=0.1,
            // y=0.2, width=0.3, height=0.4}.
            configs.put(entry.getKey(), MapsKt.mapOf(new Pair[]{new Pair("x", Double.valueOf(area.getX())), new Pair("y", Double.valueOf(area.getY())), new Pair("width", Double.valueOf(area.getWidth())), new Pair("height", Double.valueOf(area.getHeight()))}));
        }
        return configs;
    }
}

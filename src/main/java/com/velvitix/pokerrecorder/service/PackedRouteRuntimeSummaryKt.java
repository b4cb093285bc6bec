/*
 * Formats route summaries into one line as key:framework/backend entries joined by commas.
 * Example: one route with key r1, framework f and backend b gives "packedRoutes=[r1:f/b]", and an
 * empty list gives "packedRoutes=[]".
 */
package com.velvitix.pokerrecorder.service;

import kotlin.collections.CollectionsKt;

import java.util.List;


public final class PackedRouteRuntimeSummaryKt {
    public static final String packedRouteRuntimeSummaryText(List<PackedRouteRuntimeSummary> routes) {
        return "packedRoutes=[" + CollectionsKt.joinToString(routes, ",", "", "", -1, "...",
                route -> packedRouteRuntimeSummaryText$lambda$0((PackedRouteRuntimeSummary) route)) + "]";
    }

    private static final CharSequence packedRouteRuntimeSummaryText$lambda$0(PackedRouteRuntimeSummary route) {
        return route.getRouteKey() + ":" + route.getFramework() + "/" + route.getBackend();
    }
}

package com.velvitix.pokerrecorder.service;

import java.util.List;

import unnamed.CollectionUtils;

public final class PackedRouteRuntimeSummaryKt {
    /**
     * Produces "packedRoutes=[key:framework/backend,...]"; an empty list gives "packedRoutes=[]".
     */
    public static final String packedRouteRuntimeSummaryText(List<PackedRouteRuntimeSummary> routes) {
        return "packedRoutes=[" + CollectionUtils.joinToString(routes, ",", null, null,
                route -> packedRouteRuntimeSummaryText$lambda$0((PackedRouteRuntimeSummary) route), 30) + "]";
    }

    private static final CharSequence packedRouteRuntimeSummaryText$lambda$0(PackedRouteRuntimeSummary route) {
        return route.getRouteKey() + ":" + route.getFramework() + "/" + route.getBackend();
    }
}

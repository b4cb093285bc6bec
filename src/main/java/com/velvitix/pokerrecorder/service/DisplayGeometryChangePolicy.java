/*
 * Decides whether a display geometry change is significant: a different display id always is, and
 * on the same display only an area change above 10 percent is.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.internal.Intrinsics;


public final class DisplayGeometryChangePolicy {
    public static final DisplayGeometryChangePolicy INSTANCE = new DisplayGeometryChangePolicy();
    private static final double FOLD_AREA_CHANGE_THRESHOLD = 0.1;

    public static final int $stable = 0;

    private DisplayGeometryChangePolicy() {
    }

    public final boolean isSignificantChange(DisplayGeometrySnapshot previous, DisplayGeometrySnapshot current) {
        Intrinsics.checkNotNullParameter(previous, "previous");
        Intrinsics.checkNotNullParameter(current, "current");

        if (previous.getDisplayId() == current.getDisplayId()) {
            // Example: area going from 1,000,000 to 1,150,000 gives 0.15, which is above 0.1, so
            // it is significant; a previous area of zero or less gives 0.0, which never counts.
            double areaChange = previous.getArea() > 0 ? (double) Math.abs(current.getArea() - previous.getArea()) / (double) previous.getArea() : 0.0;
            return areaChange > FOLD_AREA_CHANGE_THRESHOLD;
        }
        return true;
    }
}

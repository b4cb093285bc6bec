/*
 * Helpers for show-card recognition: one checks that a rectangle is a finite, non-empty area
 * inside normalized 0 to 1 coordinates, and the other maps a seat position to its show-card area
 * type.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicShowCardsKt {
    public static final boolean isValidRecognitionArea(CGRectF rect) {
        Intrinsics.checkNotNullParameter(rect, "<this>");
        // The abs comparisons against Float.MAX_VALUE fail for NaN and infinities, so those are
        // rejected before the range checks; a rectangle whose right or bottom edge goes past 1 is
        // also rejected.
        return Math.abs(rect.getX()) <= Float.MAX_VALUE
                && Math.abs(rect.getY()) <= Float.MAX_VALUE
                && Math.abs(rect.getWidth()) <= Float.MAX_VALUE
                && Math.abs(rect.getHeight()) <= Float.MAX_VALUE
                && rect.getX() >= 0.0f
                && rect.getY() >= 0.0f
                && rect.getWidth() > 0.0f
                && rect.getHeight() > 0.0f
                && rect.getRight() <= 1.0f
                && rect.getBottom() <= 1.0f;
    }

    public static final AreaType showCardAreaType(PlayerPosition playerPosition) {
        Intrinsics.checkNotNullParameter(playerPosition, "<this>");
        switch (playerPosition) {
            // The player's own seat has no dynamic show-card area, so DEALER throws, while every
            // other seat maps to exactly one area type.
            case DEALER: throw new IllegalStateException("Own hand cannot be a dynamic show-card seat");
            case PREVIOUS: return AreaType.PREVIOUS_SHOW_CARD;
            case NEXT: return AreaType.NEXT_SHOW_CARD;
            case OPPOSITE: return AreaType.OPPOSITE_SHOW_CARD;
            case LEFT1: return AreaType.LEFT1_SHOW_CARD;
            case LEFT2: return AreaType.LEFT2_SHOW_CARD;
            case RIGHT1: return AreaType.RIGHT1_SHOW_CARD;
            case RIGHT2: return AreaType.RIGHT2_SHOW_CARD;
            default: throw new NoWhenBranchMatchedException();
        }
    }
}

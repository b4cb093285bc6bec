/*
 * Static rules for an accessibility overlay guide task. They build metadata from two flags,
 * recognise a permission guide by its primary button action, and recognise the Haling task by
 * either of two names.
 */
package com.velvitix.pokerrecorder.service;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityOverlayTaskPolicy {
    public static final int $stable = 0;

    public static final AccessibilityOverlayTaskPolicy INSTANCE = new AccessibilityOverlayTaskPolicy();
    public static final String ACTION = "open_accessibility_overlay_settings";
    public static final String GAME_NAME_INPUT = "game_name_input";
    public static final String HALING_GAME_START_TASK = "android_haling_game_start_accessibility_guide";

    private AccessibilityOverlayTaskPolicy() {
    }

    /**
     * Keys are fixed snake_case strings, and both flags are boxed as Booleans.
     */
    public static Map<String, Object> inputMetadata(boolean enabled, boolean ready) {
        return MapsKt.mapOf(new Pair[]{new Pair("accessibility_overlay_enabled", Boolean.valueOf(enabled)), new Pair("accessibility_overlay_ready", Boolean.valueOf(ready))});
    }

    public static boolean isPermissionGuide(Map<String, ? extends Object> metadata) {
        // A null map or a missing key gives null, which never equals ACTION, so the result is
        // false.
        return Intrinsics.areEqual(metadata != null ? metadata.get("primary_btn_action") : null, ACTION);
    }

    public static boolean isHalingTask(String name) {
        // name must not be null, and matching is exact and case-sensitive against both accepted
        // names.
        return name.equals(HALING_GAME_START_TASK) || name.equals("Android 哈灵无障碍悬浮窗引导");
    }

    public static boolean shouldSuppress(Map<String, ? extends Object> metadata, boolean suppressEnabled) {
        // Suppression needs both the guide action and the caller's flag, so either one false gives
        // false.
        return isPermissionGuide(metadata) && suppressEnabled;
    }
}

/*
 * Checks AccessibilityOverlayTaskPolicy. shouldSuppress reads a task's popup details and the
 * suppression switch, isHalingTask recognises a task by its name text, and inputMetadata packs the
 * overlay enabled and ready flags into a metadata map.
 */
package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertEquals
import org.junit.Test

/** Server task popups that open the accessibility-overlay guide are held back only when suppression is on. */
class AccessibilityOverlayTaskPolicyTest {
    @Test
    fun onlyPermissionGuideTasksAreSuppressedAndOnlyWhenSwitchedOn() {
        val guide = mapOf("primary_btn_action" to "open_accessibility_overlay_settings")
        // Suppression needs both a primary_btn_action that opens the overlay settings and the
        // switch turned on. Another action, or null details, does not suppress.
        assertEquals(true, AccessibilityOverlayTaskPolicy.shouldSuppress(guide, true))
        assertEquals(false, AccessibilityOverlayTaskPolicy.shouldSuppress(guide, false))
        assertEquals(false, AccessibilityOverlayTaskPolicy.shouldSuppress(mapOf("primary_btn_action" to "open_url"), true))
        assertEquals(false, AccessibilityOverlayTaskPolicy.shouldSuppress(null, true))
        assertEquals(true, AccessibilityOverlayTaskPolicy.isHalingTask("Android 哈灵无障碍悬浮窗引导"))
        assertEquals(
            mapOf("accessibility_overlay_enabled" to true, "accessibility_overlay_ready" to false),
            AccessibilityOverlayTaskPolicy.inputMetadata(true, false),
        )
    }
}

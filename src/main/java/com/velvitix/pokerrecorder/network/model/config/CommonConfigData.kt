/*
 * Holds a shared configuration payload that Gson can deserialize, and each @SerializedName ties a
 * property to its snake_case JSON key. Permission settings stay as a raw JsonElement to be read
 * later. Dialog, overlay, tutorial, help-center and black-screen settings bind to their own nested
 * types, string-keyed maps or lists.
 */
package com.velvitix.pokerrecorder.network.model.config

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing key leaves that property null and
 * callers must null-check each one. Because every parameter has a default, Kotlin also generates a
 * no-argument constructor, so an instance can be built empty.
 */
data class CommonConfigData(
    @SerializedName("permission_config")
    val permissionConfig: JsonElement? = null,
    @SerializedName("help_center_permission_text")
    val helpCenterPermissionText: String? = null,
    @SerializedName("share_app_link")
    val shareAppLink: String? = null,
    @SerializedName("overlay_permission_dialog")
    val overlayPermissionDialog: OverlayPermissionDialogConfig? = null,
    @SerializedName("overlay_fullscreen_dialog")
    val overlayFullscreenDialog: OverlayPermissionDialogConfig? = null,
    @SerializedName("accessibility_overlay_navigation")
    val accessibilityOverlayNavigation: AccessibilityOverlayNavigationConfig? = null,
    @SerializedName("customer_service_kf_url")
    val customerServiceKfUrl: String? = null,
    @SerializedName("ai_record_video_entry")
    val aiRecordVideoEntry: AIRecordVideoEntryConfig? = null,
    @SerializedName("ai_record_video_tutorial_overlay")
    val aiRecordVideoTutorialOverlay: AIRecordVideoTutorialOverlayConfig? = null,
    @SerializedName("help_center_weile_black_screen_markdown")
    val helpCenterWeileBlackScreenMarkdown: String? = null,
    @SerializedName("help_center_items")
    val helpCenterItems: List<HelpCenterItemConfig>? = null,
    @SerializedName("black_screen_overlay_message")
    val blackScreenOverlayMessage: Map<String, String>? = null,
    @SerializedName("black_screen_rev_counter_sec")
    val blackScreenRevCounterSec: Map<String, Int>? = null,
    @SerializedName("black_screen_overlay_display_rules")
    val blackScreenOverlayDisplayRules: List<BlackScreenOverlayDisplayRule>? = null,
    @SerializedName("diagnostic_mode_allowed")
    val diagnosticModeAllowed: Boolean? = null
)

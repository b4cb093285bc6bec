/*
 * Holds a popup campaign's settings, read by Gson from snake_case JSON keys, with every field
 * nullable so that missing keys stay null. Companion helpers build the same model from a loosely
 * typed details map, or read a countdown end time from that map. Computed properties turn null
 * fields into working defaults: the close button is shown, background dismiss and countdown are
 * off, a count or interval of zero means no limit, and button size, gap and image width take fixed
 * fallback values.
 */
package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * 弹窗活动配置模型
 */
data class PopupActivityConfig(
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,

    @SerializedName("trigger_type")
    val triggerType: String? = null,

    @SerializedName("trigger_frequency")
    val triggerFrequency: String? = null,

    @SerializedName("show_after_seconds")
    val showAfterSeconds: Int? = null, // 延迟秒数

    @SerializedName("trigger_pages")
    val triggerPages: List<String>? = null, // 触发页面列表

    @SerializedName("image_url")
    val imageUrl: String? = null, // 图片URL（单图弹窗主URL）

    @SerializedName("deep_link_url")
    val deepLinkUrl: String? = null, // 点击跳转链接

    @SerializedName("image_width")
    val imageWidth: Float? = null, // 图片宽度

    @SerializedName("image_height")
    val imageHeight: Float? = null, // 图片高度

    @SerializedName("show_close_button")
    val showCloseButton: Boolean? = null, // 是否展示关闭按钮

    @SerializedName("close_button_gap")
    val closeButtonGap: Float? = null, // 关闭按钮与图片间距

    @SerializedName("close_button_image_url")
    val closeButtonImageUrl: String? = null, // 关闭按钮图片

    @SerializedName("close_button_size")
    val closeButtonSize: Float? = null, // 关闭按钮大小

    @SerializedName("show_countdown")
    val showCountdown: Boolean? = null, // 是否显示倒计时

    @SerializedName("forced_read_seconds")
    val forcedReadSeconds: Int? = null, // 强制阅读秒数

    @SerializedName("allow_background_dismiss")
    val allowBackgroundDismiss: Boolean? = null, // 是否允许点击背景关闭

    @SerializedName("max_show_count")
    val maxShowCount: Int? = null, // 最大显示次数

    @SerializedName("daily_max_show_count")
    val dailyMaxShowCount: Int? = null, // 每日最大显示次数（0表示不限制）

    @SerializedName("show_interval_minutes")
    val showIntervalMinutes: Int? = null, // 显示间隔分钟数

    /**
     * 扩展用的通用详情字段。
     */
    @SerializedName("popup_details")
    val popupDetails: JsonElement? = null,
) {
    // Both helpers read an untyped map and use safe casts, so a missing key or a value of the
    // wrong type gives null instead of throwing.
    companion object {
        /** 仅 `simple_image` 且含 `image_url` 时返回配置 */
        fun fromTaskPopupDetails(details: Map<String, Any>): PopupActivityConfig? {
            // A missing or non-string popup_type rejects the whole map.
            val popupType = details["popup_type"] as? String ?: return null
            // Only the simple_image type is supported; any other type string returns null.
            if (popupType != "simple_image") return null
            val imageUrl = details["image_url"] as? String ?: return null
            // An empty URL counts as missing, which matches isSimpleImagePopup being false for an
            // empty imageUrl.
            if (imageUrl.isEmpty()) return null
            // isEnabled is forced to true, and trigger settings and popupDetails stay null.
            // Numbers are cast through Number, so Int, Long or Double values all work; for
            // example, 300.0 becomes 300f, and 5.9 forced-read seconds becomes 5 because toInt
            // truncates.
            return PopupActivityConfig(
                isEnabled = true,
                imageUrl = imageUrl,
                deepLinkUrl = details["deep_link_url"] as? String,
                imageWidth = (details["image_width"] as? Number)?.toFloat(),
                imageHeight = (details["image_height"] as? Number)?.toFloat(),
                showCloseButton = details["show_close_button"] as? Boolean,
                closeButtonGap = (details["close_button_gap"] as? Number)?.toFloat(),
                closeButtonImageUrl = details["close_button_image_url"] as? String,
                closeButtonSize = (details["close_button_size"] as? Number)?.toFloat(),
                showCountdown = details["show_countdown"] as? Boolean,
                forcedReadSeconds = (details["forced_read_seconds"] as? Number)?.toInt(),
                allowBackgroundDismiss = details["allow_background_dismiss"] as? Boolean,
                maxShowCount = (details["max_show_count"] as? Number)?.toInt(),
                dailyMaxShowCount = (details["daily_max_show_count"] as? Number)?.toInt(),
                showIntervalMinutes = (details["show_interval_minutes"] as? Number)?.toInt(),
            )
        }
        /** 从 `details` 的 `countdown_end_time`（Unix 秒）得到结束 [Date] */
        fun countdownEndTimeFromDetails(details: Map<String, Any>): Date? {
            // A missing key or a non-numeric value means there is no countdown.
            val n = details["countdown_end_time"] as? Number ?: return null
            // Fractional seconds are dropped, so 90.5 becomes 90.
            val sec = n.toLong()
            // The seconds are converted to the milliseconds that Date expects, so 90 becomes
            // Date(90000). Zero or negative values return null and are not treated as the epoch.
            return if (sec > 0) Date(sec * 1000) else null
        }
    }

    // 计算属性

    /** 是否为单图弹窗 */
    val isSimpleImagePopup: Boolean
        get() = !imageUrl.isNullOrEmpty()

    /** 是否需要强制阅读 */
    val hasForcedRead: Boolean
        get() = effectiveForcedReadSeconds > 0

    /** 是否需要显示最大显示次数限制 */
    val hasMaxShowCountLimit: Boolean
        get() = effectiveMaxShowCount > 0

    /** 是否需要显示每日最大显示次数限制 */
    val hasDailyMaxShowCountLimit: Boolean
        get() = effectiveDailyMaxShowCount > 0

    /** 是否需要显示显示间隔限制 */
    val hasShowIntervalLimit: Boolean
        get() = effectiveShowIntervalMinutes > 0

    /** 是否应该显示关闭按钮（默认true） */
    val shouldShowCloseButton: Boolean
        get() = showCloseButton ?: true

    /** 是否允许背景点击关闭（默认false） */
    val shouldAllowBackgroundDismiss: Boolean
        get() = allowBackgroundDismiss ?: false

    /** 是否显示倒计时（默认false） */
    val shouldShowCountdown: Boolean
        get() = showCountdown ?: false

    /** 有效的强制阅读秒数（默认0） */
    val effectiveForcedReadSeconds: Int
        get() = forcedReadSeconds ?: 0

    /** 有效的最大显示次数（默认0，表示不限制） */
    val effectiveMaxShowCount: Int
        get() = maxShowCount ?: 0

    /** 有效的每日最大显示次数（默认0，表示不限制） */
    val effectiveDailyMaxShowCount: Int
        get() = dailyMaxShowCount ?: 0

    /** 有效的显示间隔分钟数（默认0，表示不限制） */
    val effectiveShowIntervalMinutes: Int
        get() = showIntervalMinutes ?: 0

    /** 有效的关闭按钮大小（默认32） */
    val effectiveCloseButtonSize: Float
        get() = closeButtonSize ?: 32f

    /** 有效的关闭按钮间距（默认19） */
    val effectiveCloseButtonGap: Float
        get() = closeButtonGap ?: 19f

    /** 有效的图片宽度（默认300） */
    val effectiveImageWidth: Float
        get() = imageWidth ?: 300f
}

/*
 * Maps the page style JSON through Gson into nullable settings and derives values from them. Every
 * field is nullable, so callers must handle any absent section. The AI record and help center
 * banners each use their own config when present and otherwise fall back to the shared banner
 * config. The style mode string is converted to a PageStyleMode only when asked for, not during
 * parsing.
 */
package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.annotations.SerializedName

/**
 * 页面样式配置
 */
data class PageStyleConfig(
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("header_image_url") val headerImageURL: String? = null,
    @SerializedName("theme_colors") val themeColors: Map<String, String>? = null,
    @SerializedName("banner_config") val bannerConfig: BannerConfig? = null,
    @SerializedName("ai_record_banner_config") private val _aiRecordBannerConfig: BannerConfig? = null,
    @SerializedName("help_center_banner_config") private val _helpCenterBannerConfig: BannerConfig? = null,
    @SerializedName("floating_button_config") val floatingButtonConfig: FloatingButtonConfig? = null,
    @SerializedName("purchase_button_config") val purchaseButtonConfig: PurchaseButtonConfig? = null,
    @SerializedName("app_icon_config") val appIconConfig: AppIconConfig? = null,
    /** VIP 权益描述 */
    @SerializedName("vip_description_text") val vipDescriptionText: String? = null,
    /** SVIP 权益描述 */
    @SerializedName("svip_description_text") val svipDescriptionText: String? = null,
    /** VIP 档位装饰配置 */
    @SerializedName("vip_decoration_config") val vipDecorationConfig: TabDecorationConfig? = null,
    /** SVIP 档位装饰配置 */
    @SerializedName("svip_decoration_config") val svipDecorationConfig: TabDecorationConfig? = null,
    @SerializedName("custom_styles") val customStyles: Map<String, Any>? = null,
) {
    /** AI 记牌 Banner，优先 AI 独立配置，缺省回退通用 bannerConfig */
    val aiRecordBanner: BannerConfig?
        get() = _aiRecordBannerConfig ?: bannerConfig

    /** 帮助中心 Banner，优先独立配置，缺省回退通用 bannerConfig */
    val helpCenterBanner: BannerConfig?
        get() = _helpCenterBannerConfig ?: bannerConfig

    /**
     * Conversion runs again on each call, and mode may be null here. PageStyleMode.fromValue
     * decides how a null or unrecognised string maps to a mode.
     */
    fun getStyleMode(): PageStyleMode = PageStyleMode.fromValue(mode)
}

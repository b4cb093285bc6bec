package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.annotations.SerializedName

/** SKU活动配置 */
data class SKUActivityConfig(
    @SerializedName("enabled_sku_ids")
    val enabledSKUIDs: List<Long>? = null,
    @SerializedName("vip_sku_ids")
    val vipSkuIds: List<Long>? = null,
    @SerializedName("svip_sku_ids")
    val svipSkuIds: List<Long>? = null,
    @SerializedName("promotion_labels")
    val promotionLabels: Map<String, String>? = null,
    @SerializedName("original_prices")
    val originalPrices: Map<String, Long>? = null,
    /** 排序顺序，对应 sku_id 列表 */
    @SerializedName("sort_order")
    val sortOrder: List<Long>? = null,
    /** 默认 SKU ID */
    @SerializedName("default_sku_id")
    val defaultSKUID: Long? = null,
    /** sku_id 与 UI 配置的映射 */
    @SerializedName("sku_ui_configs")
    val skuUiConfigs: Map<String, Map<String, Any?>>? = null
)

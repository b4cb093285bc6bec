package com.velvitix.pokerrecorder.network.model.activity

import com.google.gson.annotations.SerializedName

/**
 * 模块级数据源版本标记，无版本时为 null
 */
data class ModuleSource(
    @SerializedName("sku_config") val skuConfig: Long? = null,
    @SerializedName("page_style_config") val pageStyleConfig: Long? = null,
    @SerializedName("popup_config") val popupConfig: Long? = null,
    @SerializedName("image_assets") val imageAssets: Long? = null,
)

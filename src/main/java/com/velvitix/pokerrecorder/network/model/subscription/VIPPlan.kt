package com.velvitix.pokerrecorder.network.model.subscription

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * VIP套餐信息
 */
data class VIPPlan(
    val id: Int,                                // 套餐ID
    val name: String,                           // 套餐名称
    @SerializedName("plan_code")
    val planCode: String,                       // 套餐代码
    val duration: Int,                          // 有效期
    val price: Int,                             // 价格
    val type: String,                           // 套餐类型
    val description: String,                    // 套餐描述
    val features: List<String>,                 // 功能列表

    val status: String,                         // 状态
    @SerializedName("default_selected")
    val defaultSelected: Boolean,               // 是否默认选中
    val priority: Int,                          // 优先级
    @SerializedName("created_at")
    val createdAt: Date,                        // 创建时间
    @SerializedName("updated_at")
    val updatedAt: Date,                        // 更新时间
    @SerializedName("ui_config")
    @JsonAdapter(UIConfigAdapter::class)
    val uiConfig: Map<String, Any>? = null     // UI 配置（Map 格式）
)

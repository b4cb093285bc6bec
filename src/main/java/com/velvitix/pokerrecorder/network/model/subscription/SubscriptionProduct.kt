/*
 * Describes a purchasable plan for display, where superVip depends only on the feature count, not
 * on type.
 */
package com.velvitix.pokerrecorder.network.model.subscription

/**
 * serverUIConfig defaults to null, so it may be left out when constructing.
 */
data class SubscriptionProduct(
    val id: String,
    val title: String,
    val price: String,
    val perDayPrice: String,
    val isRecommended: Boolean,
    val priority: Int,
    val features: List<String>,
    val type: VIPType,
    val description: String,
    val duration: Int,
    val serverUIConfig: Map<String, Any>? = null
) {
    // 根据 feature 数量判断是否为超级会员
    val superVip: Boolean
        get() = features.size > 2
    // VIP 类型枚举
    enum class VIPType {
        VIP,
        SVIP
    }
}

/*
 * Orders subscription products by ascending priority using compareValues, so a product with a
 * lower priority value sorts earlier.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct

/**
 * 商品排序辅助比较器（内部使用）
 * 按priority字段升序排序
 */
private class SubscriptionProductPriorityComparator : Comparator<SubscriptionProduct> {
    override fun compare(o1: SubscriptionProduct, o2: SubscriptionProduct) =
        compareValues(o1.priority, o2.priority)
}

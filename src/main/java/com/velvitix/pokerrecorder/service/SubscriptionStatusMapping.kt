/*
 * Holds the tier, its expire date if any, and the days since expiry.
 */
package com.velvitix.pokerrecorder.service

import java.util.Date
import unnamed.SubscriptionTier

internal data class SubscriptionStatusMapping(
    val status: SubscriptionTier,
    val expireDate: Date?,
    val expiredDays: Int,
)

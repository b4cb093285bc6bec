/*
 * Reduces a possibly null subscription record to a tier, the expire date that tier uses, and the
 * whole days since that date. The tier is chosen first and drives both later steps, and the day
 * count is measured against the now argument.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import unnamed.SubscriptionTier

internal object SubscriptionStatusMapper {

    fun map(
        subscription: UserSubscription?,
        now: Date = Date(),
    ): SubscriptionStatusMapping {
        val status = when {
            // An active subscription wins over any stored expire times, and the SVIP flag then
            // picks between the two paid tiers.
            subscription?.subscription?.isActive == true -> {
                if (subscription.subscription.isSVIP) {
                    SubscriptionTier.SVIP
                } else {
                    SubscriptionTier.VIP
                }
            }

            // SVIP expiry is tested before VIP, so a record with both times set maps to
            // EXPIRED_SVIP.
            subscription?.svipExpireTime != null -> SubscriptionTier.EXPIRED_SVIP
            subscription?.vipExpireTime != null -> SubscriptionTier.EXPIRED_VIP
            else -> SubscriptionTier.NONE
        }

        val expireDate = when (status) {
            SubscriptionTier.NONE -> null
            SubscriptionTier.VIP,
            SubscriptionTier.EXPIRED_VIP,
            -> subscription?.vipExpireTime

            SubscriptionTier.SVIP,
            SubscriptionTier.EXPIRED_SVIP,
            -> subscription?.svipExpireTime
        }

        val expiredDays = when (status) {
            SubscriptionTier.NONE,
            SubscriptionTier.VIP,
            SubscriptionTier.SVIP,
            -> 0

            SubscriptionTier.EXPIRED_VIP,
            SubscriptionTier.EXPIRED_SVIP,
            -> {
                val expiredAt = expireDate ?: return@map SubscriptionStatusMapping(status, expireDate, 0)
                // toDays truncates and max clamps future dates: an expiry 3.5 days before now
                // gives 3, while an expiry still ahead of now gives 0.
                max(0, TimeUnit.MILLISECONDS.toDays(now.time - expiredAt.time).toInt())
            }
        }

        return SubscriptionStatusMapping(
            status = status,
            expireDate = expireDate,
            expiredDays = expiredDays,
        )
    }
}

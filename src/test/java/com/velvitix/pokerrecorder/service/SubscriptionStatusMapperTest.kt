/*
 * Builds UserSubscription values around a fixed clock and passes them, with that clock, to
 * SubscriptionStatusMapper.map, then reads status, expireDate and expiredDays. An active plan's
 * type decides between VIP and SVIP. Without one, past VIP or SVIP expiry dates give the expired
 * tiers, and no dates or a null user give NONE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the subject is internal; the test build has no friend path

package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.subscription.Subscription
import com.velvitix.pokerrecorder.network.model.subscription.UserSubscription
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.SubscriptionTier

/** The membership tier behind the recording gate and the profile, from GET /api/v1/vip/subscription. */
class SubscriptionStatusMapperTest {
    private val now = Date(1_800_000_000_000L)
    /**
     * The extra second puts the date just past the whole days, and with it daysAgo(3) yields
     * expiredDays 3, as the second test asserts.
     */
    private fun daysAgo(days: Long) = Date(now.time - TimeUnit.DAYS.toMillis(days) - 1000)
    private fun plan(type: String, status: String) =
        Subscription(1, 2, "monthly", 3, now, status, type, emptyList(), 0, 30, now, now)
    private fun user(sub: Subscription?, vip: Date? = null, svip: Date? = null) =
        UserSubscription(sub?.isActive == true, sub, null, vip, svip)

    @Test
    fun anActivePlanGivesItsTierWithItsOwnExpiry() {
        val vipUntil = Date(now.time + 1000)
        val svip = SubscriptionStatusMapper.map(user(plan("svip", "active"), vip = vipUntil, svip = vipUntil), now)
        assertEquals(SubscriptionTier.SVIP, svip.status)
        val vip = SubscriptionStatusMapper.map(user(plan("vip", "active"), vip = vipUntil), now)
        assertEquals(SubscriptionTier.VIP, vip.status)
        assertEquals(vipUntil, vip.expireDate)
        // An unexpired plan reports zero expired days.
        assertEquals(0, vip.expiredDays)
    }

    @Test
    fun withoutAnActivePlanPastExpiriesMarkTheMemberExpired() {
        val expiredVip = SubscriptionStatusMapper.map(user(plan("vip", "expired"), vip = daysAgo(3)), now)
        assertEquals(SubscriptionTier.EXPIRED_VIP, expiredVip.status)
        assertEquals(3, expiredVip.expiredDays)
        // With no plan, an SVIP date one day past gives EXPIRED_SVIP.
        assertEquals(SubscriptionTier.EXPIRED_SVIP, SubscriptionStatusMapper.map(user(null, svip = daysAgo(1)), now).status)
        assertEquals(SubscriptionTier.NONE, SubscriptionStatusMapper.map(user(null), now).status)
        assertEquals(SubscriptionTier.NONE, SubscriptionStatusMapper.map(null, now).status)
    }
}

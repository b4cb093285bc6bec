/*
 * Retries refreshSubscriptionStatus up to maxAttempts times with backoff. It stops early once
 * subscriptionStatus reaches VIP or SVIP, or when the refresh fails with Unauthorized. No delay
 * follows the final attempt. The finally block clears isRefreshRetryInProgress on every exit,
 * including cancellation during a delay.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.NetworkError
import kotlinx.coroutines.delay
import unnamed.AppLogger
import unnamed.SubscriptionTier

/**
 * 刷新订阅状态重试（刷新成功后不再重试）
 * @param initialDelayMs 初始延迟（毫秒）
 * @param maxAttempts 最大尝试次数
 * @param backoffFactor 退避乘数
 */
internal suspend fun SubscriptionService.refreshSubscriptionStatusWithRetry(
    initialDelayMs: Long,
    maxAttempts: Int,
    backoffFactor: Double
) {
    try {
        var currentDelay = initialDelayMs
        var attempt = 1
        while (attempt <= maxAttempts) {
            AppLogger.i("📊 [SubscriptionService] 尝试刷新订阅状态 (第${attempt}次)")
            try {
                // A 401 means the session is gone: no later attempt can succeed.
                if (refreshSubscriptionStatus().exceptionOrNull() is NetworkError.Unauthorized) break
            } catch (e: Exception) {
                AppLogger.e(e, "刷新订阅状态异常 (第${attempt}次)")
            }

            // Success is judged from the shared status flow, not the returned Result, so a refresh
            // that succeeds but leaves a lower tier still retries.
            val currentStatus = subscriptionStatus.value
            if (currentStatus == SubscriptionTier.VIP || currentStatus == SubscriptionTier.SVIP) {
                AppLogger.i("✅ [SubscriptionService] 刷新订阅状态成功: $currentStatus")
                break
            }

            if (attempt == maxAttempts) {
                AppLogger.w("⚠️ [SubscriptionService] 刷新订阅状态重试已达上限($maxAttempts)，当前状态: $currentStatus")
            } else {
                AppLogger.i("⏳ [SubscriptionService] 将在${currentDelay}ms后重试下一次刷新")
                delay(currentDelay)
                // Example: with initialDelayMs 2000 and factor 2.0, the waits are 2000, 4000, 8000
                // and 16000, then 20000 once 32000 is capped.
                currentDelay = (currentDelay * backoffFactor).toLong()
                if (currentDelay > 20000L) {
                    currentDelay = 20000L
                }
            }
            attempt += 1
        }
    } finally {
        isRefreshRetryInProgress = false
    }
}

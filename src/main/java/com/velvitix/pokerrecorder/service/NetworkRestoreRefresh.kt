/*
 * Runs refreshSubscriptionStatus once and logs any exception it throws instead of propagating it
 * to the caller.
 */
package com.velvitix.pokerrecorder.service

import unnamed.AppLogger

private suspend fun SubscriptionService.refreshSubscriptionAfterNetworkRestored() {
    try {
        refreshSubscriptionStatus()
    } catch (e: Exception) {
        AppLogger.e(e, "网络恢复后刷新订阅状态失败")
    }
}

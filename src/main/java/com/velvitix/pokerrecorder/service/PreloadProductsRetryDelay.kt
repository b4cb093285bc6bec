/*
 * Waits delayMs, then calls preloadProductsWithRetry with the attempt number incremented by one.
 */
package com.velvitix.pokerrecorder.service

import kotlinx.coroutines.delay

private suspend fun SubscriptionService.preloadProductsAfterDelay(delayMs: Long, attempt: Int) {
    delay(delayMs)
    preloadProductsWithRetry(attempt + 1)
}

/*
 * Three static composition locals. Reading one where no provider wraps the composition throws
 * `IllegalStateException` from `error`. Changing a provided value recomposes the whole subtree
 * beneath it.
 */
package com.velvitix.pokerrecorder

import androidx.compose.runtime.staticCompositionLocalOf
import com.velvitix.pokerrecorder.service.PromotionService
import com.velvitix.pokerrecorder.service.SubscriptionService
import unnamed.AuthManager

/** The services that MainActivity hands down its composition. */
val LocalSubscriptionService = staticCompositionLocalOf<SubscriptionService> { error("LocalSubscriptionService is not provided") }

val LocalAuthManager = staticCompositionLocalOf<AuthManager> { error("LocalAuthManager is not provided") }

val LocalPromotionService = staticCompositionLocalOf<PromotionService> { error("LocalPromotionService is not provided") }

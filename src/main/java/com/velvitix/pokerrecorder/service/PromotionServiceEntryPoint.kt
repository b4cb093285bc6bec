/*
 * Exposes the app-wide PromotionService through Hilt's singleton component to code that Hilt does
 * not inject.
 */
package com.velvitix.pokerrecorder.service

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PromotionServiceEntryPoint {
    val promotionService: PromotionService
}

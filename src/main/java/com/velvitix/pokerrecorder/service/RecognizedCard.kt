/*
 * Holds one detected card's label, optional colored form, confidence and bounds.
 */
package com.velvitix.pokerrecorder.service

import android.graphics.RectF

data class RecognizedCard(
    val baseCard: PokerCardLabel,
    val coloredCard: PokerCardWithColor?,
    val confidence: Float,
    val bounds: RectF
)

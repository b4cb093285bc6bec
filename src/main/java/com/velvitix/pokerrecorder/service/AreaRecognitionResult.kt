/*
 * Holds recognized card strings for six table areas, each defaulting to empty, plus a creation
 * timestamp in epoch milliseconds from the system clock.
 */
package com.velvitix.pokerrecorder.service

data class AreaRecognitionResult(
    val dealerCards: List<String> = emptyList(),
    val previousCards: List<String> = emptyList(),
    val nextCards: List<String> = emptyList(),
    val oppositeCards: List<String> = emptyList(),
    val dealerHand: List<String> = emptyList(),
    val oppositeShowCards: List<String> = emptyList(),
    val timestamp: Long = System.currentTimeMillis()
)

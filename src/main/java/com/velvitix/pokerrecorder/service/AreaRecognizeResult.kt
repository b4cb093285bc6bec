/*
 * Wraps one area's recognized cards with a validForReset flag that defaults to false.
 */
package com.velvitix.pokerrecorder.service

data class AreaRecognizeResult(
    val recognizedCards: List<PokerImageProcessor.RecognizedCard>,
    val validForReset: Boolean = false
)

/*
 * Groups per-area results keyed by AreaType alongside a flat list of recognized cards.
 */
package com.velvitix.pokerrecorder.service

data class AreasRecognizeResult(
    val areas: Map<AreaType, AreaRecognizeResult>,
    val rawResults: List<PokerImageProcessor.RecognizedCard>
)

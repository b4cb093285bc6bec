/*
 * Groups preprocessing settings, defaulting the support ratio to 0.4 and frame color skip to null.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class PreprocessNativeParams(
    val stableMinSupportRatio: Double = 0.4,
    val cardSuitRecognition: CardSuitRecognitionConfig = CardSuitRecognitionConfig(),
    val frameColorSkip: FrameColorSkipConfig? = null,
)

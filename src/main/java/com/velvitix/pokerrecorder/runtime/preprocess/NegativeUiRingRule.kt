/*
 * Pairs an id with an ActiveRegionColorRule for the ring color.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

data class NegativeUiRingRule(
    val id: String,
    val ringColor: ActiveRegionColorRule,
)

/*
 * Names a color rule by red, green and blue bounds and optional limits on channel differences.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

/**
 * The optional limits all default to null.
 */
data class ActiveRegionColorRule(
    val id: String,
    val rMin: Int,
    val rMax: Int,
    val gMin: Int,
    val gMax: Int,
    val bMin: Int,
    val bMax: Int,
    val maxChannelDelta: Int? = null,
    val dominantChannel: String? = null,
    val minDominance: Int? = null,
    val rMinusGMin: Int? = null,
    val rMinusGMax: Int? = null,
    val rMinusBMin: Int? = null,
    val rMinusBMax: Int? = null,
    val gMinusBMin: Int? = null,
    val gMinusBMax: Int? = null,
)

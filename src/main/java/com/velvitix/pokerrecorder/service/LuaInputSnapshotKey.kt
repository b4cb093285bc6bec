/*
 * Value-equality key combining game settings, image dimensions and named areas, so matching
 * settings produce equal keys.
 */
package com.velvitix.pokerrecorder.service

internal data class LuaInputSnapshotKey(
    val gameName: String,
    val gameMode: String,
    val playerCount: Int,
    val deckCount: Int,
    val playMode: String,
    val subMode: String,
    val customModeName: String,
    val showPlayedCardRecord: Boolean,
    val imageWidth: Int,
    val imageHeight: Int,
    val areas: Map<String, CGRectF>
)

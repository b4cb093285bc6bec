/*
 * Immutable bundle tied to a LuaInputSnapshotKey that repeats its game settings as plain fields
 * and adds area configurations as string-to-double maps, card configuration text and the image
 * size.
 */
package com.velvitix.pokerrecorder.service

internal data class LuaInputStaticSnapshot(
    val key: LuaInputSnapshotKey,
    val areasConfig: Map<String, Map<String, Double>>,
    val ocrAreasGong: List<Map<String, Double>>,
    val ocrAreasLiangPai: List<Map<String, Double>>,
    val gameName: String,
    val gameMode: String,
    val playerCount: Int,
    val deckCount: Int,
    val playMode: String,
    val subMode: String,
    val customModeName: String,
    val showPlayedCardRecord: Boolean,
    val quickBlackScreenBypass: Boolean,
    val cardConfig: String,
    val imageSize: Map<String, Double>
)

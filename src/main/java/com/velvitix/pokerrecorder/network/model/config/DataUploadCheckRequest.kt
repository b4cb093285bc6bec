/*
 * Carries the game, mode and player count for an upload check.
 */
package com.velvitix.pokerrecorder.network.model.config

data class DataUploadCheckRequest(
    val game: String,
    val mode: String,
    val player_num: Int
)

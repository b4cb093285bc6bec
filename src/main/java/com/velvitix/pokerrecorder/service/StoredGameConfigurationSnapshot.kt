/*
 * Immutable record of one saved game-setup selection. Equality and copy come from the data class
 * and cover every field.
 */
package com.velvitix.pokerrecorder.service

data class StoredGameConfigurationSnapshot(
    val selectedPlayMode: PlayMode,
    val selectedSubMode: String,
    val selectedCustomMode: String,
    val selectedGamePlatform: String,
    val selectedPlayerCount: Int,
    val selectedDeckCount: Int
)

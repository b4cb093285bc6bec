/*
 * Builds the (game name, mode, player count) Triple in the order ConfigChangeCollector.emit reads
 * it.
 */
package com.velvitix.pokerrecorder.service

internal suspend fun createConfigKeyTriple(gameName: String, gameMode: String, playerCount: Int) =
    Triple(gameName, gameMode, playerCount)

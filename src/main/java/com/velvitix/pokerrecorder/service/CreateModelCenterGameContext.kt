/*
 * Bundles game name, mode, player count and deck count into a ModelCenterGameContext, whose fields
 * refreshExpectedHandCount passes to fetchGameConfig.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterGameContext

internal suspend fun createModelCenterGameContext(
    gameName: String, 
    gameMode: String, 
    playerCount: Int, 
    deckCount: Int
) = ModelCenterGameContext(gameName, gameMode, playerCount, deckCount)

/*
 * Fetches the expected hand count for a game context and stores it on the controller, paired with
 * that context. The old value is cleared first, so it reads null while the fetch runs and stays
 * null if the fetch fails.
 */
package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.ApiResponse
import com.velvitix.pokerrecorder.network.model.config.GameConfigData
import com.velvitix.pokerrecorder.network.model.config.ModelCenterGameContext
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.AppLogger

internal suspend fun refreshExpectedHandCount(controller: PokerGameController, context: ModelCenterGameContext) {
    controller.expectedHandCount = null
    try {
        // A null ApiClient.instance makes requireNotNull throw IllegalArgumentException, which the
        // generic catch below logs.
        val repository = requireNotNull(ApiClient.instance).configRepository
        val response: ApiResponse<GameConfigData> = repository.fetchGameConfig(
            context.gameName,
            context.gameMode,
            context.playerCount,
            context.deckCount
        )
        val config = response.data
        val handCount = config?.expectedHandCount
        // An unsuccessful response, a missing count or a count of zero or less still stores the
        // context, paired with null. For example, handCount 0 gives Pair(context, null).
        controller.expectedHandCount = Pair(
            context, 
            if (response.isSuccess() && handCount != null && handCount > 0) handCount else null
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that coroutine cancellation propagates. Other exceptions are
        // only logged.
        throw e
    } catch (e: Exception) {
        AppLogger.error(e, "[HandReset] 预期手牌数获取失败，沿用原重置条件")
    }
}

/*
 * Tracks the active game configuration and resets the controller's per-game state when it changes.
 * Each emitted (name, mode, player count) Triple is turned into a string key and compared with the
 * key held in a shared Ref.ObjectRef, which persists across emissions. The first emission only
 * records the key and updates the direction areas. A different key clears the controller's card
 * and dealer-hand state and then updates the areas. The same key does nothing.
 */
package com.velvitix.pokerrecorder.service

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigChangeCollector(
    private val lastConfigKey: Ref.ObjectRef<String?>,
    private val controller: PokerGameController
) : FlowCollector<Triple<String, String, Int>> {
    override suspend fun emit(value: Triple<String, String, Int>) {
        val gameName = value.first
        val gameMode = value.second
        val playerCount = value.third
        // For example, ("A", "B", 3) becomes "A-B-3", and only a change in this string counts as a
        // switch.
        val currentConfigKey = gameName + "-" + gameMode + "-" + playerCount
        try {
            if (lastConfigKey.element == null) {
                // ✅ 第一次首次配置:只是初始化,不重置
                lastConfigKey.element = currentConfigKey
                controller.directionConfigProcessor.updateCurrentAreas(
                    gameName, 
                    gameMode, 
                    playerCount
                )
            } else if (lastConfigKey.element != currentConfigKey) {
                // ✅ 真正的配置切换发生
                lastConfigKey.element = currentConfigKey

                // The key is stored before these resets. If any step here throws, the rest are
                // skipped and only ignored, and a later emission of the same configuration will
                // not retry them.
                controller.bottomCardAnimationGuard.reset()
                controller.resetPlayedCards()
                controller.lastDealerHand = emptyList()
                controller.changeDealerHandConsistentCount = 0
                controller.dealerHandCache = emptyList()
                controller.resetConsistentCount = 0
                controller.resetPendingHand = emptyList()
                controller.lastOppositeInitShowCards = emptyList()
                controller.directionConfigProcessor.updateCurrentAreas(
                    gameName, 
                    gameMode, 
                    playerCount
                )
            }
        } catch (e: Exception) {
            // 配置切换时的异常被忽略
        }
    }
}

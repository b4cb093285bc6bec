package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.network.model.config.ModelCenterGameContext
import unnamed.AppLogger

class PokerGameController(
    private val gameState: PokerGameState,
    private val directionConfigProcessor: DirectionConfigProcessor
) : GameRecognitionEngine {
    internal enum class HandCompareResult {
        NORMAL_PLAY,
        SHOULD_RESET,
        SHOULD_UPDATE_INIT
    }

    private var luaPersistedState: Map<String, Any?>? = null

    @Volatile
    private var expectedHandCount: Pair<com.velvitix.pokerrecorder.network.model.config.ModelCenterGameContext, Int>? = null

    private var globalFrameCounter: Int = 0

    private var pendingDanziCardsForDealer: MutableList<PokerCardLabel> = mutableListOf()
    private var pendingDanziSetTimestamp: Int = 0

    private fun buildLuaInput(
        pts: List<PokerImageProcessor.RecognizedCard>,
        imgWidth: Int,
        imgHeight: Int,
        metadata: RecognitionObservationMetadata
    ): Map<String, Any?> {
        val dscSnapshot = directionConfigProcessor.dynamicShowCards.state.value
        val staticSnapshot = getOrCreateLuaInputStaticSnapshot(imgWidth, imgHeight, dscSnapshot)
        val resolvesJokerToBlackRed = GameModeDeckResolver.usesUnifiedJoker(
            staticSnapshot.gameName,
            staticSnapshot.gameMode
        )
        return mutableMapOf(
            "recognized_pts" to LuaRecognizedPointMapper.toLuaRecognizedPts(
                pts,
                resolvesJokerToBlackRed
            ),
            "areas" to staticSnapshot.areasConfig,
            "dynamic_show_cards" to dscSnapshot.luaInput(),
            "dynamic_show_cards_generation" to dscSnapshot.generation,
            "ocr_areas_gong" to staticSnapshot.ocrAreasGong,
            "ocr_areas_liang_pai" to staticSnapshot.ocrAreasLiangPai,
            "state" to luaPersistedState,
            "game_name" to staticSnapshot.gameName,
            "game_mode" to staticSnapshot.gameMode,
            "player_count" to staticSnapshot.playerCount,
            "deck_count" to staticSnapshot.deckCount,
            "expected_hand_count" to expectedHandCount?.let {
                // The expected hand count is sent only while it was stored for the same game name,
                // mode, player count and deck count; a count left over from another context goes
                // out as null.
                if (it.first == ModelCenterGameContext(
                        staticSnapshot.gameName,
                        staticSnapshot.gameMode,
                        staticSnapshot.playerCount,
                        staticSnapshot.deckCount
                    )
                ) it.second else null
            },
            "play_mode" to staticSnapshot.playMode,
            "sub_mode" to staticSnapshot.subMode,
            "custom_mode_name" to staticSnapshot.customModeName,
            "show_played_card_record" to staticSnapshot.showPlayedCardRecord,
            "quick_black_screen_bypass" to staticSnapshot.quickBlackScreenBypass,
            "card_config" to staticSnapshot.cardConfig,
            "image_size" to staticSnapshot.imageSize,
            "image_width" to imgWidth,
            "image_height" to imgHeight,
            "runtime_capabilities" to mapOf(
                "card_suit" to true,
                "configurable_show_cards" to (directionConfigProcessor.activeShowCardSchema.value?.enabled != null)
            ),
            "runtime_config" to InferenceConfirmationVotePolicy.currentLuaRuntimeConfig(),
            "frame_counter" to globalFrameCounter
        ).apply {
            // Metadata entries are added last, so any key they share with the map above replaces
            // that value.
            putAll(metadata.toLuaObservationMap())
        }
    }

    private fun calculateHandCompareResult(
        currentHand: List<PokerCardLabel>,
        initHand: List<PokerCardLabel>,
        threshold: Int
    ): HandCompareResult {
        // With no initial hand recorded, three or more current cards force a reset; fewer count as
        // normal play.
        if (initHand.isEmpty()) {
            if (currentHand.size >= 3) {
                return HandCompareResult.SHOULD_RESET
            }
            return HandCompareResult.NORMAL_PLAY
        }

        val initCounter = mutableMapOf<PokerCardLabel, Int>()
        val currentCounter = mutableMapOf<PokerCardLabel, Int>()
        initHand.forEach { initCounter[it] = initCounter.getOrDefault(it, 0) + 1 }
        currentHand.forEach { currentCounter[it] = currentCounter.getOrDefault(it, 0) + 1 }

        // This counts the multiset excess of the current hand over the initial hand. For example,
        // initial [A, A, K] and current [A, A, A, Q] give 2 (one extra A, one Q).
        var extraCount = 0
        currentCounter.forEach { (card, count) ->
            val initCount = initCounter.getOrDefault(card, 0)
            if (count > initCount) extraCount += (count - initCount)
        }

        if (extraCount == 0) return HandCompareResult.NORMAL_PLAY
        // The threshold is checked before the superset test, so a large enough excess resets even
        // when no initial card is missing.
        if (extraCount >= threshold) {
            AppLogger.instance.info(
                "【手牌比较】发现额外牌数量: $extraCount，超过阈值$threshold，需要重置"
            )
            return HandCompareResult.SHOULD_RESET
        }

        // A superset means the current hand holds every initial card at least as many times.
        // return@forEach only skips to the next entry, which does not change the result.
        var hasOnlySuperset = true
        initCounter.forEach { (card, initCount) ->
            val currentCount = currentCounter.getOrDefault(card, 0)
            if (currentCount < initCount) {
                hasOnlySuperset = false
                return@forEach
            }
        }

        // Below the threshold, only a pure superset updates the initial hand; a mix of added and
        // missing cards is ignored.
        return if (hasOnlySuperset) {
            AppLogger.instance.info(
                "【手牌比较】当前手牌多出 $extraCount 张牌（未超阈值），可能是发牌中或遮挡消失，更新初始手牌"
            )
            HandCompareResult.SHOULD_UPDATE_INIT
        } else {
            AppLogger.instance.warn("【手牌比较】互有交集，额外牌数 $extraCount 未超阈值，不处理")
            HandCompareResult.NORMAL_PLAY
        }
    }

    private fun checkDaDaADanziRule(
        currentHand: List<PokerCardLabel>,
        currentPlayer: PlayerPosition,
        currentTimestamp: Int
    ) {
        // The rule needs at least two fours played in DaDaA mode.
        if (!gameState.isDaDaAMode() || !isFourCards(currentHand) || currentHand.size < 2) return

        // The danzi being eaten must have one more card than the fours played, so two 4s eat a
        // three-card danzi.
        val currentPlayedCount = currentHand.size + 1
        AppLogger.instance.info(
            "【打大A蛋子规则】检测到${currentHand.size}张4出牌，位置: ${currentPlayer.value}, 时间戳: $currentTimestamp"
        )

        // Seating positions for the current player count
        val allPositions = when (gameState.playerCount.value) {
            2 -> listOf(PlayerPosition.DEALER, PlayerPosition.OPPOSITE)
            3 -> listOf(PlayerPosition.DEALER, PlayerPosition.PREVIOUS, PlayerPosition.NEXT)
            4 -> listOf(PlayerPosition.DEALER, PlayerPosition.PREVIOUS, PlayerPosition.OPPOSITE, PlayerPosition.NEXT)
            5 -> listOf(
                PlayerPosition.DEALER, PlayerPosition.LEFT1, PlayerPosition.LEFT2,
                PlayerPosition.RIGHT1, PlayerPosition.RIGHT2
            )
            6 -> listOf(
                PlayerPosition.DEALER, PlayerPosition.LEFT1, PlayerPosition.LEFT2,
                PlayerPosition.OPPOSITE, PlayerPosition.RIGHT1, PlayerPosition.RIGHT2
            )
            else -> listOf(PlayerPosition.DEALER, PlayerPosition.PREVIOUS, PlayerPosition.OPPOSITE, PlayerPosition.NEXT)
        }
        val myStatus = getPlayStatus(currentPlayer)
        // This takes the second-to-last timestamp, skipping the latest entry; with fewer than two
        // entries it is 0.
        val myLastTimestamp = if (myStatus.playedHistoryTimestamps.size >= 2) {
            myStatus.playedHistoryTimestamps[myStatus.playedHistoryTimestamps.size - 2]
        } else 0

        AppLogger.instance.warn("【打大A蛋子规则】当前玩家上一次出牌时间戳: $myLastTimestamp")

        var upperPlayer: PlayerPosition? = null
        var upperHistory: List<PokerCardLabel> = emptyList()
        var upperTimestamp: Int = 0

        // Find the latest play by another position made before the current play
        for (pos in allPositions) {
            if (pos == currentPlayer) continue
            val statusObj = getPlayStatus(pos)
            // Bounded by the shorter list so both histories can be indexed at the same position.
            var index = minOf(
                (statusObj.playedHistory.size),
                (statusObj.playedHistoryTimestamps.size)
            ) - 1

            if (index < 0) continue

            // This walks back to each position's latest play before the current one and keeps the
            // latest of these across all positions.
            while (index >= 0) {
                val posTimestamp = statusObj.playedHistoryTimestamps[index]
                if (posTimestamp < currentTimestamp) {
                    if (upperPlayer == null || posTimestamp > upperTimestamp) {
                        upperPlayer = pos
                        upperHistory = statusObj.playedHistory[index]
                        upperTimestamp = posTimestamp
                    }
                    break
                }
                index--
            }
        }

        if (upperPlayer == null) {
            AppLogger.instance.warn("【打大A蛋子规则】未找到在当前出牌之前的上家出牌记录")
            return
        }

        val upperActualTimestamp = upperTimestamp
        val upperPosition = upperPlayer
        // The previous play must come after this player's own last play; otherwise the player is
        // leading the round and cannot eat a danzi.
        if (upperActualTimestamp > myLastTimestamp) {
            if (isDanzi(upperHistory) && upperHistory.size == currentPlayedCount) {
                val displayName = upperHistory.firstOrNull()?.displayName ?: "?"
                AppLogger.instance.info(
                    "【打大A蛋子规则】✓ 匹配成功！${currentPlayer.value}的${currentHand.size}张4吃掉了${upperPosition.value}的${currentPlayedCount}张${displayName}蛋子"
                )

                // Non-dealer plays restore the cards at once, while dealer plays queue them with
                // the frame they were set.
                if (currentPlayer != PlayerPosition.DEALER) {
                    gameState.restoreDanziCards(upperHistory)
                } else {
                    pendingDanziCardsForDealer.addAll(upperHistory)
                    pendingDanziSetTimestamp = globalFrameCounter
                    AppLogger.instance.info("【打大A蛋子规则】dealer吃蛋子，记录预期增加的牌: ${formatCards(upperHistory)}，当前预期列表: ${formatCards(pendingDanziCardsForDealer)}，设置帧: $pendingDanziSetTimestamp")
                }
            } else AppLogger.instance.warn("【打大A蛋子规则】最近出牌不是${currentPlayedCount}张蛋子: ${formatCards(upperHistory)}，位置: ${upperPosition.value}，时间戳: $upperActualTimestamp")
        } else AppLogger.instance.info("【打大A蛋子规则】当前玩家是本轮第一个出牌者（自由出牌），4不能吃蛋子。候选上家(${upperPosition.value})的出牌时间戳($upperActualTimestamp) <= 我的上次出牌时间戳($myLastTimestamp)")
    }
}

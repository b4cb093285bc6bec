/*
 * Builds a RoomState from player state, game state, common config, hand rules and label groups. It
 * filters the labels, picks a layout preset and a hand rule, and builds the game state through
 * SeatCalculator. It then derives a SeatLayout from the layout metrics and chooses an optional
 * overlay from the game prompt. viewModel.overlayEnabled is read once per call, and it forces the
 * six-player preset and skips hand-rule adjustment.
 */
package unnamed

import com.velvitix.pokerrecorder.network.model.config.CommonConfigData

/**
 * 房间状态构建器
 */
class RoomStateBuilder(private val viewModel: FloatingWindowViewModel) :
    suspend (PlayerState, GameState, CommonConfigData, Map<HandKey, FloatingWindowAdjustment>, Map<LayoutKey, Holder>) -> RoomState {

    override suspend operator fun invoke(
        playerState: PlayerState,
        gameState: GameState,
        commonConfigData: CommonConfigData,
        handRules: Map<HandKey, FloatingWindowAdjustment>,
        labels: Map<LayoutKey, Holder>
    ): RoomState {
        // 1. 准备基础数据
        val hasCard = playerState.isFirst
        val pCount = gameState.playerCount
        val seatCount = gameState.seatCount
        val key = gameState.labelKey
        // If no group exists for the key, null is passed on to filterAvailableLabels.
        val group = labels[LayoutKey(key)]
        val mergedLabels = LabelFilter.filterAvailableLabels(gameState.labels, group)
        val isViewOpen = viewModel.overlayEnabled

        // 2. 计算布局规则
        val rule = handRules[HandKey(pCount, seatCount)]

        // 3. 构建布局预设
        val isWideTable = pCount in 3..4 && seatCount > 2
        // isWideTable holds only for 3 or 4 players with more than 2 seats, for example pCount 4
        // with seatCount 3.
        val basePreset = LayoutPresets.forPlayers(if (isViewOpen) 6 else pCount, isWideTable)
        // Without a rule for the (pCount, seatCount) pair, a seatCount of 2 or more picks
        // DEFAULT_MULTI, and 0 or 1 picks DEFAULT_SINGLE.
        val handRule = rule ?: if (seatCount >= 2) HandRules.DEFAULT_MULTI else HandRules.DEFAULT_SINGLE
        // The hand rule is applied only for 2 to 5 players with the overlay off, so 6 players, or
        // any count with the overlay on, use the bare preset.
        val result = LabelLayout.withLabels(
            if (pCount in 2..5 && !isViewOpen) LayoutRules.withHandRule(basePreset, handRule) else basePreset,
            mergedLabels
        )
        val styleEnabled = result.style.enabled

        // 4. 构建游戏状态
        val gs = SeatCalculator.buildGameState(
            isFirst = hasCard,
            handIndices = playerState.initHands,
            isSpecial = playerState.isSpecial,
            definiteCards = playerState.remainingCards,
            playedCards = playerState.playedCards,
            seatCount = pCount,
            labels = mergedLabels,
            maxTurns = seatCount,
            gameName = gameState.gameName,
            labelKey = key,
            layoutResult = result,
            blackScreenOverlayDisplayRules = commonConfigData.blackScreenOverlayDisplayRules,
            blackScreenOverlayMessage = commonConfigData.blackScreenOverlayMessage,
            blackScreenRevCounterSec = commonConfigData.blackScreenRevCounterSec,
        )

        val m = result.metrics
        // When the player is first and has no initial hands, x positions come from fixed
        // SeatMetrics constants, and ex is HAND_CARD_X minus feltX. Re-alignment is requested when
        // the overlay is on or the style is disabled.
        val seatLayout = if (hasCard && playerState.initHands.isEmpty()) {
            val start = SeatMetrics.CARD_REALIGN_X_START_OFFSET + SeatMetrics.CARD_PADDING + SeatMetrics.CARD_FINAL_WIDTH
            val initialX = SeatMetrics.HAND_CARD_X
            val felt = m.feltX
            val ex = initialX - felt
            SeatLayout(
                start, initialX, SeatMetrics.CARD_FINAL_WIDTH,
                ex, 308f, 0f,
                result, shouldRoomReAlign = isViewOpen || !styleEnabled,
                showInitHandNotice = true,
                receiveReLeft = felt, feltW = m.feltWidth, feltH = m.feltHeight
            )
        } else {
            // Otherwise positions follow the computed layout, and the open offset is zeroed
            // whenever re-alignment applies.
            SeatLayout(
                result.startX(), result.initialX() + m.feltX, result.cardWidth(), result.initialX(), result.containerWidth(),
                if (isViewOpen || !styleEnabled) 0f else m.openOffset,
                result, isViewOpen || !styleEnabled, showInitHandNotice = false, receiveReLeft = m.feltX, feltW = m.feltWidth,
                feltH = m.feltHeight
            )
        }

        // 5. 构建遮罩层
        val mask = when (val info = gs.prompt) {
            is PlayInfo -> {
                // The overlay is chosen in order. A PlayInfo prompt gives a text overlay. Any
                // other prompt with a hint gives a hint overlay, or none if hintText is null. A
                // DiscardInfo without a hint shows the anti-recorder message only while that state
                // is active. Any other case gives none.
                val data = PlayInfoData(info.overlayText, info.overlayId)
                TextOverlay(data.text, data.id)
            }

            else -> if (info.hasHint()) {
                info.hintText()?.let { HintOverlay(text = it) }
            } else if (info is DiscardInfo) {
                // If the state carries no message, a fixed default text is shown.
                if (gs.antiRecorderState.active) {
                    val overlayText = gs.antiRecorderState.message
                        ?: "当前游戏防记牌器中，当前无法记牌！此文字消失后再出牌"
                    val overlayId = gs.antiRecorderState.overlayId
                    TextOverlay(text = overlayText, id = overlayId)
                } else null
            } else null
        }



        // mask may be null, which means no overlay.
        return RoomState(
            gs,
            seatLayout,
            mask
        )

    }

}

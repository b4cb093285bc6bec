/*
 * Decides, frame by frame, whether the dealer hand scan must be forced, based on which white
 * components touch the play areas. Only four-player games whose mode matches the marker qualify.
 * Any other mode clears all hold state and never forces the scan. A frame in which any component
 * touches a play area forces the scan and loads a hold counter. Later frames without a connection
 * use up that counter, so forcing goes on for a few more frames. The counter is shared between
 * calls, so every entry point is synchronized.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

class HandConnectedFastScanPolicy(
    private val holdFrames: Int = DEFAULT_HOLD_FRAMES,
) {
    data class Decision(
        val forceDealerHandScan: Boolean,
        val reason: String,
        val connectedAreaTypes: List<String> = emptyList(),
        val connectedComponentIds: List<String> = emptyList(),
        val connectedComponentCount: Int = 0,
        val remainingHoldFrames: Int = 0,
    )

    /**
     * Set on a connected frame, lowered by one on each unconnected frame, and zeroed by reset.
     */
    private var remainingHoldFrames: Int = 0

    @Synchronized
    fun evaluate(
        result: WhiteComponentConnectionResult?,
        gameMode: String,
        playerCount: Int,
    ): Decision {
        // Leaving the mode drops any pending hold, so coming back starts from zero.
        if (!isFourPlayerGuandan(gameMode, playerCount)) {
            reset()
            return Decision(
                forceDealerHandScan = false,
                reason = REASON_NOT_FOUR_PLAYER_GUANDAN,
            )
        }
        // A null input still uses up the hold, unlike a mode mismatch.
        if (result == null) {
            return noConnectionDecision(REASON_NO_CONNECTION_INPUT)
        }

        // The linked set removes repeated area types across components and keeps first-seen order;
        // component ids are not deduplicated.
        val connectedAreas = linkedSetOf<String>()
        val connectedComponentIds = mutableListOf<String>()
        result.components.forEach { component ->
            val componentAreas = component.connectedAreaTypes
                .filter { it in PLAY_AREA_TYPES }
            if (componentAreas.isNotEmpty()) {
                connectedComponentIds += component.componentId
                connectedAreas += componentAreas
            }
        }

        if (connectedComponentIds.isNotEmpty()) {
            // A negative holdFrames becomes 0, meaning no hold. With the default 2, this frame
            // reports 2, the next two unconnected frames force with 1 and then 0, and the third
            // returns false.
            remainingHoldFrames = holdFrames.coerceAtLeast(0)
            return Decision(
                forceDealerHandScan = true,
                reason = REASON_CONNECTED,
                connectedAreaTypes = connectedAreas.toList(),
                connectedComponentIds = connectedComponentIds,
                connectedComponentCount = connectedComponentIds.size,
                remainingHoldFrames = remainingHoldFrames,
            )
        }

        return noConnectionDecision(REASON_NO_CONNECTION)
    }

    @Synchronized
    fun reset() {
        remainingHoldFrames = 0
    }

    // Keeps forcing the scan for a few frames after the connection was last seen.
    private fun noConnectionDecision(baseReason: String): Decision {
        if (remainingHoldFrames > 0) {
            remainingHoldFrames -= 1
            return Decision(
                forceDealerHandScan = true,
                reason = REASON_HOLD,
                remainingHoldFrames = remainingHoldFrames,
            )
        }
        return Decision(
            forceDealerHandScan = false,
            reason = baseReason,
        )
    }

    private fun isFourPlayerGuandan(
        gameMode: String,
        playerCount: Int,
    ): Boolean {
        // The mode text need only contain the marker substring, and there must be exactly four
        // players.
        return playerCount == 4 && gameMode.contains("掼蛋")
    }

    companion object {
        private const val DEFAULT_HOLD_FRAMES = 2
        val PLAY_AREA_TYPES: Set<String> = setOf("previous", "next", "opposite")

        const val REASON_CONNECTED = "hand_connected_to_play_area"
        const val REASON_HOLD = "hand_connected_hold"
        const val REASON_NO_CONNECTION = "no_hand_play_area_connection"
        const val REASON_NO_CONNECTION_INPUT = "no_white_component_connection_input"
        const val REASON_NOT_FOUR_PLAYER_GUANDAN = "not_four_player_guandan"
    }
}

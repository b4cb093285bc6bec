/*
 * Decides from a game's name or mode whether it plays with the whiteboard card, and builds a
 * preset count for every card label. The preset allows only deck sizes of 160 or 164, and a joker
 * deck must be 164.
 */
package com.velvitix.pokerrecorder.service

object WhiteboardCardPolicy {
    const val RAW_LABEL = "W"
    const val DISPLAY_NAME = "白"
    const val DEFAULT_COUNT = 2
    const val MAX_COUNT = 2

    private val gameKeywords = listOf("精版同花", "松溪同花")

    fun isEnabled(gameName: String, gameMode: String): Boolean =
        listOf(gameName, gameMode).any { value ->
            val normalized = value.filterNot { it.isWhitespace() }
            gameKeywords.any { normalized.contains(it) }
        }

    fun preset(hasJoker: Boolean, cardCount: Int = 164): Map<PokerCardLabel, Int> {
        require(cardCount == 160 || cardCount == 164)
        require(!hasJoker || cardCount == 164)
        // Joker labels get 3 each with jokers. Without jokers, 164 gives (164-156)/2 = 4 and 160
        // gives (160-156)/2 = 2.
        val standardCount = if (hasJoker) 3 else (cardCount - 156) / 2
        return PokerCardLabel.entries.associateWith { label ->
            when (label) {
                PokerCardLabel.DRAGON, PokerCardLabel.EAGLE,
                PokerCardLabel.SHISHOU_LAIZI -> 0
                PokerCardLabel.JOKER_BIG, PokerCardLabel.JOKER_SMALL -> standardCount
                PokerCardLabel.WHITEBOARD -> if (hasJoker) DEFAULT_COUNT else 0
                else -> 12
            }
        }
    }
}

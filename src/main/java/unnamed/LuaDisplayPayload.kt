package unnamed

import com.velvitix.pokerrecorder.service.PlayerPosition
import com.velvitix.pokerrecorder.service.PokerCardLabel

/**
 * Lua 输出的 display 段，已规范为显示名；null 表示 Lua 未给出该字段。
 */
data class LuaDisplayPayload(
    val playedCards: Map<PlayerPosition, List<List<String>>>?,
    val playerInitHands: List<String>?,
    val oppositeShowCards: List<String>?,
    val teammateHandCards: List<PokerCardLabel>?,
    val remainingCards: Map<String, Int>?,
    val remainingCardsEmpty: Boolean,
    val screenBlocked: Boolean?,
    val daDaACardsToRestore: List<PokerCardLabel>,
    val dealerEatenDanziCards: List<PokerCardLabel>,
    val availableCardLabels: List<String>?,
    val availableCardLabelsEmpty: Boolean,
    val initialShowCardsByPosition: Map<PlayerPosition, List<String>>?
) {
    /** 诊断事件使用的可序列化形式（座位用其 value，牌用显示名） */
    fun toMap(): Map<String, Any?> = mapOf(
        "played_cards" to playedCards?.mapKeys { it.key.value },
        "player_init_hands" to playerInitHands,
        "opposite_show_cards" to oppositeShowCards,
        "teammate_hand_cards" to teammateHandCards?.map { it.displayName },
        "remaining_cards" to remainingCards,
        "remaining_cards_empty" to remainingCardsEmpty,
        "screen_blocked" to screenBlocked,
        "da_da_a_cards_to_restore" to daDaACardsToRestore.map { it.displayName },
        "dealer_eaten_danzi_cards" to dealerEatenDanziCards.map { it.displayName },
        "available_card_labels" to availableCardLabels,
        "available_card_labels_empty" to availableCardLabelsEmpty,
        "initial_show_cards_by_position" to initialShowCardsByPosition?.mapKeys { it.key.value }
    )
}

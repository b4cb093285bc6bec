package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertEquals
import org.junit.Test

/** The mode text the user picked decides which cards the deck to count from holds. */
class GameModeDeckResolverTest {
    private fun size(mode: String, copies: Int = 1, eagle: Boolean = false, shishou: Boolean = false) =
        GameModeDeckResolver.applyEagleCardGate(
            GameModeDeckResolver.baseDeckByMode(mode, copies, hasEagle = eagle, hasShishou = shishou), eagle, hasShishou = shishou,
        ).values.sum()

    @Test
    fun modeKeywordsPickTheDeck() {
        assertEquals(54, size("斗地主"))
        assertEquals(108, size("斗地主", copies = 2))
        assertEquals(54 - 12, size("斗地主去掉345"))
        assertEquals(54 - 8, size("斗地主去掉34"))
        assertEquals(45, size("跑得快15张"))
        assertEquals(48, size("跑得快经典16张"))
        assertEquals(52, size("跑得快13张"))
        assertEquals(52 - 12, size("红十去大小王+去345"))
        assertEquals(54 - 12, size("红十去345"))
        assertEquals(52, size("510K去大小王"))
        assertEquals(46, size("挖坑46张"))
        // The first keyword wins: a landlord mode that mentions 跑得快 keeps the full deck.
        assertEquals(54, size("斗地主跑得快15张"))
    }

    @Test
    fun removeTwoModeTakesTwoTwosOutOfEveryDeck() {
        assertEquals(54 - 2, size("斗地主去掉2(临汾)"))
        assertEquals(108 - 4, size("斗地主去掉2(临汾)", copies = 2))
    }

    @Test
    fun reservedCardSwitchesChangeTheDeck() {
        // Eagle games count from six decks with six threes, plus six eagles, whatever the mode.
        assertEquals(6 * 54 - 18 + 6, size("跑得快15张", eagle = true))
        // Laizi: no jokers and four laizi, whatever the mode says.
        val laizi = GameModeDeckResolver.applyEagleCardGate(GameModeDeckResolver.baseDeckByMode("跑得快15张", 1, hasShishou = true), false, hasShishou = true)
        assertEquals(0, laizi[PokerCardLabel.JOKER_BIG])
        assertEquals(4, laizi[PokerCardLabel.SHISHOU_LAIZI])
        assertEquals(56, laizi.values.sum())
        val clamped = GameModeDeckResolver.applyEagleCardGate(mapOf(PokerCardLabel.DRAGON to 9, PokerCardLabel.WHITEBOARD to 3), false, hasDragon = true)
        assertEquals(mapOf(PokerCardLabel.DRAGON to 6), clamped)
    }
}

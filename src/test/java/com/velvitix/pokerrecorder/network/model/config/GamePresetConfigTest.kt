package com.velvitix.pokerrecorder.network.model.config

import org.junit.Assert.assertEquals
import org.junit.Test

/** Server game presets (player and deck count) picked for the chosen platform and mode; the most specific wins. */
class GamePresetConfigTest {
    private val generic = GamePresetConfig(modeKeywords = listOf("510K"), deckCount = 2)
    private val monkey = GamePresetConfig(platformKeywords = listOf("微乐", "哈灵"), modeKeywords = listOf("510K", "猴子模式, 猴神模式"), deckCount = 3)

    @Test
    fun moreModeKeywordsRankHigherAndThePlatformMustMatch() {
        assertEquals(1, generic.matchPriority("任意平台", "510K有大小王"))
        assertEquals(2, monkey.matchPriority("微乐510K", "自定义猴子模式猴神模式"))
        assertEquals(1, monkey.matchPriority("哈灵麻将", "510K猴子模式"))
        assertEquals(0, monkey.matchPriority("JJ斗地主", "510K猴子模式猴神模式"))
        assertEquals(0, GamePresetConfig(platformKeywords = listOf("微乐")).matchPriority("微乐", "510K"))
    }
}

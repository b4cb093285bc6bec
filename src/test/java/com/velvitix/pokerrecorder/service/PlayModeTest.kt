package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertEquals
import org.junit.Test

/** The game-mode string saved with the game setup must lead back to the mode it was built from. */
class PlayModeTest {
    @Test
    fun everyBuiltModeStringResolvesToItsMode() {
        for (mode in PlayMode.entries) {
            for (sub in listOf<String?>(null) + mode.subModes.filter { it != "自定义" }) {
                val text = mode.buildGameModeString(sub)
                assertEquals(text, mode, PlayMode.fromGameConfigMode(text))
            }
        }
        assertEquals("自定义朋友局", PlayMode.CUSTOM.buildGameModeString(customName = "朋友局"))
        assertEquals(PlayMode.CUSTOM, PlayMode.fromGameConfigMode("自定义朋友局"))
        assertEquals("斗地主", PlayMode.LANDLORD.buildGameModeString("不存在"))
    }
}

package com.velvitix.pokerrecorder.service

import android.app.Application
import android.graphics.RectF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A seat's play history once the Y-axis check drops a first single that sat off the play row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerPlayStatusTest {
    @Test
    fun droppingTheFirstSingleKeepsTheLatestPlayAsTheLastOne() {
        // The seat played 3, then 5, then 3 again; the first 3 sat well above the row of the later plays.
        val three = listOf(PokerCardLabel.THREE)
        val status = PlayerPlayStatus(
            lastFinalizedPlay = three,
            playedHistory = mutableListOf(three, listOf(PokerCardLabel.FIVE), three),
            playedHistoryBounds = mutableListOf(RectF(0.4f, 0.1f, 0.45f, 0.2f), RectF(0.4f, 0.5f, 0.45f, 0.6f), RectF(0.4f, 0.5f, 0.45f, 0.6f)),
            playedHistoryIsSingleLine = mutableListOf(true, true, true),
        )
        status.performYAxisInterferenceCheck("上家", 1000, 1000)
        assertEquals(listOf(listOf(PokerCardLabel.FIVE), three), status.playedHistory)
        assertEquals(three, status.lastFinalizedPlay)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the subject is internal; the test build has no friend path

package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertEquals
import org.junit.Test

/** A confirmed new game counts as a successful recording; the very first one is reported once (survey, analytics). */
class SuccessfulRecordingLifecycleNotifierTest {
    @Test
    fun countsEveryNewGameAndReportsOnlyTheFirstEvenIfAStepFails() {
        var first = true
        val steps = mutableListOf<String>()
        val notifier = SuccessfulRecordingLifecycleNotifier(
            incrementSuccessfulRecording = { steps += "count" },
            markFirstRecordingCompleted = { steps += "mark"; first = false },
            onAutoGameResetDetected = { throw IllegalStateException("diagnostics down") },
            isFirstSuccessfulRecording = { first },
            onFirstSuccessfulRecording = { source, props, t -> steps += "first:$source:${props["hand_count"]}:$t" },
        )
        notifier.onNewGameDetected("Lua", mapOf("hand_count" to 3), 42)
        notifier.onNewGameDetected("Lua", emptyMap(), 43)
        assertEquals(listOf("count", "mark", "first:Lua:3:42", "count", "mark"), steps)
    }
}

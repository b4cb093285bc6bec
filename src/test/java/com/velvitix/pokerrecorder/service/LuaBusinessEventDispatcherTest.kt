/*
 * LuaBusinessEventDispatcher takes a tracking callback and a reset callback. dispatch walks a list
 * of raw event objects, tracks each usable one, and calls the reset for a new-game event. It
 * returns a report with the count and names dispatched.
 */
package com.velvitix.pokerrecorder.service

import org.junit.Assert.assertEquals
import org.junit.Test

/** Business events from the Lua script are tracked, and a detected new game triggers the automatic reset. */
class LuaBusinessEventDispatcherTest {
    @Test
    fun tracksNamedEventsAndResetsOnNewGameEvenWhenTrackingFails() {
        val tracked = mutableListOf<Pair<String, Map<String, Any?>>>()
        val resets = mutableListOf<Pair<Map<String, Any?>, Long>>()
        val dispatcher = LuaBusinessEventDispatcher(
            { name, props -> tracked += name to props; if (name == "Game_NewGame_Detected") error("offline") },
            { props, at -> resets += props to at },
        )
        // Names are trimmed, while blank or missing names and entries that are not maps are
        // skipped. Property keys become strings, and a properties value that is not a map becomes
        // an empty map.
        val report = dispatcher.dispatch(
            listOf(
                mapOf("name" to " Game_Bomb ", "properties" to mapOf(1 to "x")),
                mapOf("name" to "  "), "not a map", mapOf("properties" to emptyMap<String, Any>()),
                mapOf("name" to "Game_NewGame_Detected", "properties" to "not a map"),
            ),
            timestampMillis = 42L,
        )
        assertEquals(listOf("Game_Bomb" to mapOf("1" to "x"), "Game_NewGame_Detected" to emptyMap<String, Any?>()), tracked)
        // The tracker throws for the new-game event, yet the reset still runs with empty
        // properties and the given timestamp, and the event still counts in the report.
        assertEquals(listOf(emptyMap<String, Any?>() to 42L), resets)
        assertEquals(LuaBusinessEventDispatchReport(2, listOf("Game_Bomb", "Game_NewGame_Detected")), report)
    }
}

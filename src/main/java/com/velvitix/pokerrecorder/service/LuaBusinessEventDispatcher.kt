/*
 * Forwards Lua-produced events to tracking. Each list entry that is a map with a non-blank string
 * "name" is logged and passed to trackEvent with string-keyed properties, and its name is added to
 * the returned report. Entries that fail these checks are skipped without logging.
 */
package com.velvitix.pokerrecorder.service

import timber.log.Timber

class LuaBusinessEventDispatcher(
    private val trackEvent: (String, Map<String, Any?>) -> Unit,
    private val onNewGameDetected: (Map<String, Any?>, Long) -> Unit
) {
    private fun normalizeProperties(value: Any?): Map<String, Any?> {
        return when (value) {
            is Map<*, *> -> value.entries.associate { (key, item) -> key.toString() to item }
            else -> emptyMap()
        }
    }

    fun dispatch(rawEvents: List<*>, timestampMillis: Long = System.currentTimeMillis()): LuaBusinessEventDispatchReport {
        val dispatchedNames = mutableListOf<String>()
        rawEvents.forEach { eventObj ->
            val eventData = eventObj as? Map<*, *> ?: return@forEach
            val eventName = (eventData["name"] as? String)?.trim().orEmpty()
            if (eventName.isEmpty()) return@forEach
            val properties = normalizeProperties(eventData["properties"])
            // The name is recorded before tracking, so the report also counts events whose
            // trackEvent call threw.
            dispatchedNames.add(eventName)
            Timber.i("【Lua Event】name=%s, properties=%s", eventName, properties)
            try {
                trackEvent.invoke(eventName, properties)
            } catch (error: Exception) {
                Timber.w(error, "【Lua Event】上报失败: %s", eventName)
            }
            if (eventName == "Game_NewGame_Detected") {
                onNewGameDetected.invoke(properties, timestampMillis)
            }
        }
        return LuaBusinessEventDispatchReport(
            dispatchedNames.size,
            dispatchedNames
        )
    }
}

/*
 * Adapts Analytics.trackEvent to a two-argument function type, passing the event string and map
 * through unchanged.
 */
package com.velvitix.pokerrecorder.service

import unnamed.Analytics

internal class LuaBusinessEventDispatcherTrackEvent(
    private val receiver: Analytics
) : Function2<String, Map<String, Any?>, Unit> {
    override fun invoke(p1: String, p2: Map<String, Any?>) {
        receiver.trackEvent(p1, p2)
    }

}

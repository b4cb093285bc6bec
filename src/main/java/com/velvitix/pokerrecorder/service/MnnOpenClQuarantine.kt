/*
 * Holds a quarantine reason, an optional route key and runtime id, and a millisecond timestamp.
 */
package com.velvitix.pokerrecorder.service

internal data class MnnOpenClQuarantine(
    val reason: String,
    val routeKey: String?,
    val runtimeId: String?,
    val atMs: Long
)

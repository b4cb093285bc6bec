/*
 * Holds one package's framework, backend, runtime id and priority, plus an optional reason.
 */
package com.velvitix.pokerrecorder.service

data class PackedRuntimeCapabilitySummary(
    val packageId: String,
    val framework: String,
    val backend: String,
    val runtimeId: String,
    val priority: Int,
    val reason: String = ""
)

/*
 * Bundles the GPU flag, thread count, precision and per-route specs used to load a session group.
 */
package com.velvitix.pokerrecorder.service

internal data class MnnSessionGroupLoadConfig(
    val useGpu: Boolean,
    val threads: Int,
    val precision: Int,
    val routes: List<MnnSessionRouteLoadSpec>
)

/*
 * Identifies a session route by its key, model digest, input width and height, and architecture.
 */
package com.velvitix.pokerrecorder.service

data class MnnSessionRouteDigest(
    val routeKey: String,
    val modelDigest: String,
    val inputWidth: Int,
    val inputHeight: Int,
    val architecture: String
)

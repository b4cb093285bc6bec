/*
 * Holds a route's model and cache paths, architecture and input size.
 */
package com.velvitix.pokerrecorder.service

data class MnnSessionRouteLoadSpec(
    val routeKey: String,
    val modelPath: String,
    val cachePath: String,
    val modelArchNativeValue: Int,
    val inputWidth: Int,
    val inputHeight: Int,
)

/*
 * Holds a single game count, which Gson reads from the key count.
 */
package com.velvitix.pokerrecorder.network.model.game

data class GameCountResponse(
    val count: Int
)

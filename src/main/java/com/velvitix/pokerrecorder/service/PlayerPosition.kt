/*
 * Names the seats around the table and maps a player count to the seats other than DEALER.
 * fromValue returns null for an unknown value.
 */
package com.velvitix.pokerrecorder.service

/**
 * 玩家座位（DEALER 为本人）。value 与 [AreaType] 中同名区域的 value 一致。
 */
enum class PlayerPosition(val value: String) {
    DEALER("dealer"),
    PREVIOUS("previous"),
    NEXT("next"),
    OPPOSITE("opposite"),
    LEFT1("left1"),
    LEFT2("left2"),
    RIGHT1("right1"),
    RIGHT2("right2");

    companion object {
        fun fromValue(value: String): PlayerPosition? = entries.find { it.value == value }

        /** 当前人数下除本人（DEALER）以外的座位。 */
        fun otherPositionsForCount(playerCount: Int): List<PlayerPosition> = when (playerCount) {
            // Counts 2, 3, 5 and 6 have their own layouts. Any other count, including 4, falls
            // back to PREVIOUS, OPPOSITE and NEXT.
            2 -> listOf(OPPOSITE)
            3 -> listOf(PREVIOUS, NEXT)
            5 -> listOf(LEFT1, LEFT2, RIGHT1, RIGHT2)
            6 -> listOf(LEFT1, LEFT2, OPPOSITE, RIGHT1, RIGHT2)
            else -> listOf(PREVIOUS, OPPOSITE, NEXT)
        }
    }
}

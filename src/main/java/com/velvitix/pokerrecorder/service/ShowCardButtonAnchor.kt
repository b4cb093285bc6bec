/*
 * Chooses which side a show-card button anchors to for a seat, with an optional name that
 * overrides the seat mapping.
 */
package com.velvitix.pokerrecorder.service

enum class ShowCardButtonAnchor {
    LEFT,
    RIGHT,
    TOP;

    companion object {
        fun forSeat(
            seat: PlayerPosition,
            name: String? = null,
        ): ShowCardButtonAnchor {
            // The name is matched case-insensitively, so "right" gives RIGHT for any seat. A null
            // or unmatched name falls through to the seat mapping.
            entries
                .firstOrNull { it.name.equals(name, ignoreCase = true) }
                ?.let { return it }
            // Any seat other than the four listed maps to TOP.
            return when (seat) {
                PlayerPosition.PREVIOUS, PlayerPosition.LEFT1 -> LEFT
                PlayerPosition.NEXT, PlayerPosition.RIGHT1 -> RIGHT
                else -> TOP
            }
        }
    }
}

/*
 * Pairs a seat position with its screen rectangle and the edge of that rectangle where a show-card
 * button is anchored.
 */
package com.velvitix.pokerrecorder.service

data class DynamicShowCardSeat(
    val position: PlayerPosition,
    val area: CGRectF,
    val anchor: ShowCardButtonAnchor
) {
    /**
     * Returns the midpoint of the anchored edge as (x, y).
     */
    fun center(): Pair<Double, Double> {
        return when (anchor) {
            ShowCardButtonAnchor.LEFT -> Pair(area.left.toDouble(), area.centerY.toDouble())
            ShowCardButtonAnchor.RIGHT -> Pair(area.right.toDouble(), area.centerY.toDouble())
            ShowCardButtonAnchor.TOP -> Pair(area.centerX.toDouble(), area.top.toDouble())
        }
    }
}

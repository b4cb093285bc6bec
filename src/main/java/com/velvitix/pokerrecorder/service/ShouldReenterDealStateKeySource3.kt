/*
 * Groups card labels under themselves as keys, letting eachCount and similar Grouping calls count
 * repeated labels.
 */
package com.velvitix.pokerrecorder.service

class ShouldReenterDealStateKeySource3(
    private val source: Iterable<PokerCardLabel>
) : Grouping<PokerCardLabel, PokerCardLabel> {
    override fun keyOf(element: PokerCardLabel): PokerCardLabel = element
    override fun sourceIterator(): Iterator<PokerCardLabel> = source.iterator()
}

/*
 * Keys every card label by itself, so Grouping helpers such as eachCount return how often each
 * label appears.
 */
package com.velvitix.pokerrecorder.service

class ShouldReenterDealStateKeySource1(
    private val source: Iterable<PokerCardLabel>
) : Grouping<PokerCardLabel, PokerCardLabel> {
    override fun keyOf(element: PokerCardLabel): PokerCardLabel = element
    override fun sourceIterator(): Iterator<PokerCardLabel> = source.iterator()
}

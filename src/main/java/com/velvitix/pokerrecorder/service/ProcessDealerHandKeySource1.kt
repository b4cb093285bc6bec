/*
 * Groups card labels by the label itself, so Grouping operations such as eachCount give copies per
 * label.
 */
package com.velvitix.pokerrecorder.service

class ProcessDealerHandKeySource1(
    private val source: Iterable<PokerCardLabel>
) : Grouping<PokerCardLabel, PokerCardLabel> {
    override fun keyOf(element: PokerCardLabel): PokerCardLabel = element
    override fun sourceIterator(): Iterator<PokerCardLabel> = source.iterator()
}

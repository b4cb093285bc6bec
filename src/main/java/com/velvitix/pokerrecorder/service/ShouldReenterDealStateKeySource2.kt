/*
 * Identity key source over card labels. Grouping folds like eachCount yield a per-label occurrence
 * count.
 */
package com.velvitix.pokerrecorder.service

class ShouldReenterDealStateKeySource2(
    private val source: Iterable<PokerCardLabel>
) : Grouping<PokerCardLabel, PokerCardLabel> {
    override fun keyOf(element: PokerCardLabel): PokerCardLabel = element
    override fun sourceIterator(): Iterator<PokerCardLabel> = source.iterator()
}

/*
 * Uses each card label as its own key, letting Grouping folds such as eachCount count identical
 * labels.
 */
package com.velvitix.pokerrecorder.service

class ProcessDealerHandKeySource2(
    private val source: Iterable<PokerCardLabel>
) : Grouping<PokerCardLabel, PokerCardLabel> {
    override fun keyOf(element: PokerCardLabel): PokerCardLabel = element
    override fun sourceIterator(): Iterator<PokerCardLabel> = source.iterator()
}

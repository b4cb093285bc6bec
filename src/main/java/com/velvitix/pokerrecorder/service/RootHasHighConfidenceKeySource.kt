/*
 * Identity grouping over card labels: each label is its own key, so Grouping operations like
 * eachCount tally duplicates of the same label.
 */
package com.velvitix.pokerrecorder.service

class RootHasHighConfidenceKeySource(
    private val source: Iterable<PokerCardLabel>
) : Grouping<PokerCardLabel, PokerCardLabel> {

    override fun keyOf(element: PokerCardLabel): PokerCardLabel {
        return element
    }

    override fun sourceIterator(): Iterator<PokerCardLabel> {
        return source.iterator()
    }
}

/*
 * Sorts card labels by ascending ordinal, giving dealer hands a fixed order independent of input
 * order.
 */
package com.velvitix.pokerrecorder.service

import java.util.Comparator

class ProcessDealerHandComparator : Comparator<PokerCardLabel> {
    override fun compare(cardA: PokerCardLabel, cardB: PokerCardLabel): Int {
        return compareValues(cardA.ordinal, cardB.ordinal)
    }
}

/*
 * Orders card labels by their ordinal, ascending, so equal-ordinal labels compare as zero during
 * sorting.
 */
package com.velvitix.pokerrecorder.service

import java.util.Comparator

class ProcessOppositeInitShowCardsComparator : Comparator<PokerCardLabel> {
    override fun compare(cardA: PokerCardLabel, cardB: PokerCardLabel): Int {
        return compareValues(cardA.ordinal, cardB.ordinal)
    }

}

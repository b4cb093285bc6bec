/*
 * Orders candidate trees by ascending rootIndex, so sorting puts lower root indices first and
 * equal indices tie.
 */
package com.velvitix.pokerrecorder.service

import java.util.Comparator

class FinalizeMultipleCandidatesComparator : Comparator<PokerGameController.CandidateTree> {
    override fun compare(a: PokerGameController.CandidateTree, b: PokerGameController.CandidateTree): Int {
        return compareValues(a.rootIndex, b.rootIndex)
    }
}

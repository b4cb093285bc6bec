/*
 * Compares candidate trees only by rootIndex, ascending, so a sort lists them from the smallest
 * root index up.
 */
package com.velvitix.pokerrecorder.service

import java.util.Comparator

class GenerateTreeCandidatesComparator : Comparator<PokerGameController.CandidateTree> {
    override fun compare(a: PokerGameController.CandidateTree, b: PokerGameController.CandidateTree): Int {
        return compareValues(a.rootIndex, b.rootIndex)
    }
}

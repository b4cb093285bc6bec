/*
 * Checks multiset inclusion between two card lists. It counts occurrences of each label in both
 * lists and then compares the counts label by label.
 */
package com.velvitix.pokerrecorder.service;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.Grouping;
import kotlin.collections.GroupingKt;

public final class BottomCardAnimationGuardKt {

    public static final boolean isMultisetSubset(List<? extends PokerCardLabel> subCards, List<? extends PokerCardLabel> superCards) {
        // eachCount over a Grouping whose key is the element itself yields a map from each label
        // to its number of occurrences.
        Map<PokerCardLabel, Integer> subCounts = GroupingKt.eachCount(new Grouping() {
            @Override
            public Iterator sourceIterator() {
                return subCards.iterator();
            }

            @Override
            public Object keyOf(Object element) {
                return (PokerCardLabel) element;
            }
        });
        Map<PokerCardLabel, Integer> superCounts = GroupingKt.eachCount(new Grouping() {
            @Override
            public Iterator sourceIterator() {
                return superCards.iterator();
            }

            @Override
            public Object keyOf(Object element) {
                return (PokerCardLabel) element;
            }
        });
        if (subCounts.isEmpty()) {
            // An empty sub list is a subset of anything, including an empty super list.
            return true;
        }
        for (Map.Entry<PokerCardLabel, Integer> entry : subCounts.entrySet()) {
            PokerCardLabel key = entry.getKey();
            int count = entry.getValue().intValue();
            Integer num = (Integer) superCounts.get(key);
            // A label absent from superCards counts as 0, so any occurrence of it fails. For
            // example, two 5s against one 5 returns false.
            if (count <= (num != null ? num.intValue() : 0)) {
                continue;
            }
            return false;
        }
        return true;
    }
}

/*
 * Records the three bottom cards first seen in a Dou Di Zhu round. For five seconds afterwards, it
 * filters recognitions that could be those cards animating. observeBottomCards stores the record,
 * shouldSuppress tests one card group against it, and removeAnimationObservations strips matching
 * groups from a player's current sequence. onHandReset keeps the record only if the hand grew by
 * exactly those cards, and reset clears it.
 */
package com.velvitix.pokerrecorder.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class BottomCardAnimationGuard {
    public static final int $stable = 8;
    private List<? extends PokerCardLabel> bottomCards = EmptyList.INSTANCE;
    private long deadlineMs;

    // 斗地主中出现三张底牌后，5 秒内的底牌动画识别会被忽略
    public final boolean observeBottomCards(String mode, List<? extends PokerCardLabel> cards, long nowMs) {
        // Only the first three-card observation in a mode containing the game name is kept, and
        // later ones are ignored until the record is cleared.
        if (!StringsKt.contains(mode, "斗地主", false) || cards.size() != 3 || !this.bottomCards.isEmpty()) {
            return false;
        }
        // Stored as a new list, so later changes to the caller's list do not alter the record.
        this.bottomCards = CollectionsKt.toList(cards);
        // For example, nowMs 10000 gives a deadline of 15000, and suppression stops at that
        // instant.
        this.deadlineMs = 5000 + nowMs;
        return true;
    }

    public final boolean shouldSuppress(List<? extends PokerCardLabel> cards, long nowMs) {
        // A group of one to three cards is suppressed only while a record exists and before the
        // deadline, and only if each card fits within the record's counts. For example, [K] or [K,
        // 3] against [K, 3, 3] match, but [K, K] does not.
        return (this.bottomCards.isEmpty() ^ true) && nowMs < this.deadlineMs && 1 <= cards.size() && cards.size() < 4 && BottomCardAnimationGuardKt.isMultisetSubset(cards, this.bottomCards);
    }

    public final boolean removeAnimationObservations(PlayerPlayStatus status, long nowMs) {
        Iterable<Integer> indices = CollectionsKt.getIndices(status.getCurrentSequenceRecognitions());
        Collection matches = new ArrayList();
        Iterator indexIterator = indices.iterator();
        while (indexIterator.hasNext()) {
            Object element = indexIterator.next();
            int index = ((Number) element).intValue();
            List<PokerCardLabel> cards = (List) status.getCurrentSequenceRecognitions().get(index);
            if (shouldSuppress(cards, nowMs)) {
                matches.add(element);
            }
        }
        // Indices are collected in ascending order, so reversing them gives highest-first removal.
        List indicesToDrop = (List) matches;
        if (indicesToDrop.isEmpty()) {
            return false;
        }
        // 逆序删除，避免索引前移
        Iterator descending = CollectionsKt.asReversed(indicesToDrop).iterator();
        while (descending.hasNext()) {
            int index = ((Number) descending.next()).intValue();
            // The three parallel lists are trimmed at the same index so their entries stay
            // aligned.
            status.getCurrentSequenceRecognitions().remove(index);
            status.getCurrentSequenceFrameNumbers().remove(index);
            status.getCurrentSequenceRawRecognitions().remove(index);
        }
        // Both candidate collections are cleared whenever at least one group was removed.
        status.getCurrentTreeCandidates().clear();
        status.getCurrentTreeCandidatesWithColor().clear();
        // A sequence left with no recognitions is reset as a whole.
        if (status.getCurrentSequenceRecognitions().isEmpty()) {
            status.resetCurrentSequence();
        }
        return true;
    }

    public final void reset() {
        this.bottomCards = EmptyList.INSTANCE;
        this.deadlineMs = 0L;
    }

    public final void onHandReset(List<? extends PokerCardLabel> initialHand, List<? extends PokerCardLabel> currentHand) {
        if (initialHand.isEmpty()) {
            // An empty initial hand leaves the record untouched.
            return;
        }
        // Keeps the record when a 17-card hand became 20 cards containing that hand plus the three
        // bottom cards. Any other reset with a non-empty initial hand clears it.
        if (initialHand.size() == 17 && currentHand.size() == 20 && this.bottomCards.size() == 3 && BottomCardAnimationGuardKt.isMultisetSubset(CollectionsKt.plus((java.util.Collection) initialHand, (Iterable) this.bottomCards), currentHand)) {
            return;
        }
        reset();
    }
}

/*
 * Builds ordered label lists. visibleLabelNames walks the display order, drops up to four optional
 * labels by flag and returns display names. filterAvailableLabels reorders an available list:
 * labels found in the holder's orderedLabels come first, in that order, then the rest in their
 * original order.
 */
package unnamed;

import com.velvitix.pokerrecorder.service.PokerCardLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class LabelFilter {

    public static ArrayList visibleLabelNames(boolean showEagle, boolean showDragon, boolean showWhiteboard, boolean showShishouLaizi) {
        Iterable<PokerCardLabel> ordered = PokerCardLabel.Companion.displayOrder();

        ArrayList<PokerCardLabel> withoutLaizi = new ArrayList<>();
        for (PokerCardLabel it : ordered) {
            // Each pass removes one label constant unless its flag is set. The passes test
            // different constants, so their order does not change the result. With all flags
            // false, the display order loses SHISHOU_LAIZI, WHITEBOARD, EAGLE and DRAGON.
            if (it != PokerCardLabel.SHISHOU_LAIZI || showShishouLaizi) {
                withoutLaizi.add(it);
            }
        }

        ArrayList<PokerCardLabel> withoutWhiteboard = new ArrayList<>();
        for (PokerCardLabel it : withoutLaizi) {
            if (it != PokerCardLabel.WHITEBOARD || showWhiteboard) {
                withoutWhiteboard.add(it);
            }
        }

        ArrayList<PokerCardLabel> withoutEagle = new ArrayList<>();
        for (PokerCardLabel it : withoutWhiteboard) {
            if (it != PokerCardLabel.EAGLE || showEagle) {
                withoutEagle.add(it);
            }
        }

        ArrayList<PokerCardLabel> withoutDragon = new ArrayList<>();
        for (PokerCardLabel it : withoutEagle) {
            if (it != PokerCardLabel.DRAGON || showDragon) {
                withoutDragon.add(it);
            }
        }

        ArrayList names = new ArrayList(CollectionMapping.sizeOrDefault(withoutDragon, 10));
        for (PokerCardLabel it : withoutDragon) {
            names.add(it.getDisplayName());
        }
        return names;
    }

    public static List filterAvailableLabels(List availableLabels, Holder service) {
        // Empty input returns the shared empty list even when a holder is given.
        if (availableLabels.isEmpty()) {
            return EmptyListHolder.instance;
        }
        Set allowedLabels = CollectionsKt.toSet(availableLabels);
        // A null holder or a null orderedLabels counts as an empty order, so the result is just
        // availableLabels unchanged.
        List configured = service != null ? service.orderedLabels : null;
        Iterable ordered = configured != null ? configured : EmptyListHolder.instance;

        ArrayList matched = new ArrayList();
        for (Object it : ordered) {
            if (allowedLabels.contains(it)) {
                matched.add(it);
            }
        }

        // Kotlin's toMutableSet keeps first occurrences in order, which drops duplicates from the
        // configured order. Example: orderedLabels [B, A, B] with available [A, C, B] gives [B,
        // A], then remaining [C], result [B, A, C].
        List allowedInOrder = CollectionsKt.toList(CollectionsKt.toMutableSet(matched));
        ArrayList remaining = new ArrayList();
        for (Object it : availableLabels) {
            if (!allowedInOrder.contains(it)) {
                remaining.add(it);
            }
        }

        return CollectionsKt.plus(allowedInOrder, remaining);
    }
}

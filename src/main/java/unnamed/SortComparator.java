/*
 * Gives several comparators chosen by kind. Kinds 1 and 2 sort descending by box area and by
 * score. Kinds 3 and 4 sort ascending by priority, kind 5 by value and kind 6 by view top, and
 * every other kind sorts ascending by rank.
 */
package unnamed;

import android.view.View;

import com.velvitix.pokerrecorder.network.model.subscription.SubscriptionProduct;
import com.velvitix.pokerrecorder.runtime.preprocess.ActiveRegion;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int comparatorKind;

    public SortComparator(int i) {
        this.comparatorKind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compareValues;
        switch (this.comparatorKind) {
            // Both sides compare 0 with 0, so every pair is equal and a stable sort keeps the
            // input order. getClass only makes a null element throw.
            case 0:
                ((NullCheckTarget) obj2).getClass();
                Integer num = 0;
                ((NullCheckTarget) obj).getClass();
                return ComparisonsKt.compareValues(num, num);
            case 1:
                // The arguments are swapped to sort descending: areas 4 and 9 compare as (9, 4),
                // which is positive, so the larger box comes first.
                return ComparisonsKt.compareValues(Float.valueOf(((ActiveRegion) obj2).getBbox().getArea()), Float.valueOf(((ActiveRegion) obj).getBbox().getArea()));
            case 2:
                compareValues = ComparisonsKt.compareValues(Float.valueOf(((ScoredItem) obj2).score), Float.valueOf(((ScoredItem) obj).score));
                return compareValues;
            case 3:
                compareValues = ComparisonsKt.compareValues(Integer.valueOf(((SubscriptionProduct) obj).getPriority()), Integer.valueOf(((SubscriptionProduct) obj2).getPriority()));
                return compareValues;
            case 4:
                compareValues = ComparisonsKt.compareValues(Integer.valueOf(((SubscriptionProduct) obj).getPriority()), Integer.valueOf(((SubscriptionProduct) obj2).getPriority()));
                return compareValues;
            case 5:
                compareValues = ComparisonsKt.compareValues(Long.valueOf(((TextValue2) obj).value), Long.valueOf(((TextValue2) obj2).value));
                return compareValues;
            case 6:
                // Plain subtraction sorts ascending by top, so the view higher on screen comes
                // first.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            default:
                // With compareValues, a null rank sorts before any non-null rank.
                compareValues = ComparisonsKt.compareValues(((RankedItem) obj).rank, ((RankedItem) obj2).rank);
                return compareValues;
        }
    }
}

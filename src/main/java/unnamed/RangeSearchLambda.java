/*
 * Bundles several two-argument callbacks that share one stored list, with mode choosing which one
 * runs on each invoke. In modes 0 to 3 and in any mode other than 0 to 4, the list and the first
 * argument go to a named function along with a flags value from IdGenerator.changedFlags, and
 * cF0.a is returned. Mode 4, which the one-argument constructor sets, treats the list as delimiter
 * strings and searches a CharSequence from a start index. It returns a Kc0 pair of the match index
 * and the delimiter length.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Two-argument callbacks over a list, the one to run chosen by {@link #mode}.
 */
public final class RangeSearchLambda implements JL {
    /**
     * Set once by a constructor; modes 0 to 4 have their own case, and any other value runs
     * SubscriptionPlans.
     */
    public final int mode;
    /**
     * Passed unchanged to the calls in modes 0 to 3 and the default; in mode 4 it is the delimiter
     * list, each element cast to String.
     */
    public final List items;

    /**
     * The middle argument is not stored; only i2 selects the mode.
     */
    public RangeSearchLambda(List list, int i, int i2) {
        this.mode = i2;
        this.items = list;
    }

    /**
     * Fixes mode 4, the delimiter search.
     */
    public RangeSearchLambda(List list) {
        this.mode = 4;
        this.items = list;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        String item;
        switch (this.mode) {
            case 0:
                // The flag argument differs by case: 7 here, 1 in the other calls that take the
                // list and value.
                DrawableLoader.DrawableList(this.items, (ep) value, IdGenerator.changedFlags(7));
                return cF0.a;
            case 1:
                ActivityScreenKt.ActivityList(this.items, (ep) value, IdGenerator.changedFlags(1));
                return cF0.a;
            case 2:
                FontScaling.FontScalingOptions(this.items, (ep) value, IdGenerator.changedFlags(1));
                return cF0.a;
            case 3:
                MembershipComponentsKt.MembershipBenefits(this.items, (ep) value, IdGenerator.changedFlags(1));
                return cF0.a;
            case 4:
                // Finds the first delimiter at or after the start index; returns its index and length, or null.
                CharSequence charSequence = (CharSequence) value;
                // obj is the start index; value is reused below to hold the lone delimiter.
                int i = ((Integer) obj).intValue();
                FR.r(charSequence, "$this$DelimitedRangesSequence");
                Collection collection = (Collection) this.items;
                Kc0 pair = null;
                // With exactly one delimiter the search is a plain case-sensitive indexOf from i,
                // e.g. delimiter ";" in "a,b;c" from 0 gives index 3.
                if (collection.size() == 1) {
                    Iterable iterable = (Iterable) collection;
                    if (iterable instanceof List) {
                        value = CollectionUtils2.single((List) iterable);
                    } else {
                        Iterator iterator = iterable.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        value = iterator.next();
                        if (iterator.hasNext()) {
                            throw new IllegalArgumentException("Collection has more than one element.");
                        }
                    }
                    item = (String) value;
                    int index = StringUtils.indexOf(charSequence, item, i, false, 4);
                    pair = index >= 0 ? new Kc0(Integer.valueOf(index), item) : null;
                } else {
                    // Negative start indexes are clamped to 0 so the scan begins at the text
                    // start; the single-delimiter path above passes i on as given.
                    if (i < 0) {
                        i = 0;
                    }
                    // Positions run from i up to the text length in steps of 1; if i lies past
                    // that bound the guard below skips the scan and pair stays null.
                    gR range = new iR(i, charSequence.length(), 1);
                    // Both branches run the same scan; a String uses NumberParser.regionMatches,
                    // any other CharSequence uses StringUtils.regionMatches, both case-sensitive.
                    if (charSequence instanceof String) {
                        int step = range.c;
                        int last = range.b;
                        if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
                            while (true) {
                                // At each position the delimiters are tried in list order and the
                                // first whole match wins, so for ["ab", "a"] on "ab" at 0 the
                                // result is "ab", not "a".
                                Iterator it = ((Iterable) collection).iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        item = null;
                                        break;
                                    }
                                    item = (String) it.next();
                                    if (NumberParser.regionMatches(0, i, item.length(), item, (String) charSequence, false)) {
                                        break;
                                    }
                                }
                                if (item != null) {
                                    break;
                                }
                                // Stops after testing the last position; item stays null when
                                // nothing matched anywhere.
                                if (i == last) {
                                    break;
                                }
                                // Advances one position, e.g. text "a,b;c" with delimiters [",",
                                // ";"] from 2 fails at 2 and then matches ";" at 3.
                                i += step;
                            }
                            // Kc0 here pairs the match index with the delimiter string itself.
                            pair = item != null ? new Kc0(Integer.valueOf(i), item) : null;
                        }
                    } else {
                        int step = range.c;
                        int last = range.b;
                        if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
                            while (true) {
                                Iterator it2 = ((Iterable) collection).iterator();
                                while (true) {
                                    if (!it2.hasNext()) {
                                        item = null;
                                        break;
                                    }
                                    item = (String) it2.next();
                                    if (StringUtils.regionMatches(item, 0, charSequence, i, item.length(), false)) {
                                        break;
                                    }
                                }
                                if (item != null) {
                                    break;
                                }
                                if (i == last) {
                                    break;
                                }
                                i += step;
                            }
                            pair = item != null ? new Kc0(Integer.valueOf(i), item) : null;
                        }
                    }
                }
                if (pair != null) {
                    // The delimiter is replaced by its length, so the match of ";" at 3 returns
                    // (3, 1).
                    return new Kc0(pair.a, Integer.valueOf(((String) pair.b).length()));
                }
                // No delimiter was found at or after the start.
                return null;
            default:
                // Any mode outside 0 to 4, including a negative one, lands here.
                SubscriptionScreens.SubscriptionPlans(this.items, (ep) value, IdGenerator.changedFlags(1));
                return cF0.a;
        }
    }
}

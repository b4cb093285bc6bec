/*
 * Decides whether two array lists count as equivalent, under whatever rule an implementation
 * applies.
 */
package unnamed;

import java.util.ArrayList;

public interface ListMatcher {
    boolean areEquivalent(ArrayList arrayList, ArrayList arrayList2);
}

/*
 * Holds a fixed lookup from card index 0 to 27 to its short code string, built once when the class
 * loads.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class CardTable {
    public static final Object cards;

    static {
        // Maps card indices to their short codes.
        cards = MapsKt.mapOf(new Pair(0, "RA"), new Pair(1, "R2"), new Pair(2, "R3"), new Pair(3, "R4"), new Pair(4, "R5"), new Pair(5, "R6"), new Pair(6, "R7"), new Pair(7, "R8"), new Pair(8, "R9"), new Pair(9, "R10"), new Pair(10, "RJ"), new Pair(11, "RQ"), new Pair(12, "RK"), new Pair(13, "BA"), new Pair(14, "B2"), new Pair(15, "B3"), new Pair(16, "B4"), new Pair(17, "B5"), new Pair(18, "B6"), new Pair(19, "B7"), new Pair(20, "B8"), new Pair(21, "B9"), new Pair(22, "B10"), new Pair(23, "BJ"), new Pair(24, "BQ"), new Pair(25, "BK"), new Pair(26, "D"), new Pair(27, "X"));
    }
}

/*
 * Declares one int constant, NONE, which the static initializer sets to 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class Constants {
    public static final int NONE;

    static {
        NONE = 0;
        Collections.synchronizedList(new ArrayList<>());
    }
}

/*
 * Abstract holder for a single int constant, zero, plus a static initializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public abstract class ConstantsHolder {
    public static final int DEFAULT_ZERO = 0;
    
    static {
	Collections.synchronizedList(new ArrayList());
    }
}

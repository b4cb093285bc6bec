/*
 * Base class for sources that expose a java.util.Random. It always passes 0 to its superclass.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends Hj0 {
    public abstract Random random();

    public RandomSource() {
        super(0);
    }
}

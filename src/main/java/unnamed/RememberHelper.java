// Java interop helper under the name the call sites give it: ends the current replace group, opens the
// next one under key, and returns its remembered slot (the same as HashUtils.nextGroupValue).
package unnamed;

import androidx.compose.runtime.Composer;

public final class RememberHelper {
    private RememberHelper() {
    }

    public static Object nextGroupValue(int key, Composer composer, boolean isNode) {
        return HashUtils.nextGroupValue(key, composer, isNode);
    }
}

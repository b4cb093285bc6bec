// Java interop bridge under the name the call sites give it: the R8 outline that closes the open replace
// group, opens the next one under key and reads its remembered value (see GroupHelpers).
package unnamed;

import androidx.compose.runtime.Composer;

public final class GroupHelper {
    private GroupHelper() {
    }

    public static Object nextRemembered(int key, Composer composer, boolean unused) {
        return GroupHelpers.switchGroup(key, composer, unused);
    }

    public static Object switchGroup(int key, Composer composer, boolean unused) {
        return GroupHelpers.switchGroup(key, composer, unused);
    }
}

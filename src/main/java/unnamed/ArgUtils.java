// Java interop bridge for androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, under the
// name the call sites give it.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ArgUtils {
    private ArgUtils() {
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

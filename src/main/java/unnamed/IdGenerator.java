// Java interop bridge for androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, under the names the
// call sites give it (R8 merged it with unrelated statics as IdGenerator).
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IdGenerator {
    private IdGenerator() {
    }

    public static int generateId(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int mergeFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int ai(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int nextId(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

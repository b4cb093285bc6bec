// Java interop bridge for androidx.compose.runtime.Composer.Companion.getEmpty() (the "nothing remembered
// yet" sentinel), under the names the call sites give it.
package unnamed;

import androidx.compose.runtime.Composer;

public final class EmptyMarker2 {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object a = EMPTY;
    public static final Object instance = EMPTY;

    private EmptyMarker2() {
    }
}

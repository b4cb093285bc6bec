// Java interop bridge under the name the call sites give it: composition locals of androidx.compose.ui.platform.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class UiLocals {
    public static final ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();

    private UiLocals() {
    }
}
